/*
 * Bound service that creates a SyncAuthenticator in onCreate and returns that authenticator's
 * binder on each bind; Android runs onCreate before onBind, so the field is set when read.
 */
package com.telrivan.marchantetienda.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {

    private SyncAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        this.authenticator = new SyncAuthenticator(this);
    }
}
