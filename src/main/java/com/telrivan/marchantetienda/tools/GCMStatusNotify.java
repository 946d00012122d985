package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.RequestFuture;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class GCMStatusNotify extends IntentService {
    public GCMStatusNotify() {
        super("GCMStatusNotify");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //Formamos la peticion de status con los datos del GCM enviado por el server
        Map<String, String> params = new HashMap<>();

        // Missing int extras become "0"; missing string extras put null values into the map.
        params.put("idpedido", String.format(Locale.US, "%d", intent.getIntExtra("gcmidpedido", 0)));
        params.put("code", String.format(Locale.US, "%d", intent.getIntExtra("gcmcode", 0)));
        params.put("sequence", intent.getStringExtra("gcmseq"));
        params.put("mensaje", intent.getStringExtra("gcmmsg"));

        //Obtenemos la instancia de Volley y su cola de requests
        RequestQueue queue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();

        //Manejamos la respuesta del envio con este futuro
        RequestFuture<JSONObject> future = RequestFuture.newFuture();

        //Preparamos el request con los parametros que recuperamos del GCM con el futuro
        //para poder manejar la respuesta por separado
        JsonPostRequest request = new JsonPostRequest(ServerUrls.gcmStatusScriptUrl, params, future, future);
        queue.add(request);

        // Waiting keeps the work on this worker thread until the post completes or fails. The
        // reply body is not read, and a failure is dropped without a retry.
        try {
            // Esperar la respuesta; el contenido no se procesa
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            // Error al recibir la respuesta, ignorado
        }
    }
}
