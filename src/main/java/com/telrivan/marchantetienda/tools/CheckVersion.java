package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.RequestFuture;

import com.telrivan.marchantetienda.Aplicacion;

import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;

public class CheckVersion extends IntentService {

    public CheckVersion() {
        super("CheckVersion");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Stays 0 if the package lookup fails, and 0 later suppresses the notification.
        int version = 0;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            // No necesita ser manejado cuando obtenemos la version
        }

        // Mandamos la solicitud de version al server
        RequestFuture<JSONArray> updateRequestFuture = RequestFuture.newFuture();
        JsonArrayRequest updateVersionRequest = new JsonArrayRequest(ServerUrls.marchanteDataUrl, updateRequestFuture, updateRequestFuture);

        // Colocamos el updateRequest en la cola de solicitudes de Volley
        VolleyManager.getInstance(getApplicationContext()).getRequestQueue().add(updateVersionRequest);

        // Esperamos un respuesta
        try {
            // Blocks this worker thread until Volley answers or fails; failures arrive as
            // ExecutionException.
            JSONArray updateResponse = updateRequestFuture.get();

            // Only the versionT string of the first array element is read. Example: with installed
            // 12, a server value of "15" posts UpdateAvailableEvent, while "12" posts nothing.
            int updversion = Integer.parseInt(updateResponse.getJSONObject(0).getString("versionT"));

            // Si la version actual es 0 (error al obtener la version) anulamos la notificacion
            if (version != 0) {
                // Solo se notifica si la version del server es mayor
                if (version < updversion) {
                    Aplicacion app = (Aplicacion) getApplicationContext().getApplicationContext();
                    app.getBusHolder().post(new UpdateAvailableEvent());
                }
            }

        } catch (InterruptedException | ExecutionException | JSONException | NumberFormatException e) {
            //Si no obtuvo una respuesta de la actualizacion continuamos, solo se perdera el aviso
        }
    }

    // Eventos del Bus
    public static final class UpdateAvailableEvent {
    }

}
