/*
 * Background worker that sends a new password for a shopkeeper id to the password-change script
 * and reports the outcome over the application's event bus. It shows a progress indicator and
 * blocks on a Volley RequestFuture until the server answers. It then hides progress and posts a
 * message chosen by the reply's "estatus" field. IntentService runs each intent on its own worker
 * thread, one at a time, so the blocking wait never holds the main thread.
 */
package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainPresenter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNewPasswordService extends IntentService {
    BusHolder eventBus;
    public PushNewPasswordService() {
        super("PushNewPasswordService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        eventBus = ((Aplicacion)getApplication()).getBusHolder();
        eventBus.post(new MainPresenter.ShowProgressEvent());
        // A missing "bdtendero" extra gives id 0, which is still sent.
        int tenderoid = intent.getIntExtra("bdtendero",0);
        String passwd = intent.getStringExtra("bdpassword");
        RequestQueue requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
        // The future serves as both success and error listener, so a network or parse error
        // surfaces from get() as ExecutionException.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        Map<String,String> params = new HashMap<>();
        // Locale.US keeps the id in ASCII digits whatever the device locale.
        params.put("id",String.format(Locale.US,"%d",tenderoid));
        params.put("cadena",passwd);
        JsonPostRequest newPostRequest = new JsonPostRequest(ServerUrls.cchainScriptUrl, params, future, future);
        requestQueue.add(newPostRequest);
        try{
            JSONObject response = future.get();
            eventBus.post(new MainPresenter.HideProgressEvent());
            if (response.getString("estatus").equals("ok")){
                eventBus.post(new MainPresenter.MessageEvent(getResources().getString(R.string.passwordcambiado)));
            } else {
                eventBus.post(new MainPresenter.MessageEvent("Cambio Password: " + getResources().getString(R.string.error_datos)));
            }
            return;
        } catch (InterruptedException | ExecutionException ex1){
            eventBus.post(new MainPresenter.HideProgressEvent());
            eventBus.post(new MainPresenter.MessageEvent("Cambio Password: " + getResources().getString(R.string.error_internet)));
            return;
        } catch (JSONException ex2){
            eventBus.post(new MainPresenter.MessageEvent("Cambio Password: " + getResources().getString(R.string.error_datos)));
            return;
        }
    }
}
