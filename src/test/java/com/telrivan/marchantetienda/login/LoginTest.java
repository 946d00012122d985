/*
 * Drives the login flow end to end under Robolectric. MainActivity, launched without a session,
 * starts Login for a result, and the tests build Login from that very intent. They type into its
 * fields, tap the button, then run by hand the PushValidaEntrada service the tap started, against
 * a StandInServer built from a JSON fixture. Results are read from the default SharedPreferences,
 * the AccountManager account, the sync request ShadowContentResolver recorded, and the result
 * Login hands back to MainActivity. openLogin must come before enter, and enter before
 * runValidation, because each one reads what the previous one left.
 */
package com.telrivan.marchantetienda.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.sync.MarchanteSyncAdapter;
import com.telrivan.marchantetienda.tools.PushValidaEntrada;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;


import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and logout as the user meets them: the launcher asks for the login, the login screen asks the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The recorded sync status is looked up by account and authority, so this must equal the
     * authority the login requests its sync for, or getStatus would report an empty status.
     */
    private static final String AUTHORITY = "com.telrivan.marchantetienda.provider";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the preferences the app keeps its session in (ntendero, ntienda, nickname,
     * etendero). Robolectric gives each test a fresh application, so values do not carry over
     * between tests.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Stays null in tests that need no server; the refusal test stops and nulls it mid-test so
     * stopServer does not stop it a second time.
     */
    private StandInServer server;
    private MainActivity main;
    private Intent loginIntent;
    private Login login;

    /**
     * Runs even when an assertion fails, so a started server never outlives its test.
     */
    @After
    public void stopServer() throws Exception {
        if (server != null) server.stop();
    }

    /** Launches the app without a session and opens the login screen it asks for. */
    private void openLogin() {
        // setup() runs create, start and resume; with no stored session, MainActivity starts Login
        // for a result during that launch.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The exact intent is kept because receiveResult later finds the started activity by this
        // intent when feeding Login's result back to MainActivity.
        loginIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        login = Robolectric.buildActivity(Login.class, loginIntent).setup().get();
        // Drops every service started so far, so runValidation's getNextStartedService can only
        // see the one the login tap starts.
        shadowOf(app).clearStartedServices();
    }

    /** Types both fields (typing hides a field's error) and taps Entrar; gives the error shown, if any. */
    private String enter(String email, String password) {
        // Clearing both errors first means any error read afterwards comes from this tap, even
        // when the typed text equals the text already in the field.
        for (int id : new int[]{R.id.etEmaill, R.id.etPasswordl}) ((EditText) login.findViewById(id)).setError(null);
        ((EditText) login.findViewById(R.id.etEmaill)).setText(email);
        ((EditText) login.findViewById(R.id.etPasswordl)).setText(password);
        // The tap either sets a field error locally or starts the check service; it never runs the
        // service itself.
        login.findViewById(R.id.btnLogin).performClick();
        // The email error is read first, so when both fields are at fault the email's error is the
        // one returned.
        CharSequence error = ((EditText) login.findViewById(R.id.etEmaill)).getError();
        if (error == null) error = ((EditText) login.findViewById(R.id.etPasswordl)).getError();
        // null means the form passed its local checks.
        return error == null ? null : error.toString();
    }

    /** Runs the login check the screen started, as the system runs the IntentService. */
    private void runValidation() throws Exception {
        // Takes the oldest started service not yet taken; if the tap started none, this is null
        // and the next line throws NullPointerException instead of failing an assertion.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(PushValidaEntrada.class.getName(), intent.getComponent().getClassName());
        // None of the check's effects exist before this call, so the assertions on preferences,
        // accounts and the screen must come after it.
        StandInServer.runService(intent);
    }

    @Test
    public void aGoodLoginStoresTheSessionAndInstallsTheStore() throws Exception {
        // The ids 3 and 7, the nickname and the one row per table asserted below must agree with
        // this fixture.
        server = new StandInServer("src/test/resources/login/store.json");
        openLogin();
        assertNull(enter("lupita@example.com", "secreto"));
        // Right after the tap, before the check has run, the waiting panel is already visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.llLoginRedo).getVisibility());
        runValidation();

        // The defaults 0 and "" make a key that was never written fail these checks.
        assertEquals(3, prefs.getInt("ntendero", 0));
        assertEquals(7, prefs.getInt("ntienda", 0));
        assertEquals("Lupita", prefs.getString("nickname", ""));
        assertEquals("lupita@example.com", prefs.getString("etendero", ""));
        // Exactly one account of this type must exist after the login.
        Account[] accounts = AccountManager.get(app).getAccountsByType("telrivan.com");
        assertEquals(1, accounts.length);
        ShadowContentResolver.Status sync = ShadowContentResolver.getStatus(accounts[0], AUTHORITY);
        // One sync request whose extras name what to sync; param1 carries the store number 7 as
        // text, the same value stored as ntienda.
        assertEquals(1, sync.syncRequests);
        assertEquals("1", sync.syncExtras.getString("item"));
        assertEquals("7", sync.syncExtras.getString("param1"));
        // Login closes itself with RESULT_OK, which is then passed on to MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // the main screen shows
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, null);
        // On RESULT_OK, MainActivity stays open and adds the tabs fragment under the tag
        // tiendatabas.
        assertFalse(main.isFinishing());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tiendatabas"));

        // the system runs the requested sync: the store's data is installed
        Bundle extras = sync.syncExtras;
        SyncResult result = new SyncResult();
        // The system never runs a sync adapter on the main thread, so the call is handed to
        // runOffMainThread; no provider client is passed.
        StandInServer.runOffMainThread(() -> new MarchanteSyncAdapter(app).onPerformSync(accounts[0], extras, AUTHORITY, null, result));
        // A failed request or an unreadable answer would raise one of these two counters; their
        // sum must stay zero.
        assertEquals(0, result.stats.numIoExceptions + result.stats.numParseExceptions);
        // One row in each of the four tables shows the store's data was written through the
        // provider.
        assertEquals(1, count(MarchanteProvider.puestoUri, null));
        assertEquals(1, count(MarchanteProvider.catalogoUri, null));
        assertEquals(1, count(MarchanteProvider.clienteUri, null));
        assertEquals(1, count(MarchanteProvider.pedidoUri, null));
    }

    @Test
    public void aRefusedLoginBringsBackTheFormWithTheReason() throws Exception {
        // Three local rejections come first, then a wrong password the server refuses, then a
        // server that cannot be reached.
        server = new StandInServer("src/test/resources/login/store.json");
        openLogin();
        // The local rejections are an empty email, an email whose domain has no dot, and an empty
        // password.
        assertEquals(app.getString(R.string.login_error_email_obligatorio), enter("", "secreto"));
        assertEquals(app.getString(R.string.login_error_email_formato), enter("lupita@example", "secreto"));
        assertEquals(app.getString(R.string.login_error_password), enter("lupita@example.com", ""));
        // No local rejection starts the check service, and the button stays enabled for another
        // try.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());

        // "otra" passes the local checks, so the service starts and the server's refusal shows as
        // an alert.
        assertNull(enter("lupita@example.com", "otra"));
        runValidation();
        assertRefused(R.string.validacion_usuarionoencontrado);

        // With the server stopped, the next check cannot get an answer and shows the general
        // error.
        server.stop();
        server = null;
        assertNull(enter("lupita@example.com", "secreto"));
        runValidation();
        assertRefused(R.string.validacion_error);
        // Neither refusal wrote a session.
        assertEquals(0, prefs.getInt("ntendero", 0));
    }

    /**
     * A refusal must bring back the form, hide the waiting panel, re-enable the button, show the
     * reason in the latest alert and leave Login open.
     */
    private void assertRefused(int message) {
        assertEquals(View.VISIBLE, login.findViewById(R.id.llLoginDatos).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.llLoginRedo).getVisibility());
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        // Only the most recent dialog is read, so the second refusal's message replaces the first
        // one's.
        assertEquals(app.getString(message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theEmailPatternTakesCommonAddressesOnly() {
        openLogin();
        String malformed = app.getString(R.string.login_error_email_formato);
        String noPassword = app.getString(R.string.login_error_password);
        for (String good : new String[]{"lupita@example.com", "ana.perez@correo.example.com.mx", "a_b-1@x.mx"}) {
            // The address is the assertion message, so a failure names it.
            assertEquals(good, noPassword, enter(good, ""));
        }
        // The rejects are: no @, an empty side, a domain without a dot, a one-letter ending, a
        // space, an underscore in the domain, a doubled @, and a dot just before @.
        for (String bad : new String[]{"lupita", "lupita@", "@example.com", "lupita@example", "lupita@example.c",
                "lupita perez@example.com", "lupita@exa_mple.com", "lupita@@example.com", "lupita.@example.com"}) {
            assertEquals(bad, malformed, enter(bad, ""));
        }
    }

    @Test
    public void onlyTheFirstFaultShows() {
        openLogin();
        // With both fields empty only the email error shows; the password error stays null because
        // checking stops at the first fault.
        assertEquals(app.getString(R.string.login_error_email_obligatorio), enter("", ""));
        assertNull(((EditText) login.findViewById(R.id.etPasswordl)).getError());
        assertEquals(app.getString(R.string.login_error_email_formato), enter("lupita", ""));
        assertNull(((EditText) login.findViewById(R.id.etPasswordl)).getError());
    }

    @Test
    public void logoutOnTheLoginScreenEndsTheSessionAndBackThereClosesTheApp() {
        // A complete session is stored; commit writes at once, so Login sees it when it is
        // created.
        prefs.edit().putInt("ntendero", 3).putInt("ntienda", 7).putString("nickname", "Lupita")
                .putString("etendero", "lupita@example.com").commit();
        // Built with no intent and a session already stored, so the screen opens in its logged-in
        // state.
        login = Robolectric.buildActivity(Login.class).setup().get();
        // With a session, the form is hidden and only the logout button shows.
        assertEquals(View.GONE, login.findViewById(R.id.llLoginDatos).getVisibility());
        View logout = login.findViewById(R.id.btCerrarSesion);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // Logout writes 0 and "" rather than removing the keys; a removed key would read back the
        // -1 or null defaults used here.
        assertEquals(0, prefs.getInt("ntendero", -1));
        assertEquals(0, prefs.getInt("ntienda", -1));
        assertEquals("", prefs.getString("nickname", null));
        assertEquals("", prefs.getString("etendero", null));
        // Logout closes Login with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());

        // without the session the launcher asks for the login again; back there closes the app
        openLogin();
        login.onBackPressed();
        ShadowActivity loginShadow = shadowOf(login);
        // Back gives RESULT_CANCELED; fed back to MainActivity, it makes MainActivity finish.
        assertEquals(Activity.RESULT_CANCELED, loginShadow.getResultCode());
        shadowOf(main).receiveResult(loginIntent, loginShadow.getResultCode(), null);
        assertTrue(main.isFinishing());
    }
}
