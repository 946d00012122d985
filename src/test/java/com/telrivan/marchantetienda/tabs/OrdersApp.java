/*
 * Test helpers that put the app in the state a logged-in store user sees on the orders tab, then
 * drive it through touches and provider writes. install runs the sync adapter off the main thread
 * so the provider is filled from StandInServer. launch registers ACCOUNT, stores the session
 * preferences, makes io-scheduled work run at once and starts MainActivity. The other helpers find
 * fragments, rows and texts, send taps and pulls, and pop started IntentService intents so a test
 * can run them by hand. The scheduler override and the preferences are global, so launch comes
 * before any UI helper, while install may run before or after it.
 */
package com.telrivan.marchantetienda.tabs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.sync.MarchanteSyncAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static com.telrivan.marchantetienda.StandInServer.idle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as a store user meets the orders tab: the session stored, the store's data installed by the login's sync. */
public final class OrdersApp {
    /**
     * The one account every helper uses: launch registers it and PedidoTest reads sync status
     * under it, so both must name the same Account.
     */
    public static final Account ACCOUNT = new Account("tiendamarchante", "telrivan.com");

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The login's sync (item 1) installs the store, its customers and orders from the stand-in server. */
    public static void install() throws InterruptedException {
        // The sync adapter reads these string extras; param1 carries the same 7 that launch stores
        // under "ntienda".
        Bundle extras = new Bundle();
        extras.putString("item", "1");
        extras.putString("type", "1");
        extras.putString("param1", "7");
        // onPerformSync does network and provider work, so it runs through runOffMainThread; the
        // SyncResult is discarded, so errors counted in it are never checked.
        StandInServer.runOffMainThread(() -> new MarchanteSyncAdapter(app()).onPerformSync(ACCOUNT, extras,
                "com.telrivan.marchantetienda.provider", null, new SyncResult()));
    }

    /** The launcher with a stored session; the Pedidos tab shows. Its background work runs at once, so idle() sees its results. */
    public static MainActivity launch() {
        // Trampoline runs io-scheduled work on the calling thread before the call returns, so the
        // results are in place when idle() returns; the handler is static and stays set until a
        // test replaces it, as DetalleTest does with null.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        // Added before the activity is built, so the account already exists when MainActivity
        // starts.
        AccountManager.get(app()).addAccountExplicitly(ACCOUNT, null, null);
        // commit writes synchronously, so the activity reads these values on its first start.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("ntendero", 3).putInt("ntienda", 7)
                .putBoolean("kuldrawer", true).commit();
        // setup takes the activity through create, start, resume and visible; idle() then runs the
        // queued main-looper tasks so the tab fragments are attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The screen the Pedidos tab shows under the tag. */
    public static Fragment shown(MainActivity main, String tag) {
        // The tab host is found by its tag, then the PedidosTabFragment among its children; the
        // tag is looked up in that fragment's child manager, so a closed screen gives null, which
        // tests assert, and a missing PedidosTabFragment makes get() throw.
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("tiendatabas");
        return tabs.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PedidosTabFragment)
                .findFirst().get().getChildFragmentManager().findFragmentByTag(tag);
    }

    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sets the columns (name, value, …) of the orders selected, as the app's own writes do. */
    public static void set(String selection, Object... pairs) {
        ContentValues values = new ContentValues();
        // Reads the pairs two at a time and stores each value as its String.valueOf text, so
        // ("estatus", "S", "tipo", 24) puts estatus "S" and tipo "24"; an odd count throws on the
        // last name.
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        // Going through the ContentResolver notifies pedidoUri observers as the app's own writes
        // do; the selection args are null, so the selection must hold its values inline.
        app().getContentResolver().update(MarchanteProvider.pedidoUri, values, selection, null);
    }

    /** The list's row, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        // RecyclerView only binds holders for positions laid out on screen; scrolling and then
        // idling lays the row out, so findViewHolderForAdapterPosition is not null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row whose view shows the text, or null. */
    public static View rowWith(RecyclerView list, int id, String text) {
        // Scrolls to each position in turn from the top, so the first matching row is returned.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            if (text.equals(text(row, id))) return row;
        }
        return null;
    }

    /** A finger's tap on the list's row. */
    public static void tap(RecyclerView list, int position) {
        tap(list, row(list, position));
    }

    /** A finger's tap on a view that the list shows. */
    public static void tap(View list, View where) {
        // Both events share this down time, as one gesture needs.
        long now = SystemClock.uptimeMillis();
        // Touches 5 px inside the row's top-left corner, in the list's own coordinates; a down and
        // an up at the same point 50 ms apart count as a click, not a scroll or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, where.getLeft() + 5, where.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, where.getLeft() + 5, where.getTop() + 5, 0));
        idle();
    }

    /** A finger's pull down the list: the spinner shows; then, as the layout does once the spinner has slid in (frames that Robolectric doesn't draw), the app's listener is told. */
    public static void pull(SwipeRefreshLayout swipe) {
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Twenty moves from y 40 to 800, each 40 ms later, pull well past the distance the layout
        // needs to start refreshing.
        for (int y = 40; y <= 800; y += 40) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        assertTrue(swipe.isRefreshing());
        // The support SwipeRefreshLayout keeps its listener in the private mListener; calling it
        // here does what the layout would do when the spinner animation ends.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** A sync's end (its notice on REFRESH_URI) has the live list read again, its query on a thread of its own as on a phone: the rows (the adapter's field) must change on the main thread only, where the list reads them. */
    public static void assertRereadOnMainThread(RecyclerView list, String rows) throws InterruptedException {
        // Thread-safe, because clear may be called on a worker thread while the test thread reads
        // the list.
        List<String> writers = new CopyOnWriteArrayList<>();
        // Replaces the adapter's list field, named by rows, with a copy that records the current
        // thread on each clear(), so a reread is detected when that list is cleared.
        ReflectionHelpers.setField(list.getAdapter(), rows, new ArrayList<Object>(ReflectionHelpers.<List<Object>>getField(list.getAdapter(), rows)) {
            @Override
            public void clear() {
                writers.add(Thread.currentThread().getName());
                super.clear();
            }
        });
        app().getContentResolver().notifyChange(MarchanteProvider.REFRESH_URI, null, false);
        // Waits for at least one clear, which also lets the query on the other thread finish.
        StandInServer.idleUntil(() -> !writers.isEmpty());
        // Every recorded clear must be on the main looper's thread; the failure message lists the
        // threads that cleared.
        assertTrue(writers.toString(), writers.stream().allMatch(Looper.getMainLooper().getThread().getName()::equals));
    }

    /** The intent of the next start of a service of that class (the others started before it are passed over). */
    public static Intent started(Class<? extends IntentService> type) {
        Intent intent;
        do {
            // getNextStartedService removes the intent from the queue, so intents skipped here are
            // gone for later calls; null means no service of this type was started, and the assert
            // fails.
            intent = shadowOf(app()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** Runs the service of that class that the app started, as the system would; gives its intent. */
    public static Intent runService(Class<? extends IntentService> type) throws Exception {
        Intent intent = started(type);
        // Runs the service with that intent, then idle() delivers any results it posted to the
        // main thread.
        StandInServer.runService(intent);
        idle();
        return intent;
    }
}
