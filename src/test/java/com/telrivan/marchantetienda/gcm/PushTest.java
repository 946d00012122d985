/*
 * Robolectric tests of push handling. Before each test a server process starts on a push data
 * file, the sync account is added, user 3 and store 7 are stored in preferences and store 7 is
 * inserted. A push is simulated by starting the listener service with the data map as extras and
 * running onHandleIntent off the main thread; outcomes are read from requested sync extras,
 * provider row counts, started services and the posted notification.
 */
package com.telrivan.marchantetienda.gcm;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.sync.MarchanteSyncAdapter;
import com.telrivan.marchantetienda.tools.PullPedidoService;
import com.telrivan.marchantetienda.tools.PullSettingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;


import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.count;
import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The token and the push messages as Firebase delivers them (stubs/firebase), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String AUTHORITY = "com.telrivan.marchantetienda.provider";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final Account account = new Account("tiendamarchante", "telrivan.com");
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer("src/test/resources/push/store.json");
        shadowOf(AccountManager.get(app)).addAccount(account);
        prefs.edit().putInt("ntendero", 3).putInt("ntienda", 7).commit();
        resolver.insert(MarchanteProvider.puestoUri, values("id", 7, "nombre", "Abarrotes Lupita"));
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** Runs the service the app started last as the system does (onHandleIntent off the main thread); gives its intent. */
    private Intent runStartedService() throws Exception {
        // Takes the oldest started service not yet consumed from the shadow's queue, so calls must
        // follow the order in which the app started services.
        Intent intent = shadowOf(app).getNextStartedService();
        StandInServer.runService(intent);
        return intent;
    }

    /** A push: the listener's start intent, whose extras are the data map. */
    private void push(String... data) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MarchanteTGCMListenerService.class);
        // Arguments come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        app.startService(intent);
        // Only the listener runs here; any service it starts in turn stays queued for a later
        // runStartedService.
        runStartedService();
    }

    /** The last sync requested: type, item and params. */
    private String requestedSync() {
        // getStatus reads the shadow's record of the last requestSync for this account and
        // authority, and syncExtras holds that call's bundle.
        Bundle extras = ShadowContentResolver.getStatus(account, AUTHORITY).syncExtras;
        // For example, type 1, item 6, param1 41 and param2 501 give 1 6 41 501; without param2
        // only three words appear.
        return extras.getString("type") + " " + extras.getString("item") + " " + extras.getString("param1")
                + (extras.containsKey("param2") ? " " + extras.getString("param2") : "");
    }

    private Notification notice() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void aNewTokenIsStoredAndRegisteredWithTheUsersId() throws Exception {
        app.startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setClass(app, MarchanteTInstanceIDListener.class));
        runStartedService();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, prefs.getString("actualtoken", ""));

        // The listener itself started GcmServerRegister; running it contacts the server and sets
        // tokenstoredserver.
        Intent register = runStartedService();
        assertEquals(GcmServerRegister.class.getName(), register.getComponent().getClassName());
        assertTrue(prefs.getBoolean("tokenstoredserver", false)); // the server knows user 3
    }

    @Test
    public void aNewOrderSyncsItem6ForAnUnknownCustomerAndItem7ForAKnownOne() throws Exception {
        // Customer 41 is not in the provider yet, and the request carries the customer id before
        // the order id.
        push("code", "3", "idcliente", "41", "idpedido", "501", "fecha", "2026-02-02");
        assertEquals("1 6 41 501", requestedSync());
        // the system runs the sync asked for
        Bundle extras = ShadowContentResolver.getStatus(account, AUTHORITY).syncExtras;
        // The sync adapter is called directly with the requested extras and a null provider
        // client, off the main thread so that its network answers can come back through the main
        // looper.
        StandInServer.runOffMainThread(() -> new MarchanteSyncAdapter(app).onPerformSync(account, extras, AUTHORITY, null, new SyncResult()));
        assertEquals(1, count(MarchanteProvider.pedidoViewUri, "id=501 and nombre='Beto Ruiz'"));
        assertEquals("Nuevo Pedido Recibido", shadowOf(notice()).getContentText());

        push("code", "3", "idcliente", "41", "idpedido", "502", "fecha", "2026-02-04");
        // Now that customer 41 is stored, the same kind of push asks for item 7 with the order id
        // first: 1 7 502 41.
        assertEquals("1 7 502 41", requestedSync());
        // an order already here asks for nothing
        int requests = ShadowContentResolver.getStatus(account, AUTHORITY).syncRequests;
        push("code", "3", "idcliente", "41", "idpedido", "501", "fecha", "2026-02-02");
        assertEquals(requests, ShadowContentResolver.getStatus(account, AUTHORITY).syncRequests);
    }

    @Test
    public void aStatusPushChangesTheOrderOnlyWithAHigherSequence() throws Exception {
        resolver.insert(MarchanteProvider.clienteUri, values("id", 41, "nombre", "Beto", "email", "beto@example.com", "telefono", "1", "estatus", "A"));
        // Order 501 starts with status K and seq 1, which the pushes below are compared against.
        resolver.insert(MarchanteProvider.pedidoUri, values("id", 501, "idcliente", 41, "idpuesto", 7, "fecha", "02/Feb/2026", "estatus", "K", "seq", 1, "monto", 14));
        // Sequence 3 is above the stored 1, so the order takes status U, the pushed date in the
        // provider's day/month/year form and seq 3, and a history row keeps the message.
        push("code", "8", "idpedido", "501", "codestr", "U", "fecha", "2026-02-05", "sequence", "3", "mensaje", "Ya no lo necesito");
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=501 and estatus='U' and fecha='05/Feb/2026' and seq=3"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=501 and estatus='U' and observaciones='Ya no lo necesito'"));

        // Sequence 2 is below the stored 3, so this push changes neither the order nor the
        // history, even though its code differs.
        push("code", "2", "idpedido", "501", "codestr", "Z", "fecha", "2026-02-06", "sequence", "2", "mensaje", "Tarde");
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=501 and estatus='U' and seq=3"));
        assertEquals(0, count(MarchanteProvider.estatusUri, "estatus='Z'"));
    }

    @Test
    public void paymentAndPullPushesPullTheOrders() throws Exception {
        // This push starts PullPedidoService, and running it brings order 501 from the server with
        // status R and seq 2.
        push("code", "6");
        Intent pull = runStartedService();
        assertEquals(PullPedidoService.class.getName(), pull.getComponent().getClassName());
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=501 and estatus='R' and seq=2"));
        assertEquals("Se realizó el pago de un pedido", shadowOf(notice()).getContentText());

        push("code", "35");
        pull = shadowOf(app).getNextStartedService();
        assertEquals(7, pull.getIntExtra("npuesto", 0));
        assertEquals("", pull.getStringExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG"));
    }

    @Test
    public void catalogueResyncSettingsAndUpdatePushes() throws Exception {
        // A push naming store 7 asks for the sync 2 2 7 and records a value under syncatprom.
        push("code", "26", "idpuesto", "7");
        assertEquals("2 2 7", requestedSync());
        assertFalse(prefs.getString("syncatprom", "").isEmpty());
        push("code", "99", "idpuesto", "7");
        assertEquals("1 1 7", requestedSync());

        // A settings row for store 7 with zeros is stored first, so the pull's effect shows as iva
        // 16 and mensajeria 50.
        resolver.insert(MarchanteProvider.settingUri, values("idpuesto", 7, "iva", 0, "mensajeria", 0, "mensajeriaF", 0));
        push("code", "23");
        assertEquals(PullSettingService.class.getName(), runStartedService().getComponent().getClassName());
        assertEquals(1, count(MarchanteProvider.settingUri, "idpuesto=7 and iva=16 and mensajeria=50"));

        // with no store app on the phone the notice opens the store's web page; with one, the app
        push("code", "50");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.telrivan.marchantetienda"),
                shadowOf(notice().contentIntent).getSavedIntent().getData());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        // The registered entry matches only an intent equal to this one, so the URI the app builds
        // must be exactly this for the next notice to switch to the store scheme.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telrivan.marchantetienda")), store);
        push("code", "50");
        assertEquals(Uri.parse("market://details?id=com.telrivan.marchantetienda"),
                shadowOf(notice().contentIntent).getSavedIntent().getData());
    }
}
