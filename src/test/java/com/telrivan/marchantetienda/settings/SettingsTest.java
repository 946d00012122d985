/*
 * Drives MainActivity under Robolectric with a stored session to check the settings screen, the
 * About screen and the new-version dialog. Each test starts the activity through launch, which
 * opens a drawer item and then calls idle so the services and main-looper work started by the
 * launch run. Helpers tap preference rows, press buttons of the latest AlertDialog and run
 * captured service intents through StandInServer.runService. This lets a test follow one user
 * action through its service and back to toasts, bus events and SharedPreferences. The session
 * written before each test is the state that every helper and assertion reads.
 */
package com.telrivan.marchantetienda.settings;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.gcm.MarchanteTGCMListenerService;
import com.telrivan.marchantetienda.login.Login;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.tools.CheckVersion;
import com.telrivan.marchantetienda.tools.PushNewPasswordService;
import com.telrivan.marchantetienda.tools.PushValidaEntrada;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.telrivan.marchantetienda.StandInServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, About and the new-version notice, reached as the user does (the drawer), with a stored session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application and its default preferences are the ones the app under test uses, so values
     * written here are what MainActivity reads, and what logout or a toggle changes is visible to
     * the assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set only by tests that need replies from a server; stopServer skips it while it is null.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void storeASession() {
        // commit writes synchronously, so the session is in place before any test builds the
        // activity.
        prefs.edit().putInt("ntendero", 3).putInt("ntienda", 7).putString("nickname", "Lupita")
                .putString("actualtoken", "abcd1234wxyz").putBoolean("kuldrawer", true).commit();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) server.stop();
    }

    /** Starts the app and picks the drawer item (0: none); what the start started is run by hand. */
    private void launch(int drawerItem) {
        // setup takes the activity through create, start and resume. The drawer item is then
        // performed through the NavigationView menu as a user's tap would be, and idle runs
        // whatever that queued.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (drawerItem != 0) ((NavigationView) main.findViewById(R.id.nv_principal)).getMenu().performIdentifierAction(drawerItem, 0);
        idle();
    }

    /** The preference's row on the settings screen. */
    private View row(String key) {
        // The settings fragment is found by the tag "settings" on the activity, and the preference
        // fragment by "preferencefrag" inside its child manager; if either tag differs from the
        // app's, this fails with a NullPointerException.
        AccountPreferenceFragment screen = (AccountPreferenceFragment) main.getSupportFragmentManager()
                .findFragmentByTag("settings").getChildFragmentManager().findFragmentByTag("preferencefrag");
        RecyclerView list = screen.getListView();
        // The key is mapped to an adapter position and then to the bound view holder, so the row
        // must be laid out; a key that is off screen yields no holder.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(String key) {
        row(key).performClick();
        idle();
    }

    private static void press(int button) {
        // This acts only on the most recent dialog, so callers open the dialog just before
        // pressing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Runs a service as the system does (onHandleIntent off the main thread). */
    private void run(Intent intent) throws Exception {
        StandInServer.runService(intent);
        idle();
    }

    /** Types the two passwords in the change-password dialog and accepts; gives the error set on the first field, if any. */
    private String changePassword(String pwd1, String pwd2) {
        // Each call taps the row again and works on a fresh dialog, so errors from an earlier call
        // never carry over.
        tap("changepwd");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText first = dialog.findViewById(R.id.etPwd1);
        first.setText(pwd1);
        ((EditText) dialog.findViewById(R.id.etPwd2)).setText(pwd2);
        press(DialogInterface.BUTTON_POSITIVE);
        // The error is read after the positive button has run validation; for example, two blank
        // passwords give the passwordenblanco text, and a matching pair gives null.
        return first.getError() == null ? null : first.getError().toString();
    }

    private boolean progressShown() {
        // The menuNetworkProgress item in the toolbar menu is the progress indicator that the
        // progress events show and hide.
        return ((Toolbar) main.findViewById(R.id.tbmainactivity)).getMenu().findItem(R.id.menuNetworkProgress).isVisible();
    }

    @Test
    public void logoutIsConfirmedThenClearsTheSessionAndClosesTheApp() {
        launch(R.id.navigation_settings);
        // The title joins a fixed text with the stored nickname, which proves the session was
        // read.
        assertEquals("Cerrar Sesion de Lupita", ((TextView) row("nickname").findViewById(android.R.id.title)).getText().toString());
        tap("nickname");
        assertEquals(app.getString(R.string.reconfirmarcierresesion), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Cancelling must leave the session untouched and the activity open.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, prefs.getInt("ntendero", 0));
        assertFalse(main.isFinishing());

        tap("nickname");
        press(DialogInterface.BUTTON_POSITIVE);
        // A default of -1 shows that the keys were rewritten to 0 rather than removed; the
        // nickname becomes an empty string.
        assertEquals(0, prefs.getInt("ntendero", -1));
        assertEquals(0, prefs.getInt("ntienda", -1));
        assertEquals("", prefs.getString("nickname", null));
        assertTrue(main.isFinishing());
        // the next start asks for the login
        launch(0);
        // Because the session is cleared, a fresh launch starts Login for a result.
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void changePasswordRefusesBadInputAndSendsAGoodOneToTheServer() throws Exception {
        server = new StandInServer("src/test/resources/settings/store.json");
        launch(R.id.navigation_settings);
        // This clears the services the launch started, such as the version check, so the later
        // peek sees only what the password dialog starts.
        shadowOf(app).clearStartedServices();
        List<Object> events = new ArrayList<>();
        ((Aplicacion) app).getBusHolder().bus.subscribe(events::add);
        assertEquals(app.getString(R.string.passwordenblanco), changePassword("", ""));
        assertEquals(app.getString(R.string.passwordsdiferentes), changePassword("nueva1", "nueva2"));
        // Rejected input must start no service at all.
        assertNull(shadowOf(app).peekNextStartedService());

        // A matching pair passes validation and starts PushNewPasswordService, which is taken from
        // the queue next.
        assertNull(changePassword("nueva1", "nueva1"));
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(PushNewPasswordService.class.getName(), sent.getComponent().getClassName());
        run(sent);
        assertEquals(app.getString(R.string.passwordcambiado), ShadowToast.getTextOfLatestToast());
        assertFalse(progressShown());
        // the server now accepts the new password at login
        events.clear();
        run(new Intent(app, PushValidaEntrada.class).putExtra("login_email", "lupita@example.com").putExtra("login_passwd", "nueva1"));
        // The first event after clearing is PushValidaEntrada's LoginResult, and it must report
        // success with the new password.
        assertTrue(((PushValidaEntrada.LoginResult) events.get(0)).success);

        // a user the server doesn't know: its error toast, and the progress shown and hidden again
        prefs.edit().putInt("ntendero", 9).commit();
        events.clear();
        // The dialog validates the input and starts the service; the error appears only once the
        // service has run.
        changePassword("otra", "otra");
        run(shadowOf(app).getNextStartedService());
        assertEquals("Cambio Password: " + app.getString(R.string.error_datos), ShadowToast.getTextOfLatestToast());
        // The order matters: progress is shown, then hidden, then the MessageEvent carries the
        // error toast.
        assertEquals("ShowProgressEvent HideProgressEvent MessageEvent", names(events));
        assertFalse(progressShown());
    }

    private static String names(List<Object> events) {
        StringBuilder s = new StringBuilder();
        // Simple class names are joined with single spaces and no leading space; two events give
        // "ShowProgressEvent HideProgressEvent".
        for (Object e : events) s.append(s.length() == 0 ? "" : " ").append(e.getClass().getSimpleName());
        return s.toString();
    }

    @Test
    public void theSoundPreferenceSilencesTheNotices() throws Exception {
        launch(R.id.navigation_settings);
        // A push with code "50" leaves notification id 1; with the preference at its default, that
        // notification carries a sound.
        assertNotNull(pushNotice("50").sound);
        // Tapping the switch row stores false under "sonido", and the next push with the same code
        // then posts no sound.
        tap("sonido");
        assertFalse(prefs.getBoolean("sonido", true));
        assertNull(pushNotice("50").sound);
    }

    /** The notice that a push with this code leaves. */
    private Notification pushNotice(String code) throws Exception {
        // The intent has the Firebase messaging action and an explicit class, so runService
        // delivers it to MarchanteTGCMListenerService.
        run(new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MarchanteTGCMListenerService.class).putExtra("code", code));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void aboutShowsTheTokenIdAndThePrivacyText() {
        launch(R.id.navigation_acercade);
        assertEquals("abcd-wxyz-0003P", ((TextView) main.findViewById(R.id.tvIdentity)).getText().toString());
        // the stand-in's address is not the development server's, so this counts as production
        assertEquals(View.GONE, main.findViewById(R.id.tvVersion).getVisibility());

        // The privacy button replaces the About content; pressing back must bring About back
        // instead of finishing the activity.
        main.findViewById(R.id.btprivacy).performClick();
        idle();
        assertTrue(main.findViewById(R.id.tvPrivacidad).isShown());
        main.onBackPressed();
        idle();
        assertNull(main.findViewById(R.id.tvPrivacidad));
        assertTrue(main.findViewById(R.id.tvIdentity).isShown());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheStorePage() throws Exception {
        // the same version, and a version that is no number, offer nothing
        for (String data : new String[] {"current", "noversion"}) {
            // Each data file gets its own server and launch. The server is stopped inside the loop
            // because @After stops only the last one assigned.
            server = new StandInServer("src/test/resources/settings/" + data + ".json");
            launch(0);
            // The first service the launch started is the version check; with these replies it
            // must open no dialog.
            run(shadowOf(app).getNextStartedService());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            server.stop();
        }

        server = new StandInServer("src/test/resources/settings/store.json");
        launch(0);
        Intent check = shadowOf(app).getNextStartedService();
        // The launch must start CheckVersion first, as the loop above also relies on.
        assertEquals(CheckVersion.class.getName(), check.getComponent().getClassName());
        run(check);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.nueva_version_titulo), shadowOf(dialog).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button starts an activity for the market details URI of the app's own
        // package.
        assertEquals(Uri.parse("market://details?id=com.telrivan.marchantetienda"), shadowOf(main).getNextStartedActivity().getData());
    }
}
