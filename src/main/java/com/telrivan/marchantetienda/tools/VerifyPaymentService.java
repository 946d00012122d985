/*
 * Background worker that checks a payment code for an order against the server and marks the order
 * verified when they match. onHandleIntent shows progress and calls verifyPayment with the
 * "vidpedido" and "vicode" extras. On success it stores the code as pagodata with verificacion 1.
 * It then posts a result message through DetallePresenter.Payload and hides progress at the end.
 */
package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.android.volley.toolbox.RequestFuture;
import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainPresenter;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tabs.detalle.DetallePresenter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPaymentService extends IntentService {
    private BusHolder eventBus;
    public VerifyPaymentService() {
        super("VerifiyPaymentService");
    }

    /**
     * Blocks the calling thread until Volley delivers, and Volley delivers on the main thread, so
     * this must be called from a worker thread such as onHandleIntent. Returns 1 only if estatus
     * is "ok" and the server's "detalle" equals code exactly. An unknown order, a different code
     * or any failure gives 0.
     */
    public static int verifyPayment(int pedidoid, String code, Context ctx){
        int result;
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        Map<String,String> params = new HashMap<>();
        params.put("id",String.format(Locale.US,"%d",pedidoid));
        JsonPostRequest newPostRequest = new JsonPostRequest(ServerUrls.pedidoAccScriptUrl, params, future, future);
        VolleyManager.getInstance(ctx).getRequestQueue().add(newPostRequest);
        try{
            JSONObject response = future.get();
            if (response.getString("estatus").equals("ok")){
                result = code.equals(response.getString("detalle")) ? 1:0;
            } else {
                result = 0;
            }
        } catch (InterruptedException | ExecutionException | JSONException ex){
            result = 0;
        }
        return result;
    }

    private void showMessage(String msg){
        DetallePresenter.Payload payload = new DetallePresenter.Payload(msg);
        eventBus.post(payload);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        eventBus = ((Aplicacion)getApplication()).getBusHolder();
        eventBus.post(new MainPresenter.ShowProgressEvent());
        int pedidoid = intent.getIntExtra("vidpedido",0);
        String code = intent.getStringExtra("vicode");
        if (verifyPayment(pedidoid,code,getApplicationContext())==1) {
            ContentValues values = new ContentValues();
            values.put("pagodata", code);
            values.put("verificacion", 1);
            // Only the order row is updated here; unlike VerifyAbonoService, no status rows are
            // removed.
            String selection = "id=" + pedidoid;
            getApplicationContext().getContentResolver().update(MarchanteProvider.pedidoUri, values, selection, null);
            showMessage(getResources().getString(R.string.verificacionexitosa));
        } else {
            showMessage(getResources().getString(R.string.verificacionfallida));
        }
        eventBus.post(new MainPresenter.HideProgressEvent());
    }
}
