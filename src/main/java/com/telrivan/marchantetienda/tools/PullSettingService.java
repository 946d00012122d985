package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.RequestFuture;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * For each puesto, fetches its settings from the server and writes them into the local settings
 * row with the same id.
 */
public class PullSettingService extends IntentService {
	public PullSettingService() {
		super("PullSettingService");
	}

	@Override
    protected void onHandleIntent(Intent intent) {
        /*
         * Consultamos las settings del server (iva, mensajeria) con el id de puesto
         * obtenido del provider de puestos
         * */
        // Obtenemos un ContentResolver, el punto de acceso a nuestro Provider de Datos
		ContentResolver contentresolver = getApplicationContext().getContentResolver();

        // Hacemos una consulta a la base de datos para obtener solo los id de puesto
        String[] projectionPuesto = { "id" };

        // Puestos are processed in ascending id order, one after another, each blocking until
        // answered.
        Cursor c = contentresolver.query(MarchanteProvider.puestoUri, projectionPuesto, null, null, "id ASC");

        // Si encontramos datos entramos al bloque
        while (c != null && c.moveToNext()) {
            // Recuperamos en id_puesto del cursor obteniendo el valor de su columna unica
            int id_puesto = c.getInt(0);

            // Creamos la url que vamos a consultar
            String settingsurl = ServerUrls.settingsUrl + '/' + String.format(Locale.US, "%d", id_puesto);
			// Example: id 7 requests settingsUrl + "/7". Locale.US keeps the digits ASCII.
			RequestFuture<JSONArray> futureRequest = RequestFuture.newFuture();
			JsonArrayRequest pullRequest = new JsonArrayRequest(settingsurl, futureRequest, futureRequest);
			VolleyManager.getInstance(getApplicationContext()).getRequestQueue().add(pullRequest);

            // Only the first object of the reply array is read; an empty array throws
            // JSONException and skips this puesto.
            try {
                // Hasta que el future devuelva la respuesta el servicio espera, fuera del hilo principal
                JSONArray response = futureRequest.get();

                // Lo primero que haremos sera recuperar el unico JSONObject dentro del Array
                JSONObject single = response.getJSONObject(0);

                // Preparamos los datos para la actualizacion en la tabla de settings
                ContentValues data = new ContentValues();
                // All values are gathered before the update, so a missing key throws JSONException
                // before anything is written, and that puesto keeps its old settings.
                data.put("idpuesto", id_puesto);

                // Los valores de los JSON sirven para cargarlos en las columnas respectivas
                data.put("iva", single.getInt("iva"));
                // mensajeria is stored as a decimal; the other fields are read as integers.
                data.put("mensajeria", single.getDouble("mensajeria"));
                data.put("aprobacion", single.getInt("aprobacion"));
                data.put("entrega", single.getInt("entrega"));
                data.put("fiscal", single.getInt("fiscal"));
                data.put("pago", single.getInt("pago"));

                // La actualizacion se hace a traves del ContentResolver
                contentresolver.update(
					ContentUris.withAppendedId(
						MarchanteProvider.settingUri,
						id_puesto
					),
					data,
                    null,
                    null
                );

            } catch (InterruptedException | ExecutionException | JSONException e) {
                // Se ignoran los errores; el puesto queda sin actualizar
            }
        }

        if (c != null) {
            c.close();
        }
    }
}
