/*
 * Checks that a crash is stored locally and then sent. CrashReporter's uncaught-exception handler
 * writes one row to the errores table with the stack trace, device data and the user id from the
 * default preferences. Starting MainActivity with the "errores" extra then starts
 * ErroresSendService. That service sends the pending rows to the StandInServer loaded from
 * store.json, and the table is left empty.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stop() throws Exception {
        // Runs after the test, so the server created in it is shut down before the next test.
        server.stop();
    }

    /**
     * Counts errores rows that match a SQL where clause; a null selection counts every row.
     */
    private int reports(String selection) {
        Cursor c = app.getContentResolver().query(MarchanteProvider.erroresUri, null, selection, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void aCrashIsStoredWithTheDeviceDataAndSentOnTheRestart() throws Exception {
        server = new StandInServer("src/test/resources/push/store.json");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ntendero", 3).putInt("ntienda", 7).commit();
        // Without an AlarmManager the reporter schedules no restart and returns instead of ending the process.
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).removeSystemService(Context.ALARM_SERVICE);
        new CrashReporter(app).uncaughtException(Thread.currentThread(), new IllegalStateException("prueba"));
        // The single row must start with the exception's toString text, carry device fields
        // prefixed "Brand: " and be flagged as pending sync.
        assertEquals(1, reports("id_usuario=3 and stacktrace like 'java.lang.IllegalStateException: prueba%' and brand like 'Brand: %' and e_syncpendiente=1"));

        // the restart it schedules: MainActivity with "errores" starts the sending
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("errores", true)).setup();
        // Takes the service intent that MainActivity started during setup.
        Intent send = shadowOf(app).getNextStartedService();
        assertEquals(ErroresSendService.class.getName(), send.getComponent().getClassName());
        // create() only runs onCreate, so the intent has not been handled yet.
        ErroresSendService service = Robolectric.buildIntentService(ErroresSendService.class, send).create().get();
        // The intent is handled by a direct call on another thread, not by the service's own
        // worker.
        StandInServer.runOffMainThread(() -> service.onHandleIntent(send));
        // No rows are left, so the reports the server accepted are deleted from the table.
        assertEquals(0, reports(null));
    }
}
