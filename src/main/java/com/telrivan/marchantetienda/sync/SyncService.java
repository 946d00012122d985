/*
 * Bound service that hands Android the binder of one MarchanteSyncAdapter shared by every instance
 * in the process, built lazily under a static lock in onCreate so it is created only once; onBind
 * relies on onCreate having run first.
 */
package com.telrivan.marchantetienda.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {

    private static MarchanteSyncAdapter syncAdapter = null;

    private static final Object lock = new Object();

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        synchronized (lock) {
            if (null == syncAdapter) {
                // Built with the application context, so the static adapter holds no reference to
                // this service instance.
                syncAdapter = new MarchanteSyncAdapter(getApplicationContext());
            }
        }
    }
}
