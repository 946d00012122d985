/*
 * Runs MarchanteSyncAdapter.onPerformSync against a StandInServer loaded from a JSON file, and
 * checks what it writes through MarchanteProvider. Each test seeds provider rows and builds extras
 * that pick an item: 1 is a full install, 2 refreshes catalogues, 6 adds a new customer's order
 * and 7 adds a known customer's order. The tests then read back row counts, single values,
 * SyncResult stats and notification id 1. The sync runs off the main thread while the main looper
 * keeps turning, because the network replies arrive there. A test that starts no server sees the
 * sync fail with an I/O error.
 */
package com.telrivan.marchantetienda.sync;

import android.accounts.Account;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.provider.MarchanteProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.count;
import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The sync adapter against the stand-in server (stubs/server/server.js), as the system runs it. */
@RunWith(RobolectricTestRunner.class)
public class MarchanteSyncAdapterTest {
    /**
     * This stays null in the test of a server that is down, so stopServer skips it.
     */
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    private void startServer(String dataFile) throws Exception {
        server = new StandInServer("src/test/resources/sync/" + dataFile);
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) server.stop();
    }

    /** onPerformSync off the main thread; the main looper runs meanwhile, as Volley answers on it. */
    private SyncResult sync(String item, String type, String param1, boolean notify) throws Exception {
        // "item" and "type" pick the branch, and "param1" carries the id it works on (store,
        // customer or order). "unotificaiton" is the key as the adapter uses it; tests set it to
        // true where they expect notification 1.
        Bundle extras = new Bundle();
        extras.putString("item", item);
        extras.putString("type", type);
        extras.putString("param1", param1);
        extras.putBoolean("unotificaiton", notify);
        extras.putString("uleyenda", "Aviso de prueba");
        SyncResult result = new SyncResult();
        // A new adapter is built on the application context for each call, with a fresh SyncResult
        // that the caller inspects.
        MarchanteSyncAdapter adapter = new MarchanteSyncAdapter(context);
        // The call returns only after onPerformSync has finished, so the returned stats are final.
        StandInServer.runOffMainThread(() -> adapter.onPerformSync(new Account("tiendamarchante", "telrivan.com"),
                extras, "com.telrivan.marchantetienda.provider", null, result));
        return result;
    }

    private String value(Uri uri, String column, String selection) {
        Cursor c = resolver.query(uri, new String[]{column}, selection, null, null);
        // Exactly one row must match, so a missing or duplicated row fails here instead of
        // yielding a wrong value.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // The column is read as text, so dates come back in the dd/MMM/yyyy form the sync stores.
        String v = c.getString(0);
        c.close();
        return v;
    }

    private void insertStore() {
        // Store 7 is the id that every seeded catalogue and every store-level sync refers to.
        resolver.insert(MarchanteProvider.puestoUri, values("id", 7, "nombre", "Abarrotes Lupita"));
    }

    private void insertCatalog(int id, int... articles) {
        // Each catalogue belongs to store 7 with status "A". Each article gets a price row and a
        // stock row, so queries that join price, such as those through articuloqUri with
        // preciomen, find it.
        resolver.insert(MarchanteProvider.catalogoUri, values("id", id, "idpuesto", 7, "nombre", "Cat " + id, "estatus", "A", "fecha", "2026-01-10"));
        for (int a : articles) {
            resolver.insert(MarchanteProvider.articuloUri, values("id", a, "idcatalogo", id, "nombre", "Art " + a));
            resolver.insert(MarchanteProvider.precioArticuloUri, values("idarticulo", a, "preciomen", 1));
            resolver.insert(MarchanteProvider.inventarioUri, values("idarticulo", a, "cantidad", 1));
        }
    }

    private void insertCustomer(int id, String email) {
        resolver.insert(MarchanteProvider.clienteUri, values("id", id, "nombre", "C" + id, "email", email, "telefono", "1", "estatus", "A"));
    }

    @Test
    public void item1InstallsTheWholeStore() throws Exception {
        startServer("store.json");
        insertStore();
        insertCustomer(99, "old@example.com"); // gone after a full install
        // Item 1 for store 7, with the notification flag set.
        SyncResult result = sync("1", "1", "7", true);

        // An I/O or parse failure would leave a partial store, so both counters must be zero
        // before any rows are checked.
        assertEquals(0, result.stats.numIoExceptions + result.stats.numParseExceptions);
        assertEquals(1, count(MarchanteProvider.puestoUri, "id=7 and nombre='Abarrotes Lupita'"));
        // The setting row is found by store and tax, and its date comes back reformatted.
        assertEquals("05/Jan/2026", value(MarchanteProvider.settingUri, "fecha", "idpuesto=7 and iva=16"));
        assertEquals(2, count(MarchanteProvider.catalogoUri, "idpuesto=7 and estatus='A'"));
        assertEquals(3, count(MarchanteProvider.articuloqUri, null));
        assertEquals(2, count(MarchanteProvider.clienteUri, null));
        assertEquals(0, count(MarchanteProvider.clienteUri, "id=99"));
        assertEquals(2, count(MarchanteProvider.pedidoViewUri, null));
        assertEquals("01/Feb/2026", value(MarchanteProvider.pedidoUri, "fecha", "id=500"));
        assertEquals(3, count(MarchanteProvider.detalleViewUri, null));
        assertEquals(1, count(MarchanteProvider.direccionPUri, "idpedido=500"));
        assertEquals(1, count(MarchanteProvider.direccionFpUri, "idpedido=500 and RFC='PEAA800101XXX'"));
        assertEquals(3, count(MarchanteProvider.estatusUri, null));
        // 2 deletes + puesto, setting, 2 catalogs, 3 × (article, price, stock), 2 clients, 2 orders,
        // 1 shipping, 1 billing, 3 lines, 3 statuses
        assertEquals(27, result.stats.numInserts);
        // With the flag set, a finished install leaves notification id 1.
        assertNotNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
    }

    @Test
    public void item2RefreshesAChangedAndADeletedCatalog() throws Exception {
        startServer("catalogs.json");
        insertStore();
        insertCatalog(10, 101, 102);
        insertCatalog(11, 111);
        // Item 2 refreshes store 7's catalogues, with no notification.
        SyncResult result = sync("2", "2", "7", false);

        assertEquals(0, result.stats.numIoExceptions + result.stats.numParseExceptions);
        // 10 was replaced by the server's copy: new name, one article left, new price
        assertEquals(1, count(MarchanteProvider.catalogoUri, "id=10 and estatus='U' and nombre='Bebidas frías'"));
        // Catalogue 10 had articles 101 and 102 and now has one, so its rows were replaced rather
        // than merged.
        assertEquals(1, count(MarchanteProvider.articuloUri, "idcatalogo=10"));
        assertEquals(1, count(MarchanteProvider.articuloqUri, "id=101 and nombre='Refresco frío' and preciomen=16"));
        // 11 is only marked deleted; its rows stay
        assertEquals(1, count(MarchanteProvider.catalogoUri, "id=11 and estatus='D'"));
        // The deleted catalogue 11 keeps its single article 111.
        assertEquals(1, count(MarchanteProvider.articuloUri, "idcatalogo=11"));
        // 12 is new on the server
        assertEquals(1, count(MarchanteProvider.articuloqUri, "id=121 and idcatalogo=12"));
    }

    @Test
    public void item6AddsTheOrderOfANewCustomer() throws Exception {
        startServer("store.json");
        // The store id comes from the ntienda preference, because param1 here carries customer 41.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ntienda", 7).commit();
        insertStore();
        SyncResult result = sync("6", "1", "41", true);

        assertEquals(0, result.stats.numIoExceptions + result.stats.numParseExceptions);
        // Only the new customer is written, not every customer of the store.
        assertEquals(1, count(MarchanteProvider.clienteUri, null));
        assertEquals(1, count(MarchanteProvider.clienteUri, "id=41 and email='beto@example.com'"));
        // The new order is stored with status "K" and seq 1, and it gets two status rows.
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=501 and idcliente=41 and estatus='K' and seq=1"));
        assertEquals(1, count(MarchanteProvider.detalleUri, "idpedido=501 and idarticulo=111"));
        assertEquals(2, count(MarchanteProvider.estatusUri, "idpedido=501"));
        assertNotNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
    }

    @Test
    public void item7AddsTheNewOrderOfAKnownCustomer() throws Exception {
        startServer("store.json");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ntienda", 7).commit();
        insertStore();
        insertCustomer(40, "ana@example.com");
        // param1 is order 500, which belongs to customer 40, already seeded.
        SyncResult result = sync("7", "1", "500", false);

        assertEquals(0, result.stats.numIoExceptions + result.stats.numParseExceptions);
        // Customer 40 already exists and is not inserted a second time.
        assertEquals(1, count(MarchanteProvider.clienteUri, null));
        assertEquals(1, count(MarchanteProvider.pedidoViewUri, "id=500 and nombre='C40' and monto=40"));
        assertEquals(2, count(MarchanteProvider.detalleUri, "idpedido=500"));
        assertEquals(1, count(MarchanteProvider.direccionPUri, "idpedido=500"));
        assertEquals(1, count(MarchanteProvider.direccionFpUri, "idpedido=500"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=500 and estatus='E'"));
        // Six inserts are the order, two lines, one shipping address, one billing address and one
        // status.
        assertEquals(6, result.stats.numInserts);
    }

    @Test
    public void aServerThatIsDownCountsAnIoErrorAndWritesNothing() throws Exception {
        // No server is started, so every request fails.
        insertStore();
        insertCatalog(10, 101);
        SyncResult result = sync("1", "1", "7", true);

        // There is exactly one I/O error and no insert, and the seeded store and article remain,
        // so the failure deletes nothing.
        assertEquals(1, result.stats.numIoExceptions);
        assertEquals(0, result.stats.numInserts);
        assertEquals(1, count(MarchanteProvider.puestoUri, null));
        assertEquals(1, count(MarchanteProvider.articuloUri, null));
    }
}
