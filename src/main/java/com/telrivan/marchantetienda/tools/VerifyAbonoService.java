/*
 * Background worker that asks the server to confirm a payment for an order and, on success,
 * records it locally. onHandleIntent shows progress and calls requestVerification, which blocks on
 * a Volley future and leaves the server's "detalle" text in the detalle field. It then writes that
 * text to the order row, drops the order's 'R' status rows and posts a result message before
 * hiding progress.
 */
package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.ContentResolver;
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

public class VerifyAbonoService extends IntentService {
    private BusHolder eventBus;
    /**
     * Shared between requestVerification and onHandleIntent. It is reset to empty before each
     * request so a previous intent's value is never written.
     */
    String detalle;
    public VerifyAbonoService() {
        super("VerifiyAbonoService");
    }

    private void showMessage(String msg){
        DetallePresenter.Payload payload = new DetallePresenter.Payload(msg);
        eventBus.post(payload);
    }

    /**
     * Returns 1 only when the reply has estatus "ok" and a "detalle" string. Network, interruption
     * and parse failures all give 0.
     */
    private int requestVerification(int pedidoid, Context ctx){
        int result;
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        Map<String,String> params = new HashMap<>();
        params.put("id",String.format(Locale.US,"%d",pedidoid));
        JsonPostRequest newPostRequest = new JsonPostRequest(ServerUrls.pedidoAccaScriptUrl, params, future, future);
        VolleyManager.getInstance(ctx).getRequestQueue().add(newPostRequest);
        try{
            JSONObject response = future.get();
            if (response.getString("estatus").equals("ok")){
                detalle = response.getString("detalle");
                result = 1;
            } else {
                result = 0;
            }
        } catch (InterruptedException | ExecutionException | JSONException ex){
            result = 0;
        }
        return result;
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        eventBus = ((Aplicacion)getApplication()).getBusHolder();
        eventBus.post(new MainPresenter.ShowProgressEvent());
        int pedidoid = intent.getIntExtra("vidpedido",0);
        detalle = "";
        if (requestVerification(pedidoid, getApplicationContext())==1) {
            ContentValues values = new ContentValues();
            values.put("pagodata", detalle);
            values.put("verificacion", 1);
            // For order 42 this selects "id=42", and the next selection is "idpedido = 42 AND
            // estatus = 'R'".
            String selection = "id=" + pedidoid;
            ContentResolver cr = getApplicationContext().getContentResolver();
            cr.update(MarchanteProvider.pedidoUri, values, selection, null);

            selection = "idpedido = " + pedidoid + " AND estatus = 'R'";
            cr.delete(MarchanteProvider.estatusUri,selection,null);
            showMessage(getResources().getString(R.string.verificacionexitosa));
        } else {
            showMessage(getResources().getString(R.string.verificacionfallida));
        }
        // Posted after both branches, so the progress shown at the start is hidden whether
        // verification succeeded or not.
        eventBus.post(new MainPresenter.HideProgressEvent());
    }
}
