/*
 * Runs when the push token changes. It saves the new token under "actualtoken", marks
 * "tokenstoredshared" false, and hands the token to GcmServerRegister, which reports it to the
 * server.
 */
package com.telrivan.marchantetienda.gcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MarchanteTInstanceIDListener extends FirebaseInstanceIdService {
    @Override
    public final void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getApplication()).edit();
        editor.putBoolean("tokenstoredshared",false);
        editor.putString("actualtoken",token);
        editor.apply();
        Intent mIntent=new Intent(getApplicationContext(), GcmServerRegister.class);
        // This key must match the one GcmServerRegister reads.
        mIntent.putExtra("gcmregidmt",token);
        getApplication().startService(mIntent);
    }
}
