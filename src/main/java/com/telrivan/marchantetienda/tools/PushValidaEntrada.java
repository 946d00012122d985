/*
 * Background login check that posts the email, password and stored push token to the login script
 * and waits for the JSON reply on the IntentService worker thread. It then publishes a LoginResult
 * on the event bus. On success the result carries the shopkeeper id, stall id and name from the
 * reply, plus the email used. Every other outcome carries zeros, nulls and a localized error text,
 * so subscribers branch on success.
 */
package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class PushValidaEntrada extends IntentService {
    BusHolder eventBus;
    public PushValidaEntrada() {
        super("PushValidaEntrada");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An empty string is sent when no token has been stored yet.
        String token = sharedPrefs.getString("actualtoken","");
        String email_actual = intent.getStringExtra("login_email");
        String passwd_actual = intent.getStringExtra("login_passwd");

        RequestQueue requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        Map<String,String> params = new HashMap<>();
        params.put("email",email_actual);
        params.put("passwd",passwd_actual);
        params.put("gcmid",token);
        JsonPostRequest postRequest = new JsonPostRequest(ServerUrls.loginScriptUrl, params, future, future);
        int socketTimeout = 3000; // 3 seconds
        // Volley grows the timeout by the multiplier on each retry: 3000 ms first, then 9000,
        // 27000 and 81000 over the three retries. A silent server may therefore take about two
        // minutes to fail.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 3, 2.0f);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
        eventBus = ((Aplicacion)getApplication()).getBusHolder();

        try{
            JSONObject response = future.get();
            // Any status other than "ok" is treated as an unknown user. A missing field in an "ok"
            // reply throws JSONException and becomes the generic validation error instead.
            if (response.getString("estatus").equals("ok")){
                int tenderoid = response.getInt("tendero");
                int puestoid = response.getInt("puesto");
                String tiendero_nombre = response.getString("nombre");
                eventBus.post(
                        new LoginResult(tenderoid,puestoid,tiendero_nombre,email_actual,true,null));
            } else {
                eventBus.post(
                        new LoginResult(0,
                                0,
                                null,
                                null,
                                false,
                                getResources().getString(R.string.validacion_usuarionoencontrado)));
            }
        } catch (InterruptedException | ExecutionException | JSONException ex){
            eventBus.post(new LoginResult(0,
                            0,
                            null,
                            null,
                            false,
                            getResources().getString(R.string.validacion_error)));
        }
    }

    /**
     * Event object posted on the bus. Its fields are public so subscribers read them directly, and
     * success is boxed but this service always passes a literal true or false.
     */
    public static final class LoginResult {
        public int tenderoId;
        public int puestoId;
        public String nombre;
        public String email;
        public Boolean success;
        public String errorMessage;

        LoginResult(int tendero, int puesto, String nombre, String email, Boolean success, String errorMessage){
            this.tenderoId = tendero;
            this.puestoId = puesto;
            this.nombre = nombre;
            this.email = email;
            this.success = success;
            this.errorMessage = errorMessage;
        }
    }
}
