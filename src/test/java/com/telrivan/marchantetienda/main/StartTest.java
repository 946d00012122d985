/*
 * Checks what the launcher MainActivity does at start, depending on whether the default
 * preferences hold a session. Without one, it starts Login for a result and finishes when that
 * result is RESULT_CANCELED. With ntendero and ntienda stored, it starts nothing and shows the
 * tabs fragment with its three titled tabs, plus the drawer menu.
 */
package com.telrivan.marchantetienda.main;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.login.Login;
import com.telrivan.marchantetienda.tabs.tienda_tabs.Tienda_Tabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutASessionTheLauncherAsksForTheLogin() {
        // Robolectric built the manifest's own application class, Aplicacion.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Aplicacion);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(Login.class.getName(), login.intent.getComponent().getClassName());
        // leaving the login without a session closes the app
        shadow.receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        // A cancelled login finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void withASessionTheLauncherShowsTheTabsAndTheDrawer() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("ntendero", 3).putInt("ntienda", 7).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // null means no activity was started for a result.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        Tienda_Tabs tabs = (Tienda_Tabs) main.getSupportFragmentManager().findFragmentByTag("tiendatabas");
        TabLayout tabLayout = tabs.getView().findViewById(R.id.tabs);
        // Exactly three tabs, whose titles are fixed and in this order.
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Pedidos", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Catálogos", tabLayout.getTabAt(1).getText().toString());
        assertEquals("Clientes", tabLayout.getTabAt(2).getText().toString());
        NavigationView drawer = main.findViewById(R.id.nv_principal);
        // Four drawer entries: the settings, about, main and share items used in MainScreenTest.
        assertEquals(4, drawer.getMenu().size());
    }
}
