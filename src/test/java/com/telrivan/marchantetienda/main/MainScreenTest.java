/*
 * Exercises MainActivity with a session already stored: the drawer's first-run opening, swapping
 * fragments and sharing, back through each tab's nested screens (also after the activity is
 * recreated), and the toolbar progress item. storeASession runs before every test, so no Login is
 * started. StandInServer's idle, slide and idleUntil are called after each action and before the
 * checks that depend on it. OrdersApp.tap clicks list rows. The progress item is driven two ways:
 * through the presenter's sync status observer and through events posted on its bus.
 */
package com.telrivan.marchantetienda.main;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.SyncStatusShadow;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tabs.CatalogosContainerFragment;
import com.telrivan.marchantetienda.tabs.ClientesContainerFragment;
import com.telrivan.marchantetienda.tabs.OrdersApp;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static com.telrivan.marchantetienda.StandInServer.idle;
import static com.telrivan.marchantetienda.StandInServer.slide;
import static com.telrivan.marchantetienda.tabs.OrdersApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen with a stored session: the drawer, back and the toolbar's network progress. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void storeASession() {
        // Non-zero ntendero and ntienda are what the launcher takes as a session; StartTest shows
        // it then starts no Login.
        prefs.edit().putInt("ntendero", 3).putInt("ntienda", 7).commit();
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void theDrawerSwapsTheContentAndSharesTheApp() {
        MainActivity main = launch();
        DrawerLayout drawer = main.findViewById(R.id.dlmainactivity);
        // it opens by itself until the user has opened it once (with the toolbar's home button)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // kuldrawer stays false until the user opens the drawer with the toolbar's home button, as
        // checked below.
        assertFalse(prefs.getBoolean("kuldrawer", false));
        // The drawer is closed first so the home button can be seen to reopen it.
        drawer.closeDrawers();
        slide(main);
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        slide(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(prefs.getBoolean("kuldrawer", false));

        // Each item must show the fragment with its tag, set the toolbar title, be the only
        // checked item and close the drawer; tiendatabas comes last so the tabs are left showing.
        Menu menu = ((NavigationView) main.findViewById(R.id.nv_principal)).getMenu();
        String[] tags = {"settings", "about", "tiendatabas"};
        int[] items = {R.id.navigation_settings, R.id.navigation_acercade, R.id.navigation_pedidos};
        int[] titles = {R.string.navdrawtext_configuracion, R.string.navdrawtext_about, R.string.navdrawtext_principal};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            slide(main);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flContainerMain);
            assertEquals(tags[i], shown.getTag());
            assertEquals(app.getString(titles[i]), main.getSupportActionBar().getTitle().toString());
            // Every item is compared, so a check left on an earlier item fails.
            for (int item : items) assertEquals(item == items[i], menu.findItem(item).isChecked());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        // Share starts a chooser that wraps an ACTION_SEND whose text begins with the store
        // listing address.
        menu.performIdentifierAction(R.id.navigation_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details"));

        // once opened, it stays closed on the next start
        assertFalse(((DrawerLayout) launch().findViewById(R.id.dlmainactivity)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backPopsTheTabsOwnScreenThenClosesTheApp() throws Exception {
        // One customer is inserted before launch so the customers list has a row to tap.
        ContentValues cliente = new ContentValues();
        cliente.put("id", 40);
        cliente.put("nombre", "Ana Pérez");
        cliente.put("email", "ana@example.com");
        cliente.put("telefono", "5511112222");
        cliente.put("estatus", "A");
        app.getContentResolver().insert(MarchanteProvider.clienteUri, cliente);
        MainActivity main = launch();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("tiendatabas");
        ((TabLayout) tabs.getView().findViewById(R.id.tabs)).getTabAt(2).select();
        idle();

        // tap the customer: the tab shows the customer's screen
        RecyclerView list = main.findViewById(R.id.rvCliente);
        // Rows exist only once the list has loaded, so the test waits until the list has at least
        // one child.
        StandInServer.idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        tap(list, row);
        // The customers container is the tabs' child fragment whose view holds
        // flContainerClientes; the detail goes onto that container's own fragment manager.
        Fragment clientes = tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.flContainerClientes) != null).findFirst().get();
        assertNotNull(clientes.getChildFragmentManager().findFragmentByTag("clientedetallefrag"));

        // The first back pops the detail from the tab's own stack and keeps the app open.
        main.onBackPressed();
        idle();
        assertNull(clientes.getChildFragmentManager().findFragmentByTag("clientedetallefrag"));
        assertFalse(main.isFinishing());

        // With nothing left to pop, back finishes the activity.
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterTheSystemRecreatesTheScreenBackStillPopsEachTabsOwnScreenFirst() throws Exception {
        // The fixture is served only while OrdersApp.install runs; the server is stopped before
        // the screen starts.
        StandInServer server = new StandInServer("src/test/resources/catalog/store.json");
        OrdersApp.install();
        server.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        int[] lists = {R.id.rvPedido, R.id.rvCatalogo, R.id.rvCliente};
        // Opening one row in each tab leaves one entry on each tab container's back stack.
        for (int tab = 0; tab < 3; tab++) { // each tab opens a screen of its own: an order, a catalogue, a customer
            RecyclerView list = showTab(controller.get(), tab).getView().findViewById(lists[tab]);
            StandInServer.idleUntil(() -> list.getChildCount() > 0);
            tap(list, list.getChildAt(0));
        }
        // recreate destroys the activity and rebuilds it from its saved state, so the three
        // containers' stacks must come back.
        MainActivity main = controller.recreate().get(); // as on a turn of the phone
        idle();
        // Tabs are walked in reverse; each back must pop only the shown tab's entry, and the app
        // must stay open all three times.
        for (int tab = 2; tab >= 0; tab--) {
            Fragment container = showTab(main, tab);
            // Exactly one entry: recreation neither dropped nor doubled the opened screen.
            assertEquals(1, container.getChildFragmentManager().getBackStackEntryCount());
            main.onBackPressed();
            idle();
            assertEquals(0, container.getChildFragmentManager().getBackStackEntryCount());
            assertFalse(main.isFinishing());
        }
    }

    /** Selects the tab and gives the container fragment that it shows. */
    private static Fragment showTab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
        // The tab index picks the container class: 0 orders, 1 catalogues, 2 customers.
        Class<?> type = new Class<?>[]{PedidosTabFragment.class, CatalogosContainerFragment.class, ClientesContainerFragment.class}[tab];
        return main.getSupportFragmentManager().findFragmentByTag("tiendatabas").getChildFragmentManager().getFragments()
                .stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void theNetworkProgressShowsWhileASyncRunsOrAServiceWorks() {
        // The account type is the one the login registers, added here so the sync requested below
        // has an account.
        Account account = new Account("tiendamarchante", "telrivan.com");
        AccountManager.get(app).addAccountExplicitly(account, null, null);
        MainActivity main = launch();
        Toolbar toolbar = main.findViewById(R.id.tbmainactivity);
        // Hidden at first: no sync is active and no progress event has been posted.
        assertFalse(toolbar.getMenu().findItem(R.id.menuNetworkProgress).isVisible());

        MainPresenter presenter = main.presenterProvider.get();
        // Both notices below pass the same SYNC_OBSERVER_TYPE_ACTIVE yet give opposite results, so
        // the presenter must read the current sync state on each notice rather than go by the
        // notice type.
        ContentResolver.requestSync(account, "com.telrivan.marchantetienda.provider", new Bundle());
        tellSyncObserver(presenter);
        assertTrue(toolbar.getMenu().findItem(R.id.menuNetworkProgress).isVisible());
        ContentResolver.cancelSync(account, "com.telrivan.marchantetienda.provider");
        tellSyncObserver(presenter);
        assertFalse(toolbar.getMenu().findItem(R.id.menuNetworkProgress).isVisible());

        // a service posts its progress events on the app's bus
        presenter.eventBus.post(new MainPresenter.ShowProgressEvent());
        idle();
        assertTrue(toolbar.getMenu().findItem(R.id.menuNetworkProgress).isVisible());
        presenter.eventBus.post(new MainPresenter.HideProgressEvent());
        idle();
        assertFalse(toolbar.getMenu().findItem(R.id.menuNetworkProgress).isVisible());
    }

    /** The system's sync manager tells the status listener that the screen registered of a change. */
    private static void tellSyncObserver(MainPresenter presenter) {
        // Checks through SyncStatusShadow that the presenter's observer is registered, then calls
        // it directly as the sync manager would.
        assertTrue(SyncStatusShadow.observers.contains(presenter.syncObserver));
        presenter.syncObserver.onStatusChanged(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE);
        idle();
    }
}
