/*
 * Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService. A message
 * reaches the service as its start intent (action com.google.firebase.MESSAGING_EVENT), whose
 * extras are the message's data map; onMessageReceived gets it on a worker thread, as in Firebase.
 * Only the members the app calls are here.
 */
package com.google.firebase.messaging;

import android.app.IntentService;
import android.content.Intent;

public class FirebaseMessagingService extends IntentService {

    public FirebaseMessagingService() {
        super("FirebaseMessagingService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // Any start intent becomes a message, whatever its action, unlike Firebase.
        onMessageReceived(new RemoteMessage(intent.getExtras()));
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
