/*
 * Keeps one stall's orders (selected by the npuesto extra) in step between the local content
 * provider and the server, then reports the outcome to the app. onHandleIntent walks the local
 * orders and the server's id/seq list side by side. Server-only orders and orders with a higher
 * server seq are downloaded by syncPedido, which also pulls the stall settings, the customer,
 * articles, statuses and addresses. Orders with a higher local seq are posted by uploadPedido.
 * Every network call blocks on a Volley RequestFuture, and every helper records failures in the
 * shared hasError and errorMessage fields. After the merge, an integer extra decides which bus
 * events to post, whether to start GCMStatusNotify, and whether to show a system notification.
 */
package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.RequestFuture;
import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IntentService hands each intent to onHandleIntent on one worker thread, one at a time, so the
 * blocking future.get() calls below run off the main thread.
 */
public class PullPedidoService extends IntentService {

    /**
     * Assigned at the start of each onHandleIntent, before any helper runs; every helper that
     * reads or writes the provider depends on that order.
     */
    ContentResolver resolver;

    /**
     * Also assigned per intent from VolleyManager; all helpers queue their requests here and then
     * block on the matching future.
     */
    RequestQueue requestQueue;

    /**
     * Set by any helper that fails and never reset until the next intent, so one failure stops the
     * merge loop in onHandleIntent; errorMessage is overwritten by each later failure, so it holds
     * the last one recorded.
     */
    boolean hasError = false;
    String errorMessage = "";

    /**
     * Localized prefixes read from resources per intent; each message is a prefix, a space and a
     * code, e.g. connectionErrorPrefix + " PP005" when the article fetch is interrupted.
     */
    String dataErrorPrefix;
    String connectionErrorPrefix;

    public PullPedidoService() {
        super("PullPedidoService");
    }

    /**
     * Returns the observaciones of a status row matching both idpedido and estatus, or "" when the
     * cursor is null or empty. For idpedido 42 and estatus "Z" the selection is idpedido = 42 and
     * estatus = 'Z'; Locale.US keeps the digits ASCII whatever the device locale.
     */
    private String getObservaciones(int idpedido, String estatus) {

        String rv = "";
        String[] projection = {"observaciones"};
        String selection;

        selection = "idpedido" +
                " = " + String.format(Locale.US, "%d", idpedido) + " and ";
        selection += "estatus" + " = '" + estatus + "'";

        Cursor c = resolver.query(MarchanteProvider.estatusUri, projection, selection, null, null);
        if (c != null && c.getCount() > 0) {
            // Only the first row is read; if several rows share the same estatus, which one wins
            // depends on the provider's default order, since no sort is given.
            c.moveToFirst();
            rv = c.getString(c.getColumnIndex("observaciones"));
            c.close();
        } else {
            if (c != null)
                c.close();
        }

        return rv;
    }

    /**
     * Marker events posted on the application's bus; subscribers tell them apart by type alone.
     */
    public static final class ShowLoadingEvent {}
    public static final class HideLoadingEvent {}
    /**
     * Carries the final errorMessage to subscribers when a sync ends with hasError set.
     */
    public static final class ErrorEvent {
        public String message;
        ErrorEvent(String m) {message = m;}
    }

    /**
     * The application context is cast to Aplicacion to reach its bus, so these helpers only work
     * inside that application class.
     */
    private void showLoading() {
        ((Aplicacion) getApplicationContext()).getBusHolder().post(new ShowLoadingEvent());
    }

    private void hideLoading() {
        ((Aplicacion) getApplicationContext()).getBusHolder().post(new HideLoadingEvent());
    }

    /**
     * Downloads the article lines of one pedido and bulk-inserts them into the detail table,
     * tagging each with idpedido. An empty server list counts as an error (PP009), and so does a
     * bulk insert that reports zero rows (PP008).
     */
    private void loadPedidoArticulos(int idpedido) {

        String url = ServerUrls.detalleUrl + "/" + idpedido;

        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        // The future serves as both success and error listener, so a Volley error comes back from
        // get() as an ExecutionException.
        JsonArrayRequest pedPRequest = new JsonArrayRequest(url, future, future);

        requestQueue.add(pedPRequest);

        try {
            // Blocks this worker thread until Volley delivers either a response or an error for
            // the request.
            JSONArray detallesArray = future.get();
            // The array of values is filled completely before any insert, so a JSONException on
            // any element means no article of this pedido is written.
            ContentValues[] detallesValues = new ContentValues[detallesArray.length()];
            for (int i = 0; i < detallesArray.length(); ++i) {
                JSONObject detalleObject = detallesArray.getJSONObject(i);

                detallesValues[i] = new ContentValues();
                detallesValues[i].put("idpedido", idpedido);
                detallesValues[i].put("idarticulo", detalleObject.getInt("idarticulo"));
                detallesValues[i].put("cantidad", detalleObject.getInt("cantidad"));
                detallesValues[i].put("monto", Float.valueOf(detalleObject.getString("monto")));

            } // for

            if (detallesArray.length() > 0) {
                int insertedRows = resolver.bulkInsert(MarchanteProvider.detalleUri, detallesValues);
                if (insertedRows == 0) {
                    hasError = true;
                    errorMessage = dataErrorPrefix + " PP008";
                }
            } else {
                hasError = true;
                errorMessage = dataErrorPrefix + " PP009";
            }
        } catch (InterruptedException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP005";
        } catch (ExecutionException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP006";
        } catch (JSONException e) {
            hasError = true;
            errorMessage = dataErrorPrefix + " PP007";
        }
    }

    /**
     * Runs in two phases. The first refreshes the stall's settings row when the server's fecha is
     * newer. The second downloads the pedido, makes sure its customer exists locally, verifies
     * payment when the table says so, inserts the pedido, and then loads its articles, statuses,
     * delivery address and billing address.
     */
    private void syncPedido(int idpedido, int npuesto) {

        String url = ServerUrls.settingsUrl + "/" + npuesto;

        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        JsonArrayRequest pedPRequest = new JsonArrayRequest(url, future, future);
        // Only this settings request gets a custom policy: a 3000 ms first timeout, up to 3
        // retries and a backoff multiplier of 2, so each retry waits longer than the one before.
        pedPRequest.setRetryPolicy(new DefaultRetryPolicy(3*1000, 3, 2.0F));
        requestQueue.add(pedPRequest);

        try {
            JSONArray settingsArray = future.get();
            // Only the first element of the settings array is used.
            JSONObject settingsObject = settingsArray.getJSONObject(0);
            String nfecha = AppUtils.formatDate(settingsObject.getString("fecha"), false);

            // comparar con lo que está en tablasettings
            String[] projection = {"fecha"};
            String sfecha = null;
            // The stall's settings row is addressed by appending npuesto as the id to settingUri.
            Cursor settingCursor = resolver.query(ContentUris.withAppendedId(MarchanteProvider.settingUri, npuesto), projection, null, null, null);
            if (settingCursor != null && settingCursor.getCount() > 0) {
                settingCursor.moveToFirst();
                sfecha = settingCursor.getString(0);
                settingCursor.close();
            } else {
                if (settingCursor != null)
                    settingCursor.close();
            }

            // The stored fecha was already written by the sync through AppUtils.formatDate(..., false),
            // like nfecha above, so this pattern must match that output, English month
            // abbreviations included. With no settings row both dates are the same and nothing is
            // updated.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
            Date date1 = sdf.parse(nfecha), date2 = sfecha != null ? sdf.parse(sfecha) : date1;

            // Settings are copied only when the server date is strictly later. If the server fecha
            // is one day after the stored one, compareTo is positive and the four flags are
            // overwritten; an equal or earlier date leaves the row alone.
            if (date1.compareTo(date2) > 0) { // !is previous!

                ContentValues v = new ContentValues();
                v.put("aprobacion", settingsObject.getInt("aprobacion"));
                v.put("entrega", settingsObject.getInt("entrega"));
                v.put("fiscal", settingsObject.getInt("fiscal"));
                v.put("pago", settingsObject.getInt("pago"));

                Uri settingItemUri = ContentUris.withAppendedId(MarchanteProvider.settingUri, npuesto);
                getApplicationContext().getContentResolver().update(settingItemUri, v, null, null);
            }

        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        } catch (JSONException e) {
        } catch (ParseException e) {}

        // Failures in the settings phase above are caught without touching hasError, so the pedido
        // download below still runs.
        url = ServerUrls.pedidoUrl + "/" + idpedido;

        future  = RequestFuture.newFuture();
        pedPRequest = new JsonArrayRequest(url, future, future);

        requestQueue.add(pedPRequest);

        try {
            JSONArray pedidosArray = future.get();
            // Only the first element is read; an empty array throws JSONException and ends up as
            // PP003.
            JSONObject pedidoObject = pedidosArray.getJSONObject(0);
            int npedidoidcliente = pedidoObject.getInt("idcliente");

            ContentValues pedidoValues = new ContentValues();
            pedidoValues.put("id", pedidoObject.getInt("id"));
            pedidoValues.put("idpuesto", pedidoObject.getInt("idpuesto"));
            pedidoValues.put("idcliente", npedidoidcliente);
            // fecha is stored in the formatDate(..., false) form; uploadPedido turns it back with
            // formatDate(..., true) before posting.
            pedidoValues.put("fecha",
                    AppUtils.formatDate(pedidoObject.getString("fecha"), false));
            String sts = pedidoObject.getString("estatus");
            pedidoValues.put("estatus", sts);
            pedidoValues.put("monto", Float.valueOf(pedidoObject.getString("monto")));
            pedidoValues.put("seq", pedidoObject.getString("seq"));
            String pagodata = pedidoObject.getString("pagodata");
            pedidoValues.put("pagodata", pagodata);
            int ntipo = pedidoObject.getInt("tipo");
            pedidoValues.put("tipo", ntipo);
            // sendflag 1 marks the row as matching the server, the same value uploadPedido writes
            // after a successful post.
            pedidoValues.put("sendflag", 0x01);

            // I. Variables relacionadas al cliente

            boolean npedidoclienteencontrado = false;

            // The customer must exist locally before the pedido is stored; the lookup is by the
            // customer id taken from the pedido.
            String clienteSelection = "id" +
                    "=" + String.format(Locale.US, "%d", npedidoidcliente);
            Cursor clienteCursor = resolver.query(MarchanteProvider.clienteUri, null, clienteSelection, null, null);
            if (clienteCursor != null && clienteCursor.getCount() > 0) {
                npedidoclienteencontrado = true;
                clienteCursor.close();
            } else {
                if (clienteCursor != null)
                    clienteCursor.close();
                // loadCliente sets hasError and errorMessage itself whenever it returns false.
                npedidoclienteencontrado = loadCliente(npedidoidcliente);
            }

            // When the customer can't be found or loaded, the pedido is not inserted, and because
            // loadCliente has already set hasError, the merge loop in onHandleIntent stops after
            // this call.
            if (npedidoclienteencontrado) {

                int nverificado = 0;
                // Con estatus "R" y un tipo de pago marcado, se verifica el pago
                // A tipo of 0 is read from the table as tipo 21, as PedidoAdapter does.
                if (sts.equals("R") && (new LookupTable().table.get(ntipo == 0 ? 21 : ntipo))[3] == 45) {
                    String paymentId = "";
                    // If pagodata isn't JSON or has no response.id, paymentId stays "" and
                    // verifyPayment is still called with it.
                    try {
                        JSONObject pagodataJson = new JSONObject(pagodata);
                        JSONObject jresponse = pagodataJson.getJSONObject("response");
                        paymentId = jresponse.getString("id");
                    } catch (JSONException e) {}
                    nverificado = VerifyPaymentService.verifyPayment(idpedido, paymentId, getApplicationContext());
                }
                // verificacion stays 0 unless the verification branch above ran and returned
                // another value.
                pedidoValues.put("verificacion", nverificado);

                // II. Variables relacionadas al pedido y su estatus
                Uri insertedUri = resolver.insert(MarchanteProvider.pedidoUri, pedidoValues);
                // Articles, statuses and addresses are loaded only once the pedido row exists; a
                // null insert URI records PP004 and skips all of them.
                if (insertedUri != null) {

                    // A failure in either loader only sets hasError and the message; the address
                    // requests below still run.
                    loadPedidoArticulos(idpedido);
                    loadPedidoEstatuses(idpedido);

                    url = ServerUrls.direccionPUrl + "/" + idpedido;

                    future = RequestFuture.newFuture();
                    pedPRequest = new JsonArrayRequest(url, future, future);

                    requestQueue.add(pedPRequest);

                    try {
                        JSONArray direccionPArray = future.get();

                        // An empty array means the pedido has no delivery address, which is not an
                        // error.
                        if (direccionPArray.length() > 0) {

                            JSONObject direccionPObject = direccionPArray.getJSONObject(0);

                            ContentValues direccionPValues = new ContentValues();

                            direccionPValues.put("idpedido", idpedido);
                            direccionPValues.put("nombre", direccionPObject.getString("nombre"));
                            direccionPValues.put("calle", direccionPObject.getString("calle"));
                            direccionPValues.put("colonia", direccionPObject.getString("colonia"));
                            direccionPValues.put("delegacion", direccionPObject.getString("delegacion"));
                            direccionPValues.put("estado", direccionPObject.getString("estado"));
                            direccionPValues.put("codigop", direccionPObject.getString("codigop"));
                            direccionPValues.put("telefono", direccionPObject.getString("telefono"));

                            insertedUri = resolver.insert(MarchanteProvider.direccionPUri, direccionPValues);
                            if (insertedUri == null) {
                                hasError = true;
                                errorMessage = dataErrorPrefix + " PP017";
                            }

                        }

                    } catch (InterruptedException e) {
                        hasError = true;
                        errorMessage = connectionErrorPrefix + " PP014";
                    } catch (ExecutionException e) {
                        hasError = true;
                        errorMessage = connectionErrorPrefix + " PP015";
                    } catch (JSONException e) {
                        hasError = true;
                        errorMessage = dataErrorPrefix + " PP016";
                    }

                    // The billing address is fetched whatever happened with the delivery address;
                    // it stores RFC where the delivery address stores telefono.
                    url = ServerUrls.direccionFpUrl + "/" + idpedido;

                    future = RequestFuture.newFuture();
                    pedPRequest = new JsonArrayRequest(url, future, future);

                    requestQueue.add(pedPRequest);

                    try {
                        JSONArray direccionFpArray = future.get();

                        if (direccionFpArray.length() > 0) {

                            JSONObject direccionFpObject = direccionFpArray.getJSONObject(0);

                            ContentValues direccionFpValues = new ContentValues();

                            direccionFpValues.put("idpedido", idpedido);
                            direccionFpValues.put("nombre", direccionFpObject.getString("nombre"));
                            direccionFpValues.put("calle", direccionFpObject.getString("calle"));
                            direccionFpValues.put("colonia", direccionFpObject.getString("colonia"));
                            direccionFpValues.put("delegacion", direccionFpObject.getString("delegacion"));
                            direccionFpValues.put("estado", direccionFpObject.getString("estado"));
                            direccionFpValues.put("codigop", direccionFpObject.getString("codigop"));
                            direccionFpValues.put("RFC", direccionFpObject.getString("RFC"));

                            insertedUri = resolver.insert(MarchanteProvider.direccionFpUri, direccionFpValues);
                            if (insertedUri == null) {
                                hasError = true;
                                errorMessage = dataErrorPrefix + " PP038";
                            }

                        }

                    } catch (InterruptedException e) {
                        hasError = true;
                        errorMessage = connectionErrorPrefix + " PP035";
                    } catch (ExecutionException e) {
                        hasError = true;
                        errorMessage = connectionErrorPrefix + " PP036";
                    } catch (JSONException e) {
                        hasError = true;
                        errorMessage = dataErrorPrefix + " PP037";
                    }

                } else {
                    hasError = true;
                    errorMessage = dataErrorPrefix + " PP004";
                }
            }

        } catch (InterruptedException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP001";
        } catch (ExecutionException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP002";
        } catch (JSONException e) {
            hasError = true;
            errorMessage = dataErrorPrefix + " PP003";
        }
    }

    /**
     * Hands the pedido id, a numeric code, a seq string and a message to GCMStatusNotify as
     * extras; what the code and seq mean is decided in that service.
     */
    private void sendGcmNotification(int idpedido, int estatus, String seq, String stringmsg) {
        Intent intent = new Intent(getApplicationContext(), GCMStatusNotify.class);
        intent.putExtra("gcmidpedido", idpedido);
        intent.putExtra("gcmcode", estatus);
        intent.putExtra("gcmmsg", stringmsg);
        intent.putExtra("gcmseq", seq);
        startService(intent);
    }

    /**
     * The cursor must already point at the pedido's row. Posts the pedido's header fields and
     * every status row to the update script. Only a reply whose estatus is "ok" marks the row as
     * sent with sendflag 1.
     */
    private void uploadPedido(Cursor cursor) {

        int idpedido = cursor.getInt(cursor.getColumnIndex("id"));

        Map<String, String> params = new HashMap<>();
        params.put("idpedido", String.format(Locale.US, "%d", idpedido));
        params.put("sequence", cursor.getString(cursor.getColumnIndex("seq")));
        params.put("estatusp", cursor.getString(cursor.getColumnIndex("estatus")));
        // The stored fecha is converted with formatDate(..., true), the reverse of the form
        // syncPedido writes.
        params.put("fechap", AppUtils.formatDate(cursor.getString(cursor.getColumnIndex("fecha")), true));
        // Locale.US with two decimals, so a monto of 12.5 is sent as "12.50" with a dot on any
        // device.
        params.put("monto", String.format(Locale.US, "%.2f", cursor.getFloat(cursor.getColumnIndex("monto"))));
        String pagodata = cursor.getString(cursor.getColumnIndex("pagodata"));
        // A null pagodata is sent as "", so the key is always present in the post.
        if (pagodata != null)
            params.put("pagodata", pagodata);
        else
            params.put("pagodata", "");

        String estatusSelection = "idpedido"
                + " = " + String.format(Locale.US, "%d", idpedido);
        Cursor estatuscursor = resolver.query(MarchanteProvider.estatusUri, null, estatusSelection, null, null);
        if (estatuscursor != null && estatuscursor.getCount() > 0) {
            int estatusIndex = 0x00;
            estatuscursor.moveToFirst();
            // Each status row i adds three indexed keys. Two rows give estatuse[0], fechae[0],
            // observaciones[0], estatuse[1], fechae[1] and observaciones[1], in the provider's
            // default order, since the query has no sort.
            while (estatusIndex < estatuscursor.getCount()) {
                String estatusekey = "estatuse[" + String.format(Locale.US, "%d", estatusIndex) + "]";
                String fechakey = "fechae[" + String.format(Locale.US, "%d", estatusIndex) + "]";
                String observacioneskey = "observaciones[" + String.format(Locale.US, "%d", estatusIndex) + "]";
                params.put(estatusekey, estatuscursor.getString(estatuscursor.getColumnIndex("estatus")));
                params.put(fechakey, estatuscursor.getString(estatuscursor.getColumnIndex("fecha")));
                params.put(observacioneskey, estatuscursor.getString(estatuscursor.getColumnIndex("observaciones")));
                ++estatusIndex;
                estatuscursor.moveToNext();
            }
            estatuscursor.close();
        } else {
            if (estatuscursor != null)
                estatuscursor.close();
        }

        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonPostRequest postPedRequest = new JsonPostRequest(ServerUrls.updatePedidoScriptUrl,
                params, future, future);
        requestQueue.add(postPedRequest);

        try {
            JSONObject postPedjsonobj = future.get();
            String replyEstatus = postPedjsonobj.getString("estatus");
            // Any reply estatus other than "ok" records PP034 and leaves sendflag unchanged.
            if (replyEstatus.equals("ok")) {
                ContentValues values = new ContentValues();
                values.put("sendflag", 0x01);
                String pedidoSelection = "id" + "=" + idpedido;
                resolver.update(MarchanteProvider.pedidoUri, values, pedidoSelection, null);
            } else {
                hasError = true;
                errorMessage = dataErrorPrefix + " PP034";
            }
        } catch (InterruptedException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP031";
        } catch (ExecutionException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP032";
        } catch (JSONException e) {
            hasError = true;
            errorMessage = dataErrorPrefix + " PP033";
        }

    }

    /**
     * Downloads the status history of one pedido and bulk-inserts it. Unlike the article loader,
     * an empty server list is accepted without error; only a zero-row insert of a non-empty list
     * records PP013.
     */
    private void loadPedidoEstatuses(int idpedido) {

        String url = ServerUrls.estatusUrl + "/" + idpedido;

        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        JsonArrayRequest pedPRequest = new JsonArrayRequest(url, future, future);

        requestQueue.add(pedPRequest);

        try {
            JSONArray estatusesArray = future.get();
            ContentValues[] estatusesValues = new ContentValues[estatusesArray.length()];
            for (int i = 0; i < estatusesArray.length(); ++i) {
                JSONObject estatusObject = estatusesArray.getJSONObject(i);

                estatusesValues[i] = new ContentValues();
                estatusesValues[i].put("idpedido", idpedido);
                estatusesValues[i].put("estatus", estatusObject.getString("estatus"));
                // Status fecha is stored exactly as the server sends it, without the formatDate
                // conversion used for the pedido's own fecha.
                estatusesValues[i].put("fecha", estatusObject.getString("fecha"));
                estatusesValues[i].put("observaciones", estatusObject.getString("observaciones"));

            } // for

            if (estatusesArray.length() > 0) {
                int insertedRows = resolver.bulkInsert(MarchanteProvider.estatusUri, estatusesValues);
                if (insertedRows == 0) {
                    hasError = true;
                    errorMessage = dataErrorPrefix + " PP013";
                }
            }

        } catch (InterruptedException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP010";
        } catch (ExecutionException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP011";
        } catch (JSONException e) {
            hasError = true;
            errorMessage = dataErrorPrefix + " PP012";
        }

    }

    /**
     * Descarga el cliente del servidor y lo guarda localmente.
     * Devuelve false si no se pudo obtener o guardar.
     */
    private boolean loadCliente(int nidc) {
        boolean rv = true;

        String url = ServerUrls.clienteIdUrl + "/" + String.format(Locale.US, "%d", nidc);

        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        JsonArrayRequest clienteIdRequest = new JsonArrayRequest(url, future, future);

        requestQueue.add(clienteIdRequest);

        try {
            // Only the first element is used; an empty array throws JSONException, which records
            // PP044 and returns false.
            JSONObject clienteIdobject = future.get().getJSONObject(0);
            ContentValues clienteValues = new ContentValues();
            clienteValues.put("id",
                    clienteIdobject.getInt("id"));
            clienteValues.put("nombre", clienteIdobject.getString("nombre"));
            clienteValues.put("email", clienteIdobject.getString("email"));
            clienteValues.put("telefono", clienteIdobject.getString("telefono"));
            clienteValues.put("estatus", clienteIdobject.getString("estatus"));

            Uri insertedUri = getApplicationContext().getContentResolver().insert(MarchanteProvider.clienteUri, clienteValues);
            if (insertedUri == null) {
                hasError = true;
                errorMessage = dataErrorPrefix + " PP041";
                rv = false;
            }

        } catch (InterruptedException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP042";
            rv = false;
        } catch (ExecutionException e) {
            hasError = true;
            errorMessage = connectionErrorPrefix + " PP043";
            rv = false;
        } catch (JSONException e) {
            hasError = true;
            errorMessage = dataErrorPrefix + " PP044";
            rv = false;
        }

        return rv;
    }

    /**
     * Resets the error state, reads the sound/task code and npuesto, merges local and server
     * orders when npuesto is non-zero, and then acts on the final code. Codes 2, 4, 6 and 8 start
     * GCMStatusNotify on success. Code 10 shows a system notification. Any non-zero hasError turns
     * the first switch into error reporting.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        dataErrorPrefix = getResources().getString(R.string.error_datos);
        connectionErrorPrefix = getResources().getString(R.string.error_internet);
        // The same instance handles every queued intent, so each starts without the last one's error
        hasError = false;
        errorMessage = "";

        // Codes used below: 0 shows loading only; 2, 4, 6 and 8 also start GCMStatusNotify; 10
        // shows a system notification; the merge may rewrite this extra.
        int soundtasktodo = intent.getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0x00);
        // With npuesto 0 the merge is skipped entirely, and only the reporting switches run, on
        // the code passed in.
        int npuesto = intent.getIntExtra("npuesto", 0x00);

        resolver = getApplicationContext().getContentResolver();
        requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();

        if (npuesto != 0x00) {

            boolean hasPedLocal = false;
            boolean hasPedRemote = false;

            // Obtenemos los pedidos locales, ordenados por id
            String projection[] = {"id", "idcliente", "idpuesto", "seq", "fecha", "estatus", "monto", "pagodata"};
            // Ascending id order is required by the side-by-side walk below, which also depends on
            // the server list being ascending by id.
            Cursor localCursor = resolver.query(MarchanteProvider.pedidoUri, projection, null, null, "id ASC");
            int localCount = 0x00;
            if (localCursor != null) {
                localCount = localCursor.getCount();
            }
            // With no local rows the cursor is closed at once and hasPedLocal stays false, so the
            // loop only downloads server orders.
            if (localCount <= 0x00) {
                if (localCursor != null)
                    localCursor.close();
            } else {
                hasPedLocal = true;
                localCursor.moveToFirst();
            }

            // Obtenemos los pedidos del servidor
            String url = ServerUrls.pedidoSeqUrl + "/" + String.format(Locale.US, "%d", npuesto);

            RequestFuture<JSONArray> future = RequestFuture.newFuture();
            JsonArrayRequest request = new JsonArrayRequest(url, future, future);
            VolleyManager.getInstance(getApplicationContext()).getRequestQueue().add(request);

            int remoteCount = 0;
            JSONArray pedidosindbJSONArray = null;
            try {
                // If this request fails, hasError is already set, so the merge loop never runs and
                // the error switch reports PP039 or PP040.
                pedidosindbJSONArray = future.get();
                remoteCount = pedidosindbJSONArray.length();
                if (remoteCount > 0) {
                    hasPedRemote = true;
                }
            } catch (InterruptedException e) {
                hasError = true;
                errorMessage = connectionErrorPrefix + " PP039";
            } catch (ExecutionException e) {
                hasError = true;
                errorMessage = connectionErrorPrefix + " PP040";
            }

            int remoteIndex = 0x00;  // siguiente posicion en los pedidos remotos
            int localIndex = 0x00;   // siguiente posicion en los pedidos locales

            // Ambas listas van ordenadas por id; se recorren a la par comparando ids y secuencias
            while ((hasPedLocal || hasPedRemote) && !hasError) {

                int localId, localSeq;
                if (hasPedLocal) {
                    localId = localCursor.getInt(localCursor.getColumnIndex("id"));
                    localSeq = localCursor.getInt(localCursor.getColumnIndex("seq"));
                } else {
                    // An exhausted side reads as id 0 and seq 0. The hasPedLocal and
                    // hasPedRemote checks below keep these placeholders from pairing with a real
                    // id.
                    localId = 0;
                    localSeq = 0;
                }

                int remoteId, remoteSeq;
                if (hasPedRemote) {
                    try {
                        JSONObject remotePedido = pedidosindbJSONArray.getJSONObject(remoteIndex);
                        remoteId = remotePedido.getInt("id");
                        remoteSeq = remotePedido.getInt("seq");
                    } catch (JSONException e) {
                        remoteId = 0;
                        remoteSeq = 0;
                    }
                } else {
                    remoteId = 0;
                    remoteSeq = 0;
                }

                // ids iguales
                if (localId == remoteId && hasPedLocal && hasPedRemote) {

                    // el remoto esta mas actualizado
                    if (remoteSeq > localSeq) {

                        // The local row is deleted before syncPedido inserts the server copy under
                        // the same id.
                        String selection = "id" + "=" + localId;
                        resolver.delete(MarchanteProvider.pedidoUri, selection, null);

                        syncPedido(remoteId, npuesto);

                        // el local esta mas actualizado
                    } else if (remoteSeq < localSeq) {

                        // The BOOLEAN extra is replaced by a code derived from the local estatus
                        // only when the caller did not already pass 2, 4, 6, 8 or 10. The rewrite
                        // goes into intent, and soundtasktodo is read from it again after the
                        // merge for the switches below.
                        if (soundtasktodo != 0x02 && soundtasktodo != 0x04 && soundtasktodo != 0x06
                                && soundtasktodo != 0x08 && soundtasktodo != 0x0a) {
                            intent.removeExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN");

                            // The rewritten code depends on the local pedido's estatus; these
                            // regexes are whole-string matches, so only one of the four blocks
                            // below can apply.
                            String localEstatus = localCursor.getString(localCursor.getColumnIndex("estatus"));

                            if (localEstatus.equals("Z")) {
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0x04);
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", localId);
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG",
                                        getObservaciones(localId, localEstatus));
                                intent.putExtra("igcmmsg", getObservaciones(localId, localEstatus));
                                intent.putExtra("igcmcode", 0x00);
                                intent.putExtra("igcmidpedido", localId);
                                intent.putExtra("withgcm", true);
                            }

                            // "[K-P]" matches a single letter from K to P, while the next two
                            // blocks take two-letter forms starting with S or T. If no block
                            // matches, the extra stays removed and reads back as 0 after the
                            // merge.
                            if (localEstatus.matches("[K-P]")) {
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0x02);
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", localId);
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG",
                                        getObservaciones(localId, localEstatus));
                                intent.putExtra("igcmmsg", getObservaciones(localId, localEstatus));
                                intent.putExtra("igcmcode", 0x00);
                                intent.putExtra("igcmidpedido", localId);
                                intent.putExtra("withgcm", true);
                            }

                            if (localEstatus.matches("SK|SL|SM|SN|SO|SP")) {
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0x06);
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", localId);
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG",
                                        getObservaciones(localId, localEstatus));
                            }

                            if (localEstatus.matches("TK|TL|TM|TN|TO|TP")) {
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0x08);
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", localId);
                                // Code 8 carries an empty message, unlike codes 2, 4 and 6, which
                                // carry the status observaciones.
                                intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG", "");
                            }
                        }

                        // The upload runs whether or not the extra was rewritten above.
                        uploadPedido(localCursor);
                    }

                    // Equal seqs fall straight through to here. Either way, a matched pair moves
                    // both sides forward by one, and the loop ends once both are exhausted.
                    localIndex++;
                    if (localIndex >= localCount)
                        hasPedLocal = false;
                    else
                        localCursor.moveToNext();

                    // The server side is an in-memory array walked by index, so only its bound is
                    // checked here.
                    remoteIndex++;
                    if (remoteIndex >= remoteCount)
                        hasPedRemote = false;

                    continue;
                }

                // A smaller server id, or an exhausted local side, means the server has a pedido
                // not held locally, so it is downloaded and only the server side advances.
                if ((localId > remoteId && hasPedLocal && hasPedRemote) || (!hasPedLocal && hasPedRemote)) {

                    syncPedido(remoteId, npuesto);

                    remoteIndex++;
                    if (remoteIndex >= remoteCount)
                        hasPedRemote = false;

                    continue;
                }

                // pedido local que no existe en el remoto
                localIndex++;
                // Reached when the local id is smaller or the server side is exhausted. Such
                // local-only pedidos are neither uploaded nor deleted here; only the local side
                // advances.
                if (localIndex >= localCount) {
                    hasPedLocal = false;
                    continue;
                }
                localCursor.moveToNext();
            }
            if (localCursor != null)
                localCursor.close();
            // Read again so that any code rewritten during the merge drives the switches below.
            soundtasktodo = intent.getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0x00);
            // The live order lists re-query, as after a sync (a notice on the provider's root)
            resolver.notifyChange(MarchanteProvider.REFRESH_URI, null, false);
        }

        // On success, code 0 posts only ShowLoadingEvent. Codes 2, 4, 6 and 8 show loading, start
        // GCMStatusNotify with the code and seq pairs (0,"1"), (1,"1"), (7,"5") or (2,"6"), then
        // hide loading. Other codes post nothing here.
        if (!hasError) {
            switch (soundtasktodo) {
                case 0x00:
                    showLoading();
                    break;
                case 0x02:
                    showLoading();
                    sendGcmNotification(intent.getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", 0x00),
                            0x00, "1",
                            intent.getStringExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG"));
                    hideLoading();
                    break;
                case 0x04:
                    showLoading();
                    sendGcmNotification(intent.getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", 0x00),
                            0x01, "1",
                            intent.getStringExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG"));
                    hideLoading();
                    break;
                case 0x06:
                    showLoading();
                    sendGcmNotification(intent.getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", 0x00),
                            0x07, "5",
                            intent.getStringExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG"));
                    hideLoading();
                    break;
                case 0x08:
                    showLoading();
                    sendGcmNotification(intent.getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", 0x00),
                            0x02, "6",
                            intent.getStringExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG"));
                    hideLoading();
                    break;
                default:
                    break;
            }
        } else {
            // On failure, codes 0 to 8 post show and then hide, so a loading indicator is cleared,
            // followed by an ErrorEvent carrying the last recorded message. Code 10 and unknown
            // codes post nothing.
            switch (soundtasktodo) {
                case 0x00:
                case 0x02:
                case 0x04:
                case 0x06:
                case 0x08:
                    showLoading();
                    hideLoading();
                    ((Aplicacion) getApplicationContext()).getBusHolder().post(new ErrorEvent(errorMessage));
                    break;
                default:
                    break;
            }
        }

        // Code 10 is handled after and apart from both switches, so its notification is shown
        // whether or not the sync failed.
        if (soundtasktodo == 0x0a) {
            String message = intent.getStringExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG");

            // A null or empty message shows nothing.
            if (message != null && !message.equals("")) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {

                    Intent mainIntent = new Intent(this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK makes a tap on the notification start MainActivity
                    // in a fresh task.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PendingIntent commandPendingIntent = PendingIntent.getActivity(getApplicationContext(),
                            0, mainIntent, 0);

                    SharedPreferences preferences =
                            PreferenceManager.getDefaultSharedPreferences(this);
                    // Sound is on unless the "sonido" preference has been set to false.
                    boolean playsoundMarchante = preferences.getBoolean("sonido", true);

                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    NotificationCompat.Builder notificationBuilder =
                            new NotificationCompat.Builder(this)
                                    .setSmallIcon(R.drawable.ic_launcher)
                                    .setContentTitle("Aviso Marchante Tienda")
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                                    .setContentText(message);

                    if (playsoundMarchante)
                        notificationBuilder.setSound(soundUri);

                    notificationBuilder.setContentIntent(commandPendingIntent);
                    notificationBuilder.setAutoCancel(true);

                    // The fixed id 1 means each new notice replaces the previous one, and
                    // auto-cancel removes it once tapped.
                    notificationManager.notify(0x01, notificationBuilder.build());
                }
            }
        }
    }

}
