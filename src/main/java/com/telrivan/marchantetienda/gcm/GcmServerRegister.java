/*
 * Sends the current push token and the stored "ntendero" value to the server on a background
 * worker, and records success in the "tokenstoredserver" preference. The request goes on the
 * shared Volley queue, and the worker blocks on a RequestFuture until the JSON reply or an error
 * arrives. The flag is set only when the reply's "estatus" is "ok".
 */
package com.telrivan.marchantetienda.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.JsonPostRequest;
import com.telrivan.marchantetienda.tools.ServerUrls;
import com.telrivan.marchantetienda.tools.VolleyManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmServerRegister extends IntentService {

    public GcmServerRegister() {
        super("GcmServerRegister");
    }

    protected void onHandleIntent(Intent intent) {

        Locale local= new Locale(getResources().getString(R.string.lenguaje), getResources().getString(R.string.pais));
        // The token is placed under this key by MarchanteTInstanceIDListener.
        String gcmReg=intent.getStringExtra("gcmregidmt");

        final SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
        // This is 0 when no session is saved, and "0" is still sent in that case.
        int ntendero=preferences.getInt("ntendero",0);

        RequestQueue requestQueue=VolleyManager.getInstance(this).getRequestQueue();

        RequestFuture<JSONObject> requestFuture=RequestFuture.newFuture();

        Map<String,String> payload=new HashMap<>();
        payload.put("regid",gcmReg);
        payload.put("idtendero",String.format(local,"%d",ntendero));

        JsonPostRequest request=new JsonPostRequest(ServerUrls.gcmScriptUrl,payload,requestFuture,requestFuture);
        // The timeout starts at 3000 ms and grows by the multiplier 2 on each of the 3 retries:
        // 3000, then 9000, 27000 and 81000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(3000,3,2));

        requestQueue.add(request);

        try{
            // Blocking is allowed here because IntentService runs this method on a worker thread.
            // A failed request arrives as ExecutionException and leaves the flag untouched.
            JSONObject response = requestFuture.get();
            String estatus=response.getString("estatus");
            if(estatus.equals("ok")){
                SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getApplication()).edit();
                editor.putBoolean("tokenstoredserver",true);
                editor.apply();
            }
        } catch (InterruptedException | ExecutionException | JSONException e) {}
    }
}
