/*
 * Uncaught-exception handler that records a crash and then restarts the app. It turns the
 * throwable's stack trace and the device's Build fields into labelled strings. It stores them as
 * one row through the errores provider URI, together with the ntendero value, a timestamp and a
 * version string. It then schedules MainActivity with the errores extra and ends the process. The
 * fields hold values only during a single call.
 */
package com.telrivan.marchantetienda.tools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Context context;
    private String stackTrace;
    private String brand, device, model, buildId, product, sdk, release, incremental;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {

        // Printing into a StringWriter captures the full trace as text, including causes.
        StringWriter stringWriter = new StringWriter();
        e.printStackTrace(new PrintWriter(stringWriter));
        stackTrace = stringWriter.toString();
        // Each device value keeps its label in the stored text; for example, SDK: followed by the
        // API level number.
        brand = "Brand: "+ Build.BRAND;
        device = "Device: "+ Build.DEVICE;
        model = "Model: "+ Build.MODEL;
        buildId = "Id: "+ Build.ID;
        product = "Product: "+ Build.PRODUCT;
        sdk = "SDK: "+ Build.VERSION.SDK_INT;
        release = "Release: "+ Build.VERSION.RELEASE;
        incremental = "Incremental: "+ Build.VERSION.INCREMENTAL;

        // Guarda el stackTrace, el usuario, la fecha y los datos del dispositivo
        int ntendero = AppUtils.getPrefInt("ntendero",context.getApplicationContext());
        String datetime;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        datetime = df.format(c.getTime());
        ContentValues cv = new ContentValues();
        cv.put("id_usuario", ntendero);
        cv.put("fecha", datetime);
        cv.put("stacktrace", stackTrace);
        cv.put("brand", brand);
        cv.put("device", device);
        cv.put("model", model);
        cv.put("id", buildId);
        cv.put("product", product);
        cv.put("sdk", sdk);
        cv.put("lanzamiento", release);
        cv.put("incremental", incremental);
        // The version string joins getTokenId with the app_version_name resource, after removing
        // the app's name text from that resource. This ties the crash to the user identifier, the
        // server type and the build.
        cv.put("marchanteversion", AppUtils.getTokenId(context.getApplicationContext()) +"-"+ context.getApplicationContext().getResources().getString(R.string.app_version_name).replace("Marchante Tienda",""));
        context.getContentResolver().insert(MarchanteProvider.erroresUri, cv);

        Intent restartIntent = new Intent(context.getApplicationContext(), MainActivity.class);
        restartIntent.putExtra("errores", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // The restart is scheduled 50 ms ahead on the wall clock, and then System.exit(2) ends
            // the process, so the alarm starts a new process with the errores extra.
            // FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent with request
            // code 0.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 50, pendingIntent);
            System.exit(2);
        }
    }
}
