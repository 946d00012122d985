/*
 * Test helper around a Node server process and Robolectric's main looper. The constructor starts
 * node on a data file, blocks until the first output line reads listening and registers a shutdown
 * hook; stop() kills the process and waits for it to exit. The static helpers keep idling the main
 * looper while work runs on another thread or time passes, so callbacks posted there, such as
 * Volley's responses, are delivered during the wait.
 */
package com.telrivan.marchantetienda;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server (stubs/server/server.js) with a data file (a path from the project's folder), and the main looper kept running while the app works off it. */
public final class StandInServer {
    private final Process process;

    public StandInServer(String dataFile) throws Exception {
        // redirectErrorStream merges stderr into stdout, so an early error message would be read
        // as the first line and fail the listening check.
        ProcessBuilder builder = new ProcessBuilder("node", "stubs/server/server.js", dataFile).redirectErrorStream(true);
        // the loopback address that the setting marchante.server points the app at
        builder.environment().put("HOST", System.getProperty("marchante.server", "http://127.0.0.1").replace("http://", ""));
        process = builder.start();
        // The hook kills the process even when a test never reaches stop().
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // readLine blocks until the first line arrives; if the process exits first it returns null
        // and the assertion fails.
        assertEquals("listening", new BufferedReader(new InputStreamReader(process.getInputStream())).readLine());
    }

    public void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }

    /** Runs the work on another thread, as the system runs a sync or an IntentService, while Volley's answers reach the main looper. */
    public static void runOffMainThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // Draining the main looper alternates with a 10 ms join, so callbacks the worker posts
        // there run while the worker is still waiting for them.
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the service that the intent names as the system runs an IntentService: onHandleIntent off the main thread. A failure fails the test instead of reaching the app's crash reporter, which would end the JVM. */
    public static void runService(Intent intent) throws Exception {
        runService(Robolectric.buildIntentService(
                Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class), intent).create().get(), intent);
    }

    /** Runs the intent on a service that has run before, as the system hands an IntentService the next start in its queue. */
    public static void runService(IntentService service, Intent intent) throws Exception {
        Method onHandleIntent = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        // A one-slot array lets the lambda hand a caught throwable back out, since captured locals
        // must be effectively final.
        Throwable[] failure = new Throwable[1];
        runOffMainThread(() -> {
            try {
                onHandleIntent.invoke(service, intent);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        // An exception thrown by the service arrives wrapped in InvocationTargetException by
        // Method.invoke.
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    /** Runs the main looper through a second of the app's time. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets a drawer or pager slide: its animation moves on each frame that draws it. */
    public static void slide(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Forty steps of 20 ms move the looper clock 800 ms, drawing the decor view after each
        // step.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Keeps the main looper running until the condition holds (ten seconds at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time; sleeping 10 ms between drains lets other threads
        // progress, and the final assertion fails if ten seconds pass first.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
