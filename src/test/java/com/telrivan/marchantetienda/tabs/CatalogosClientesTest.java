/*
 * Drives MainActivity's Catálogos and Clientes tabs over a store installed by OrdersApp.install,
 * plus a catalogue 12 marked deleted that must never show. showTab selects a tab and records its
 * container; list then looks up that tab's RecyclerView and idles until it holds the expected
 * rows, because the screens' queries run on real IO threads. From there, tests tap cells to open
 * products, the product pager, sharing and customer details. They check which services, syncs and
 * activities the app starts. The ActivityController is kept so a test can pause and resume the
 * screen to trigger the work done on resume.
 */
package com.telrivan.marchantetienda.tabs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tabs.detalle.Detalle;
import com.telrivan.marchantetienda.tools.LoadLocalImages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.telrivan.marchantetienda.StandInServer.idle;
import static com.telrivan.marchantetienda.StandInServer.slide;
import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.values;
import static com.telrivan.marchantetienda.tabs.OrdersApp.assertRereadOnMainThread;
import static com.telrivan.marchantetienda.tabs.OrdersApp.tap;
import static com.telrivan.marchantetienda.tabs.OrdersApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Catálogos and Clientes tabs as a store user meets them, over a store installed from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogosClientesTest {
    /**
     * This is the authority under which ShadowContentResolver records the sync requests the app
     * makes.
     */
    private static final String AUTHORITY = "com.telrivan.marchantetienda.provider";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same account is added to AccountManager and later used to read sync status, so the two
     * must match.
     */
    private final Account account = new Account("tiendamarchante", "telrivan.com");
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * showTab sets this and list reads it. list must follow showTab, because each tab has its own
     * container and only the current one is searched.
     */
    private int tabContainer;

    @Before
    public void installTheStoreAndLaunch() throws Exception {
        server = new StandInServer("src/test/resources/catalog/store.json");
        // A null handler restores the default IO scheduler. Queries then finish on other threads,
        // so tests wait with idleUntil instead of trusting a single idle.
        RxJavaPlugins.setIoSchedulerHandler(null); // the screens' queries run on threads of their own, as on a phone
        OrdersApp.install();
        // This catalogue has status "D", and the grid must still show only the two live ones.
        app.getContentResolver().insert(MarchanteProvider.catalogoUri, values("id", 12, "idpuesto", 7, "nombre", "Borrado", "imagen", "x", "estatus", "D"));
        AccountManager.get(app).addAccountExplicitly(account, null, null);
        // The values are committed before setup, so MainActivity starts with a store user and a
        // store.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ntendero", 3).putInt("ntienda", 7).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Selects the tab and waits for its list to show the rows. */
    private RecyclerView showTab(int tab, int listId, int rows) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The tab index picks its container; tab 1, for example, gives flContainerCatalogos.
        tabContainer = new int[]{R.id.flContainerPedidos, R.id.flContainerCatalogos, R.id.flContainerClientes}[tab];
        idle();
        return list(listId, rows);
    }

    /** The list in the selected tab (the Pedidos tab has an order list too), once it shows the rows. */
    private RecyclerView list(int listId, int rows) throws Exception {
        View tab = main.findViewById(tabContainer);
        // The first wait is for the list to be inflated in that container. The second is for the
        // adapter to hold exactly the requested rows with at least one child laid out, since
        // callers then read getChildAt.
        StandInServer.idleUntil(() -> tab.findViewById(listId) != null);
        RecyclerView list = tab.findViewById(listId);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    /** The pager's page on screen. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        return null;
    }

    /** Whether the app started the service since the last look. */
    private boolean started(Class<?> service) {
        // This drains the started-service queue, so each call uses up everything started since the
        // previous call and reports whether any of it was this service.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName())) return true;
        return false;
    }

    @Test
    public void theGridShowsTheCataloguesNotDeletedAndTheirImagesAreDownloadedOnce() throws Exception {
        RecyclerView grid = showTab(1, R.id.rvCatalogo, 2);
        assertEquals("Bebidas", text(grid.getChildAt(0), R.id.tvCatalogoNombre));
        assertEquals("Botanas", text(grid.getChildAt(1), R.id.tvCatalogoNombre));
        assertRereadOnMainThread(grid, "items");
        // no local files yet: the cells load their url, and the next start of the screen asks for the downloads
        StandInServer.idleUntil(() -> ((ImageView) grid.getChildAt(1).findViewById(R.id.ivCatalogoIcon)).getDrawable() != null);
        // Showing the grid alone requests no download; the request comes only when the screen
        // resumes.
        assertFalse(started(LoadLocalImages.class));
        controller.pause().resume();
        idle();
        assertTrue(started(LoadLocalImages.class));
        StandInServer.runService(new Intent(app, LoadLocalImages.class));
        // Running the service directly must leave one file for each of the two catalogues shown.
        assertTrue(app.getFileStreamPath("c10").exists() && app.getFileStreamPath("c11").exists());
        // from now on the cells read the files, so no download is asked for again
        controller.pause().resume();
        idle();
        started(LoadLocalImages.class); // the cells bound before the download may still ask once; nothing is left to fetch
        controller.pause().resume();
        idle();
        // After the files exist and the leftover request has been drained, a further resume must
        // request nothing.
        assertFalse(started(LoadLocalImages.class));
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.ivCatalogoIcon)).getDrawable());
    }

    @Test
    public void pullingTheGridAsksForACatalogueSyncPerStoreAndStopsTheSpinner() throws Exception {
        // A second store means a pull requests one catalogue sync per store.
        app.getContentResolver().insert(MarchanteProvider.puestoUri, values("id", 8, "nombre", "Sucursal"));
        // A Spanish default locale shows that the stored date keeps US month names whatever the
        // device locale is.
        Locale.setDefault(new Locale("es", "MX"));
        showTab(1, R.id.rvCatalogo, 2);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_catalogo);
        OrdersApp.pull(swipe);
        // The spinner must stop once the syncs have been requested.
        StandInServer.idleUntil(() -> !swipe.isRefreshing());

        // the date is kept with English month names, as the orders tab reads it back
        assertEquals(new SimpleDateFormat("dd/MMM/yyyy", Locale.US).format(new Date()),
                PreferenceManager.getDefaultSharedPreferences(app).getString("syncatprom", ""));
        ShadowContentResolver.Status syncs = ShadowContentResolver.getStatus(account, AUTHORITY);
        // Two requests are made, for stores 7 and 8; the recorded extras are those of the last
        // one, item "2" for store 8.
        assertEquals(2, syncs.syncRequests);
        assertEquals("2", syncs.syncExtras.getString("item"));
        assertEquals("8", syncs.syncExtras.getString("param1"));
    }

    @Test
    public void aCataloguesProductsOpenInThePagerAndTheListComesBackToTheLastPageSeen() throws Exception {
        RecyclerView grid = showTab(1, R.id.rvCatalogo, 2);
        // The first cell opens a product list of six rows.
        tap(grid, grid.getChildAt(0));
        RecyclerView products = list(R.id.rvProducto, 6);
        View row = products.getChildAt(1);
        assertEquals("Agua", text(row, R.id.tvProductoNombre));
        // The price is shown with a dollar sign and two decimals.
        assertEquals("$10.50", text(row, R.id.tvDetalleItemCantidad));
        assertRereadOnMainThread(products, "items");
        StandInServer.idleUntil(() -> ((ImageView) row.findViewById(R.id.networkImageView)).getDrawable() != null);

        tap(products, row);
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager must hold all six products and open on position 1, the row that was tapped.
        StandInServer.idleUntil(() -> pager.getAdapter().getCount() == 6 && pager.getCurrentItem() == 1);
        slide(main);
        View page = page(pager);
        assertEquals("Agua", text(page, R.id.tvNombre));
        assertEquals("Natural 1 l", text(page, R.id.tvDescripcion));
        assertEquals("$10.50", text(page, R.id.tvPreciomen));
        StandInServer.idleUntil(() -> ((ImageView) page.findViewById(R.id.ivPrincipal)).getDrawable() != null);

        // Moving to the last page makes it the position that the list must return to after back.
        pager.setCurrentItem(5);
        slide(main);
        assertEquals("Leche", text(page(pager), R.id.tvNombre));
        main.onBackPressed();
        idle();
        RecyclerView back = list(R.id.rvProducto, 6);
        // The last visible position is 5, so the list came back scrolled to the page last seen.
        assertEquals(5, ((LinearLayoutManager) back.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void sharingAProductOffersItsSavedImageAndName() throws Exception {
        RecyclerView grid = showTab(1, R.id.rvCatalogo, 2);
        // The second catalogue holds a single product.
        tap(grid, grid.getChildAt(1));
        RecyclerView products = list(R.id.rvProducto, 1);
        tap(products, products.getChildAt(0));
        StandInServer.idleUntil(() -> main.findViewById(R.id.pager) != null);
        slide(main);
        View page = page(main.findViewById(R.id.pager));
        StandInServer.idleUntil(() -> ((ImageView) page.findViewById(R.id.ivPrincipal)).getDrawable() != null);

        main.findViewById(R.id.fabPrincipales).performClick();
        StandInServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("Marchante - Papas", share.getStringExtra(Intent.EXTRA_TEXT));
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The stream points to a non-empty file whose name starts with share_, so the image was
        // written before sharing.
        assertTrue(image.getName().startsWith("share_") && image.length() > 0);

        // back in the app after leaving it, the pager still follows the provider
        controller.pause().resume();
        // Article 111 is the pager's only page. Deleting it and then notifying REFRESH_URI must
        // empty the pager, which shows that it still observes the provider after the resume.
        app.getContentResolver().delete(MarchanteProvider.articuloUri, "id=111", null);
        app.getContentResolver().notifyChange(MarchanteProvider.REFRESH_URI, null, false); // as a sync ends
        ViewPager pager = main.findViewById(R.id.pager);
        StandInServer.idleUntil(() -> pager.getAdapter().getCount() == 0);
    }

    @Test
    public void aCustomerOfTheListOpensIntoTheirDetailAndTheirOrders() throws Exception {
        RecyclerView customers = showTab(2, R.id.rvCliente, 2);
        assertEquals("Ana Pérez", text(customers.getChildAt(0), R.id.tvNombreCliente));
        assertEquals("Beto Ruiz", text(customers.getChildAt(1), R.id.tvNombreCliente));
        assertRereadOnMainThread(customers, "clientes");
        tap(customers, customers.getChildAt(1));
        View detail = main.findViewById(R.id.flContainerClientes);
        assertEquals("Beto Ruiz", text(detail, R.id.tvCDNombre));
        assertEquals("beto@example.com", text(detail, R.id.tvCDEmail));
        assertEquals("5533334444", text(detail, R.id.tvCDTelefono));

        // The orders button lists this customer's single order.
        detail.findViewById(R.id.btCDPedidos).performClick();
        RecyclerView orders = list(R.id.rvPedido, 1);
        assertEquals("$15.00", text(orders.getChildAt(0), R.id.tvPedidoMonto));
        assertRereadOnMainThread(orders, "items");
        tap(orders, orders.getChildAt(0));
        // The detail fragment is reached through the "tiendatabas" fragment and its
        // ClientesContainerFragment child, and it must be the Detalle that fills
        // flContainerClientes.
        Fragment clientes = main.getSupportFragmentManager().findFragmentByTag("tiendatabas").getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ClientesContainerFragment).findFirst().get();
        Fragment shown = clientes.getChildFragmentManager().findFragmentById(R.id.flContainerClientes);
        assertTrue(shown instanceof Detalle);
        assertEquals("$15.00", text(shown.getView(), R.id.tvtotalfinaldetalle));
    }
}
