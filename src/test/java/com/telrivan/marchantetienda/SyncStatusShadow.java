/*
 * Robolectric shadow for ContentResolver that fills in the sync-status calls and widens change
 * notices. Added listeners go into a static list that a test can walk to fire onStatusChanged;
 * remove drops one by its handle, which is the listener itself; isSyncPending is always false.
 * notifyChange runs the normal delivery and then also dispatches to each registered observer whose
 * URI lies below the notified one.
 */
package com.telrivan.marchantetienda;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.SyncStatusObserver;
import android.database.ContentObserver;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The sync status calls that Robolectric leaves out (the device's sync manager): listeners are kept so a test can tell them of a change; no sync is ever pending. And the device's rule that a change notice also reaches the observers of the URIs under the one notified. */
@Implements(ContentResolver.class)
public class SyncStatusShadow extends ShadowContentResolver {
    /**
     * Static, so its entries last across tests in the same JVM unless a test clears it.
     */
    public static final List<SyncStatusObserver> observers = new ArrayList<>();

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        observers.add(callback);
        return callback;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
        observers.remove(handle);
    }

    @Implementation
    protected static boolean isSyncPending(Account account, String authority) {
        return false;
    }

    /** As on a device: the sync's notice on the provider's root (REFRESH_URI) reaches the live lists on the URIs under it; Robolectric tells only those at or above it. */
    @Implementation
    protected void notifyChange(Uri uri, ContentObserver observer, int flags) {
        super.notifyChange(uri, observer, flags);
        for (Object entry : ReflectionHelpers.<List<Object>>getStaticField(ShadowContentResolver.class, "contentObservers")) {
            Uri under = ReflectionHelpers.getField(entry, "uri");
            // Matching on the URI plus a slash picks only strict descendants: a notice on a path
            // reaches that path followed by /5, but not a sibling whose name merely starts with
            // it, nor the path itself, which super already handled.
            if (under.toString().startsWith(uri + "/")) ReflectionHelpers.<ContentObserver>getField(entry, "observer").dispatchChange(false, under);
        }
    }
}
