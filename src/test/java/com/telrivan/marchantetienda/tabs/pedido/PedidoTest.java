/*
 * Robolectric tests of the Pedidos order list. They check the rows against the installed fixture,
 * the pull-to-refresh path that runs PullPedidoService and may request the catalogue sync, and the
 * adapter's row binding for each status. Each test starts a StandInServer; tests call install
 * themselves, either before launch or while the list is showing, which checks that the list
 * follows provider changes. Catalogue sync requests are read from ShadowContentResolver's status
 * for ACCOUNT, next to the date stored under "syncatprom".
 */
package com.telrivan.marchantetienda.tabs.pedido;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tools.PullPedidoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.count;
import static com.telrivan.marchantetienda.tabs.OrdersApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The order list of the Pedidos tab. */
@RunWith(RobolectricTestRunner.class)
public class PedidoTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer("src/test/resources/orders/orders.json");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void theListShowsTheStoresOrdersNewestFirstAndFollowsTheProvider() throws Exception {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.rvPedido);
        // launch itself does not sync, so before install the provider holds no orders.
        assertEquals(0, list.getAdapter().getItemCount());
        install(); // the login's sync lands while the list shows
        // The list rereads asynchronously after the sync's provider changes, so the test waits for
        // all seven orders.
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("Ana Pérez", text(row(list, 0), R.id.tvNombrePedido));
        assertEquals("Recibido para aprobación", text(row(list, 0), R.id.tvPedidoStatus));
        assertEquals("$40.00", text(row(list, 0), R.id.tvPedidoMonto));
        assertEquals("09/Mar/2026", text(row(list, 0), R.id.tvPedidoFecha));
        assertEquals("Verificar Pago", text(row(list, 2), R.id.tvPedidoStatus));
        assertEquals("NO surtir mercancia", text(row(list, 2), R.id.tvMensajePedido));
        // A deposit awaiting verification gets the joinmarcod background.
        assertEquals(R.drawable.joinmarcod, shadowOf(row(list, 2).getBackground()).getCreatedFromResId());
        assertEquals("Se recogerá en tienda", text(row(list, 6), R.id.tvPedidoStatus));
        // Installed orders come with their upload flag set, so no pending icon shows.
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.ivNetwork).getVisibility());
    }

    @Test
    public void pullingTheListBringsNewAndChangedOrdersAndRequestsTheCatalogueSync() throws Exception {
        install();
        // Deleting 600 locally makes it new to the next pull, which must bring back its items,
        // status, address and billing rows.
        app().getContentResolver().delete(MarchanteProvider.pedidoUri, "id=600", null); // new on the server
        set("id=606", "seq", 0, "estatus", "E"); // changed on the server
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.rvPedido);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 6);

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_container);
        // pull ends by calling the listener, which starts PullPedidoService; runService then runs
        // it.
        pull(swipe);
        Intent pull = runService(PullPedidoService.class);
        assertEquals(7, pull.getIntExtra("npuesto", 0));
        // Running the service ends the refresh, so the spinner stops.
        assertFalse(swipe.isRefreshing());

        assertEquals(2, count(MarchanteProvider.detalleUri, "idpedido=600"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=600 and observaciones='Sin hielo'"));
        assertEquals(1, count(MarchanteProvider.direccionPUri, "idpedido=600 and calle='Reforma 5'"));
        assertEquals(1, count(MarchanteProvider.direccionFpUri, "idpedido=600 and RFC='PEAA800101XXX'"));
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=606 and estatus='K' and seq=1"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=606 and observaciones='Listo mañana'"));
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("Ana Pérez", text(row(list, 0), R.id.tvNombrePedido));

        // no catalogue sync was ever stored: it is requested, and today is stored
        ShadowContentResolver.Status sync = ShadowContentResolver.getStatus(ACCOUNT, "com.telrivan.marchantetienda.provider");
        // Because no catalogue sync date was stored, exactly one request is made, with item "2"
        // and param1 "7", and today's date is then stored under syncatprom.
        assertEquals(1, sync.syncRequests);
        assertEquals("2", sync.syncExtras.getString("item"));
        assertEquals("7", sync.syncExtras.getString("param1"));
        // The stored date uses the dd/MMM/yyyy pattern with US month names, so the expected text
        // must be built the same way.
        assertEquals(new SimpleDateFormat("dd/MMM/yyyy", Locale.US).format(new Date()),
                PreferenceManager.getDefaultSharedPreferences(app()).getString("syncatprom", ""));
    }

    @Test
    public void aRowsTextsBackgroundAndIconFollowItsStatusTypeAndUpload() {
        // Each row lists estatus, tipo, verificacion and sendflag, then the expected status text,
        // action text and background resource.
        Object[][] rows = { // estatus, tipo, verificacion, sendflag; status text, action text, background
                {"E", 0, 0, 1, "Recibido para aprobación", "", R.drawable.joinmarcoe}, // tipo 0 is read as 21
                {"K", 40, 0, 0, "Aprobado", "Esperando el pago", R.drawable.joinmarcom0}, // delivery, deposit
                {"R", 37, 0, 1, "Verificar Pago", "NO surtir mercancia", R.drawable.joinmarcod}, // deposit not verified
                {"R", 55, 1, 1, "Enviar Pedido", "Cliente realizó pago", R.drawable.joinmarcom}, // delivery, card verified
                {"S", 26, 0, 1, "Pedido Enviado", "Confirme recepción del pedido", R.drawable.joinmarcom}, // out of town
                {"Z", 21, 0, 1, "No se puede atender", "", R.drawable.joinmarcon}};
        PedidoAdapter adapter = new PedidoAdapter(app());
        // Rows go straight into the adapter's items list, bypassing the provider; the constructor
        // takes tipo, sendflag and verificacion in that order, hence r[1], r[3], r[2].
        for (Object[] r : rows)
            adapter.items.add(new PedidoDataModel(1, 600, 7, "09/Mar/2026", 40, 40, (String) r[0], "Ana", (int) r[1], (int) r[3], (int) r[2], ""));
        RecyclerView parent = new RecyclerView(app());
        parent.setLayoutManager(new LinearLayoutManager(app()));
        for (int i = 0; i < rows.length; i++) {
            // createViewHolder and bindViewHolder call the adapter's own create and bind methods
            // without a layout pass; the parent gives the inflater a real RecyclerView.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(rows[i][4], text(holder.itemView, R.id.tvPedidoStatus));
            assertEquals(rows[i][5], text(holder.itemView, R.id.tvMensajePedido));
            assertEquals(rows[i][6], shadowOf(holder.itemView.getBackground()).getCreatedFromResId());
            // The pending-upload icon shows exactly when sendflag is 0.
            assertEquals((int) rows[i][3] == 0, holder.itemView.findViewById(R.id.ivNetwork).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void theCatalogueSyncIsRequestedOnceFiveDaysHavePassed() {
        MainActivity main = launch();
        Pedido list = (Pedido) shown(main, "pedidosfrag");
        SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        // One day in milliseconds; the long literal keeps daysAgo[i] * day from overflowing int.
        long day = 24 * 3600 * 1000L;
        int[] daysAgo = {4, 6};
        // The counts are cumulative for the same status object: no request at 4 days, then one in
        // total at 6 days.
        int[] requests = {0, 1};
        for (int i = 0; i < daysAgo.length; i++) {
            PreferenceManager.getDefaultSharedPreferences(app()).edit()
                    .putString("syncatprom", format.format(new Date(System.currentTimeMillis() - daysAgo[i] * day))).commit();
            // Called directly on the list fragment, without a swipe, so only the date check
            // decides whether to request the sync.
            list.onRefresh();
            assertEquals(requests[i], ShadowContentResolver.getStatus(ACCOUNT, "com.telrivan.marchantetienda.provider", true).syncRequests);
        }
    }
}
