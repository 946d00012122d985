/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (no version of the Firebase
 * libraries that still has FirebaseInstanceIdService is served). There is no Google server here:
 * the token is a random UUID that the instance makes once and keeps for the life of the process,
 * so the app's token code (store it, show it, register it on the app's own server) runs.
 * Only the members the app calls are here.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        // Never null here, unlike Firebase, whose getToken() can return null before a token
        // exists.
        return token;
    }
}
