/*
 * Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a message built from the
 * bundle it arrived in. getData() gives its string entries except the keys Firebase reserves
 * (google.*, gcm.*, from, message_type, collapse_key), as Firebase does.
 * Only the members the app calls are here.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Map<String, String> getData() {
        // A new map is built on every call, where Firebase builds the map once and returns that
        // same map.
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
