/*
 * Uploads locally logged error reports. It queries the errores table for rows pending sync and
 * posts each row's fields to the error-log URL through the shared Volley queue. It then blocks on
 * a RequestFuture for the reply and deletes the row only when the server answers with estatus
 * "ok". Any failure leaves the row in place for a later run.
 */
package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.RequestFuture;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ErroresSendService extends IntentService {

    public ErroresSendService() {
		super("ErroresSendService");
	}

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null projection returns every column, and the selection keeps only rows flagged
        // e_syncpendiente = 1.
        Cursor cur = getApplicationContext().getContentResolver().query(MarchanteProvider.erroresUri, null, "e_syncpendiente = 1", null, null);

        if (cur != null) {
            // The cursor is closed in both branches; the loop is skipped when nothing is pending.
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    //Obtenemos los datos a enviar
                    int idusuario = cur.getInt(cur.getColumnIndex("id_usuario"));
                    String inserttime = cur.getString(cur.getColumnIndex("fecha"));
                    String stackTrace = cur.getString(cur.getColumnIndex("stacktrace"));
                    String brand = cur.getString(cur.getColumnIndex("brand"));
                    String device = cur.getString(cur.getColumnIndex("device"));
                    String model = cur.getString(cur.getColumnIndex("model"));
                    String id = cur.getString(cur.getColumnIndex("id"));
                    String product = cur.getString(cur.getColumnIndex("product"));
                    String sdk = cur.getString(cur.getColumnIndex("sdk"));
                    String lanzamiento = cur.getString(cur.getColumnIndex("lanzamiento"));
                    String incremental = cur.getString(cur.getColumnIndex("incremental"));
                    String marchanteversion = cur.getString(cur.getColumnIndex("marchanteversion"));

                    // Preparamos la solicitud para enviar los datos al servidor
                    Map<String, String> params = new HashMap<>();

                    // Locale.US keeps the id digits ASCII; for example, user 42 is sent as "42".
                    params.put("id_usuario", String.format(Locale.US, "%d", idusuario));
                    params.put("fecha", inserttime);
                    params.put("stacktrace", stackTrace);
                    params.put("brand", brand);
                    params.put("device", device);
                    params.put("model", model);
                    params.put("id", id);
                    params.put("product", product);
                    params.put("sdk", sdk);
                    params.put("lanzamiento", lanzamiento);
                    params.put("incremental", incremental);
                    params.put("marchanteversion", marchanteversion);

                    //Manejamos la respuesta del envio con este futuro
                    RequestQueue queue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
                    RequestFuture<JSONObject> future = RequestFuture.newFuture();
                    // The future acts as both the success and the error listener, so get() returns
                    // the parsed JSON or throws ExecutionException wrapping the Volley error.
                    JsonPostRequest request = new JsonPostRequest(ServerUrls.errorLogScriptUrl, params, future, future);
                    queue.add(request);

                    // get() without a timeout blocks this worker thread until Volley delivers a
                    // reply or an error, so rows are sent one at a time. A failed send, an
                    // unreadable reply or a missing estatus key leaves the row pending, and the
                    // loop moves on to the next row.
                    try {
                        // Esperar la respuesta
                        JSONObject response = future.get();

                        // Una vez recibida la respuesta, la interpretamos
                        String estatus = response.getString("estatus");

                        // Si no hubo problemas en la comunicacion, preparamos el delete de la tabla de errores local
                        if (estatus.equals("ok")) {
                            // The row is matched by the user id and timestamp read above, with the
                            // timestamp inlined in quotes; any other row with the same pair is
                            // deleted too.
                            String wherestr = "id_usuario = " + idusuario + " AND fecha = '" + inserttime + "'";
                            getApplicationContext().getContentResolver().delete(MarchanteProvider.erroresUri, wherestr, null);
                        }

                    } catch (InterruptedException | ExecutionException | JSONException e) {
                        // Se ignoran los errores
                    }
                }
                cur.close();
            }
            else {
                cur.close();
            }
        }
    }
}
