/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService. Started with its
 * intent (action com.google.firebase.INSTANCE_ID_EVENT), it calls onTokenRefresh() on a worker
 * thread, as Firebase does when the token is made or changed.
 * Only the members the app calls are here.
 */
package com.google.firebase.iid;

import android.app.IntentService;
import android.content.Intent;

public class FirebaseInstanceIdService extends IntentService {

    public FirebaseInstanceIdService() {
        super("FirebaseInstanceIdService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // Ignores the intent's action: any start triggers a refresh, unlike Firebase.
        onTokenRefresh();
    }

    public void onTokenRefresh() {
    }
}
