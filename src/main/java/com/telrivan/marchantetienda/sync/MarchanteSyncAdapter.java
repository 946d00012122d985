/*
 * Pulls store data from a server as JSON arrays and mirrors it into the app's content provider,
 * applying one batch of operations per sync. onPerformSync reads the "item" extra as an action
 * number and picks a path: 1 with type "1" clears puesto and cliente rows and reloads catalog,
 * article and order data, 2 with type "2" reconciles catalogos by date and status, and 6 and 7
 * load orders with their statuses. Each path fetches with a blocking Volley RequestFuture, turns
 * rows into insert operations through buildInsert and a column schema, then writes the list with a
 * single applyBatch call. resolver and requestQueue are assigned at the start of onPerformSync,
 * and every helper that fetches relies on them. Outcomes go into the SyncResult counters and may
 * raise a notification.
 */
package com.telrivan.marchantetienda.sync;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.RequestFuture;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.ServerUrls;
import com.telrivan.marchantetienda.tools.VolleyManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Define a sync adapter for the app.
 *
 * <p>The system calls onPerformSync() to run the synchronization.
 */
public final class MarchanteSyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Volley queue shared by every fetch in this class; it stays null until onPerformSync takes it
     * from VolleyManager.
     */
    private RequestQueue requestQueue;
    // Define a variable to contain a content resolver instance
    private ContentResolver resolver;
    /**
     * Context given at construction, used for preferences, private files, string resources, the
     * content resolver and the notification service.
     */
    private Context context;

    /**
     * Set up the sync adapter.
     */
    public MarchanteSyncAdapter(Context context) {
        /** Auto initialize */
        super(context, true);
        // Only the context is kept here; the resolver and request queue are looked up again from
        // it at the start of each sync.
        this.context = context;
    }

    /**
     * Borra todos los archivos privados de la aplicación.
     */
    private void clearFiles() {
        // fileList gives the names in the app's private files directory and each one is deleted.
        // This runs only after a full reload in action 1 has been applied with at least one
        // result.
        for (String fileName : this.context.fileList()) {
            this.context.deleteFile(fileName);
        }
    }

    /**
     * Agrega operación de inserción de un registro en base de datos.
     * @param uri         URI base de la tabla.
     * @param startAt     Índice de la primer columna donde comenzar a insertar datos en tabla.
     * @param count       Número de columnas a insertar.
     * @param columnSpecs Lista de columnas válidas a insertar en tabla.
     * @param jsonRow     Objeto JSON con el registro a insertar.
     * @param operations  Arreglo de operaciones.
     * @throws JSONException
     */
    private static void buildInsert(Uri uri, int startAt, int count, List<ProductSchema.ColumnSpec> columnSpecs, JSONObject jsonRow,
                                    ArrayList<ContentProviderOperation> operations) throws JSONException {
        // Copies columns startAt to startAt+count-1 of the schema from jsonRow, reading each value
        // under the spec's code and storing it under the spec's name. For example, startAt 3 and
        // count 2 fill specs 3 and 4 only. The row is queued, not written.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(uri);
        ContentValues values = new ContentValues();
        /** Procesa cada una de las columnas en tabla según su tipo: 0 texto, 1 entero, 2 real, 3 fecha */
        for (int x = startAt; x < startAt + count; x++) {
            // A type code other than 0 to 3 matches no case, so that column is left out of the
            // inserted row without any error.
            switch (columnSpecs.get(x).type) {
                case 0:
                    // A missing key makes the getter throw JSONException, and onPerformSync counts
                    // that as a parse error and applies nothing from the batch.
                    values.put(columnSpecs.get(x).name, jsonRow.getString(columnSpecs.get(x).code));
                    break;
                case 1:
                    values.put(columnSpecs.get(x).name, jsonRow.getInt(columnSpecs.get(x).code));
                    break;
                case 2:
                    values.put(columnSpecs.get(x).name, jsonRow.getDouble(columnSpecs.get(x).code));
                    break;
                case 3:
                    // Dates go through AppUtils.formatDate with false before being stored as text,
                    // unlike the other three types, which are copied directly.
                    values.put(columnSpecs.get(x).name, AppUtils.formatDate(jsonRow.getString(columnSpecs.get(x).code), false));
                    break;
            }
        }

        builder.withValues(values);
        // The operation is only appended; nothing reaches the provider until the caller runs
        // applyBatch on the whole list.
        operations.add(builder.build());
    }

    /**
     * Obtiene pedidos del servidor y los guarda en base de datos local.
     * @param store      Parámetro de la consulta al servidor.
     * @param syncResult Resultado de la sincronización.
     */
    private void syncTable(String store, SyncResult syncResult) throws
            OperationApplicationException, RemoteException, InterruptedException,
            ExecutionException, JSONException {
        // Row keys are "c" followed by a column number, so these constants pick keys "c6", "c22"
        // and "c30" of each JSON row.
        final int COL_IDSOLICITUD = 6;
        final int COL_ESTENVIO = 22;
        final int COL_ESTFACTURA = 30;

        int id;

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // id holds the last solicitud seen and starts at 0. Rows must arrive grouped by c6: for c6
        // values 5, 5, 8 a pedido is queued for rows 0 and 2, while details are queued for all
        // three rows.
        id = 0;
        // The store number comes from preferences under "ntienda"; when it is unset, 0 is used and
        // ends up in the URL path as tienda/store.
        int tienda = preferences.getInt("ntienda", 0);
        String url = ServerUrls.norelationalPdPedidoUrl + tienda + "/" + store;
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        Request<JSONArray> request = new JsonArrayRequest(url, future, future);
        // Volley policy of a 3000 ms first timeout, 3 retries and backoff multiplier 2, so each
        // retry's timeout grows by the timeout times 2: 3000, 9000, 27000, then 81000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
        this.requestQueue.add(request);
        // get blocks this sync thread until Volley calls the future as either listener; a request
        // error comes back as ExecutionException and is counted as an I/O error.
        JSONArray jsonArray = future.get();

        OrderSchema schema = new OrderSchema();
        List<ProductSchema.ColumnSpec> columnSpecs = schema.columns;
        /** Procesa cada una de las filas */
        for (int z = 0; z < jsonArray.length(); z++) {
            JSONObject jsonRow = jsonArray.getJSONObject(z);
            int id_solicitud = jsonRow.getInt("c" + COL_IDSOLICITUD);
            if (id_solicitud != id) {
                id = id_solicitud;
                buildInsert(MarchanteProvider.pedidoUri, schema.orderStart,
                        schema.orderColumnCount, columnSpecs, jsonRow, operations);
                // The null check comes first because getInt throws JSONException on a JSON null;
                // the shipping address is queued only when c22 is present and non-zero.
                if (!jsonRow.isNull("c" + COL_ESTENVIO) && jsonRow.getInt("c" + COL_ESTENVIO) != 0) {
                    buildInsert(MarchanteProvider.direccionPUri, schema.shippingStart,
                            schema.shippingColumnCount, columnSpecs, jsonRow, operations);
                }
                if (!jsonRow.isNull("c" + COL_ESTFACTURA) && jsonRow.getInt("c" + COL_ESTFACTURA) != 0) {
                    buildInsert(MarchanteProvider.direccionFpUri, schema.billingStart,
                            schema.billingColumnCount, columnSpecs, jsonRow, operations);
                }
            }

            // Every row, whether or not it starts a new pedido, adds one detalle line.
            buildInsert(MarchanteProvider.detalleUri, schema.lineStart, schema.lineColumnCount, columnSpecs, jsonRow, operations);
        }

        url = ServerUrls.norelationalPePedidoUrl + tienda + "/" + store;
        // Statuses are appended to the same list, so orders and their statuses are applied
        // together in the one batch below.
        addOrderStatuses(url, operations);

        // applyBatch returns one result per operation. If the server sent no rows, the list is
        // empty, no results come back, and the sync is flagged as a database error.
        ContentProviderResult[] results = this.resolver.applyBatch("com.telrivan.marchantetienda.provider", operations);
        if (results.length > 0)
            syncResult.stats.numInserts += results.length;
        else
            syncResult.databaseError = true;
    }

    /**
     * Fetches status rows from the given URL and queues one estatus insert per row, copying
     * idpedido, estatus, fecha and observaciones under the same names. A missing key throws
     * JSONException. Existing statuses are not removed here.
     */
    private void addOrderStatuses(String url, ArrayList<ContentProviderOperation> operations) throws InterruptedException, ExecutionException, JSONException {
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        Request<JSONArray> request = new JsonArrayRequest(url, future, future);
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
        this.requestQueue.add(request);
        JSONArray jsonArray = future.get();
        for (int z = 0; z < jsonArray.length(); z++) {
            JSONObject jsonRow = jsonArray.getJSONObject(z);
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(MarchanteProvider.estatusUri);
            ContentValues values = new ContentValues();

            values.put("idpedido", jsonRow.getInt("idpedido"));
            values.put("estatus", jsonRow.getString("estatus"));
            values.put("fecha", jsonRow.getString("fecha"));
            values.put("observaciones", jsonRow.getString("observaciones"));

            builder.withValues(values);
            operations.add(builder.build());
        }
    }

    /**
     * Queues puesto, setting, catalogo and article inserts for the store. Rows must arrive with
     * equal c1 values adjacent and equal c23 values adjacent.
     */
    private void addDetails(ArrayList<ContentProviderOperation> operations, String store) throws InterruptedException, ExecutionException, JSONException {
        int id;
        int idPuesto = 0;
        int idCatalogo = 0;
        // This URL takes only the store id, without the "ntienda" preference used by the order
        // URLs.
        String url = ServerUrls.norelationalPcUrl + store;
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        Request<JSONArray> request = new JsonArrayRequest(url, future, future);
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
        this.requestQueue.add(request);
        JSONArray jsonArray = future.get();

        /**  Procesa cada una de las filas */
        ProductSchema schema = new ProductSchema();
        List<ProductSchema.ColumnSpec> columnSpecs = schema.columns;
        for (int z = 0; z < jsonArray.length(); z++) {
            JSONObject jsonRow = jsonArray.getJSONObject(z);
            // A puesto with its setting is inserted when c1 changes and a catalogo when c23
            // changes. Both trackers start at 0, so a first row carrying 0 gets no insert.
            id = jsonRow.getInt("c1");
            // Example: c1 values 4, 4, 9 queue puesto and setting inserts for rows 0 and 2 only.
            if (id != idPuesto) {
                idPuesto = id;
                buildInsert(MarchanteProvider.puestoUri, schema.storeStart,
                        schema.storeColumnCount, columnSpecs, jsonRow, operations);
                buildInsert(MarchanteProvider.settingUri, schema.settingsStart,
                        schema.settingsColumnCount, columnSpecs, jsonRow, operations);
            }
            id = jsonRow.getInt("c23");
            if (id != idCatalogo) {
                idCatalogo = id;
                buildInsert(MarchanteProvider.catalogoUri, schema.catalogStart,
                        schema.catalogColumnCount, columnSpecs, jsonRow, operations);
            }
            // Article, price and stock rows are queued for every server row, whatever the grouping
            // checks above decided.
            buildInsert(MarchanteProvider.articuloUri, schema.articleStart, schema.articleColumnCount, columnSpecs, jsonRow, operations);
            buildInsert(MarchanteProvider.precioArticuloUri, schema.priceStart, schema.priceColumnCount, columnSpecs, jsonRow, operations);
            buildInsert(MarchanteProvider.inventarioUri, schema.stockStart, schema.stockColumnCount, columnSpecs, jsonRow, operations);
        }
    }

    /**
     * Compara los registros del servidor para el puesto indicado con los locales y agrega las
     * operaciones para insertar, reemplazar o marcar como borrados los registros.
     * @param operations Arreglo de operaciones.
     * @param store      Identificador del puesto.
     * @param schema     Esquema de columnas de los registros.
     * @throws ExecutionException
     * @throws InterruptedException
     * @throws JSONException
     */
    private void addCatalogos(ArrayList<ContentProviderOperation> operations, String store,
                              ArticleSchema schema) throws InterruptedException, ParseException,
            ExecutionException, JSONException {
        // Handles each server catalogo by case: not found locally and "A" fetches and adds its
        // records; found locally with a later date and a status other than "D" adds fresh records,
        // first deleting the local row when the status is "U"; "D" marks the local row deleted
        // whatever the dates are. Any other combination queues nothing.
        final String PROJECTION[] = {"_id", "fecha", "estatus"};
        // store is placed directly into the selection text and only the id is a bound argument.
        // Rows already marked 'D' are excluded, so a deleted catalogo is treated as missing
        // locally.
        final String SELECTION = "idpuesto = " + store + " and estatus <> 'D' and id= ?";
        String[] arguments = new String[]{""}; /* Arreglo para argumento de selección */
        int idNewer;
        Cursor cursor;
        String url = ServerUrls.catalogoUrl + "/" + store + "/*";
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        Request<JSONArray> request = new JsonArrayRequest(url, future, future);
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
        this.requestQueue.add(request);
        JSONArray jsonArray = future.get();
        // Parses day, English short month name and year, so the comparison below has day
        // precision. Two updates on the same day compare equal and are not applied. formatDate
        // output must match this pattern or the ParseException aborts the sync.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        Date current, newer;
        // Locale built from the lenguaje and pais string resources; it is used only to format the
        // numeric ids passed to the query and to addRecords.
        Locale alocale = new Locale(this.context.getResources().getString(R.string.lenguaje),
                this.context.getResources().getString(R.string.pais));
        for (int z = 0; z < jsonArray.length(); z++) {
            JSONObject jsonRow = jsonArray.getJSONObject(z);
            idNewer = jsonRow.getInt("id");
            String estatus = jsonRow.getString("estatus");
            String updatedNew = jsonRow.getString("fecha");
            // The single-element argument array is reused and overwritten for each server row
            // before its query.
            arguments[0] = String.format(alocale, "%d", idNewer);
            // One local query per server row, each followed by closing the cursor before any
            // further request is made.
            cursor = resolver.query(MarchanteProvider.catalogoUri, PROJECTION, SELECTION, arguments, null);
            // A null cursor means the row is skipped with no operation and no counter change.
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    /** No existe localmente; se agrega si está activo  */
                    if (estatus.equals("A"))
                        addRecords(operations, String.format(alocale, "%d", idNewer), schema);
                    cursor.close();
                } else {
                    cursor.moveToFirst();
                    String updatedNewer = AppUtils.formatDate(updatedNew, false);
                    // Both the server and local dates pass through the same formatDate call, so
                    // they are parsed with the same pattern.
                    String updatedCurrent = AppUtils.formatDate(cursor.getString(cursor.getColumnIndex("fecha")), false);
                    int idCurrent = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.close();
                    newer = inputFormat.parse(updatedNewer);
                    current = inputFormat.parse(updatedCurrent);

                    if (!estatus.equals("D") && newer.compareTo(current) > 0) {
                        /** Hay un registro más reciente en el servidor.  */
                        if (estatus.equals("U")) {
                            /** Si el registro está actualizado, el registro local debe ser borrado  */
                            ContentProviderOperation.Builder builder =
                                    ContentProviderOperation.newDelete(MarchanteProvider.catalogoUri);
                            // The delete targets the local _id read from the cursor, not the
                            // server id.
                            String sel = "_id = " + idCurrent;
                            builder.withSelection(sel, null);
                            operations.add(builder.build());
                        }
                        // addRecords makes another blocking request for this catalogo and queues
                        // its rows after any delete above, so in the batch the delete runs first.
                        addRecords(operations, String.format(alocale, "%d", idNewer), schema);
                    } else if (estatus.equals("D")) {
                        /** Si el registro está eliminado, solo lo marca como borrado  */
                        ContentProviderOperation.Builder builder =
                                ContentProviderOperation.newUpdate(MarchanteProvider.catalogoUri);
                        // A deleted catalogo is kept locally with estatus "D" rather than removed,
                        // which is why the selection above filters those rows out.
                        String sel = "_id = " + idCurrent;
                        ContentValues value = new ContentValues();
                        value.put("estatus", "D");
                        builder.withValues(value);
                        builder.withSelection(sel, null);
                        operations.add(builder.build());
                    }
                }
            }
        }
    }

    /**
     * Agrega operaciones para guardar las filas de datos de pedidos en tablas.
     * @param operations Arreglo de operaciones
     * @param jsonArray  Arreglo de objetos JSON con filas a guardar.
     * @throws JSONException
     */
    private static void addRows(ArrayList<ContentProviderOperation> operations, JSONArray jsonArray) throws JSONException {
        // Static and network-free: it only turns the already fetched array into cliente, pedido,
        // address and detalle inserts.
        final int COL_IDCLIENTE = 1;
        final int COL_IDSOLICITUD = 6;
        final int COL_ESTENVIO = 22;
        final int COL_ESTFACTURA = 30;

        int id_cliente;
        int id_solicitud;
        // id tracks the last cliente and lastSolicitud the last pedido, both starting at 0. For
        // rows with (c1, c6) equal to (3,10), (3,10), (3,11), (7,12), clientes are queued at rows
        // 0 and 3, pedidos at rows 0, 2 and 3, and detalles for all four.
        int id = 0;
        int lastSolicitud = 0;

        OrderSchema schema = new OrderSchema();
        List<ProductSchema.ColumnSpec> columnSpecs = schema.columns;
        for (int position = 0; position < jsonArray.length(); position++) {
            JSONObject jsonRow = jsonArray.getJSONObject(position);
            id_cliente = jsonRow.getInt("c" + COL_IDCLIENTE);
            // A cliente is inserted when c1 changes from the previous row, so rows of one cliente
            // must be adjacent.
            if (id_cliente != id) {
                id = id_cliente;
                buildInsert(MarchanteProvider.clienteUri, schema.clientStart,
                        schema.clientColumnCount, columnSpecs, jsonRow, operations);
            }
            id_solicitud = jsonRow.getInt("c" + COL_IDSOLICITUD);
            if (id_solicitud != lastSolicitud) {
                lastSolicitud = id_solicitud;
                buildInsert(MarchanteProvider.pedidoUri, schema.orderStart,
                        schema.orderColumnCount, columnSpecs, jsonRow, operations);
                /** Inserta envío y factura solo si sus columnas no son cero  */
                if (jsonRow.optInt("c" + COL_ESTENVIO) != 0) {
                    buildInsert(MarchanteProvider.direccionPUri, schema.shippingStart,
                            schema.shippingColumnCount, columnSpecs, jsonRow, operations);
                }
                if (jsonRow.optInt("c" + COL_ESTFACTURA) != 0) {
                    buildInsert(MarchanteProvider.direccionFpUri, schema.billingStart,
                            schema.billingColumnCount, columnSpecs, jsonRow, operations);
                }
            }
            // One detalle line is queued per row, including the rows that also started a cliente
            // or pedido.
            buildInsert(MarchanteProvider.detalleUri, schema.lineStart, schema.lineColumnCount, columnSpecs, jsonRow, operations);
        }
    }

    /**
     * Agrega para el registro especificado las operaciones de inserción obtenidas del servidor.
     * @param operations Arreglo con operaciones.
     * @param idcatalogo Identificador del registro a obtener.
     * @throws ExecutionException
     * @throws InterruptedException
     * @throws JSONException
     */
    private void addRecords(ArrayList<ContentProviderOperation> operations, String idcatalogo,
                            ArticleSchema schema)
            throws InterruptedException, ExecutionException, JSONException {
        // Rows are grouped into catalogos by key c1. A catalogo insert happens on the first row
        // (unless its c1 is 0) and whenever c1 changes. id is updated only after the article inserts.
        final int ID = 1;
        int id, id_catalogo;

        id = 0;
        // The catalogo id becomes the last path segment; the caller passes it already formatted as
        // a decimal string.
        String url = ServerUrls.norelationalCpUrl + "/" + idcatalogo;
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        Request<JSONArray> request = new JsonArrayRequest(url, future, future);
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
        this.requestQueue.add(request);
        JSONArray jsonArray = future.get();
        /** Procesa cada una de filas  */
        List<ProductSchema.ColumnSpec> columnSpecs = schema.columns;
        for (int z = 0; z < jsonArray.length(); z++) {
            JSONObject jsonRow = jsonArray.getJSONObject(z);
            id_catalogo = jsonRow.getInt("c" + ID);
            if (id_catalogo != id) {
                // The catalogo row is taken from the first row of each run of equal c1 values, and
                // the schema comes from the caller.
                buildInsert(MarchanteProvider.catalogoUri, schema.catalogStart, schema.catalogColumnCount, columnSpecs, jsonRow, operations);
            }

            buildInsert(MarchanteProvider.articuloUri, schema.articleStart, schema.articleColumnCount, columnSpecs, jsonRow, operations);
            buildInsert(MarchanteProvider.precioArticuloUri, schema.priceStart, schema.priceColumnCount, columnSpecs, jsonRow, operations);
            buildInsert(MarchanteProvider.inventarioUri, schema.stockStart, schema.stockColumnCount, columnSpecs, jsonRow, operations);
            // Because id changes only here, a run of rows with the same c1 yields one catalogo and
            // one article, price and stock set per row.
            id = id_catalogo;
        }
    }

    /**
     * Called by the Android system in response to a request to run the sync adapter.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        // Both fields are set on every sync before any helper runs, since every helper that
        // fetches uses the queue and addCatalogos queries through the resolver.
        this.resolver = context.getContentResolver();
        this.requestQueue = VolleyManager.getInstance(this.context).getRequestQueue();
        long inserted = 0;
        String type = extras.getString("type");
        String query = extras.getString("item");
        String store = extras.getString("param1");
        // The key is read exactly as spelled; getBoolean gives false when it is absent, so no
        // notification is shown unless a caller sets it.
        Boolean notification = extras.getBoolean("unotificaiton");
        String legend = extras.getString("uleyenda");
        // A null or empty "item" gives action 0, which matches no case, so nothing is fetched. A
        // non-numeric value throws NumberFormatException, which the catch clauses below do not
        // handle.
        int action = (query != null && !query.equals(""))? Integer.parseInt(query) : 0;

        /** Ejecuta acción */
        try {
            switch (action){
                // Order reload for the store in preferences: order rows with clientes through
                // addRows, then statuses from the cliente status URL, all in one batch.
                case 6: {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
                    int tienda = preferences.getInt("ntienda", 0);
                    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    String url = ServerUrls.norelationalPdUrl + tienda + "/" + store;
                    RequestFuture<JSONArray> future = RequestFuture.newFuture();
                    Request<JSONArray> request = new JsonArrayRequest(url, future, future);
                    request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
                    this.requestQueue.add(request);
                    JSONArray jsonArray = future.get();
                    addRows(operations, jsonArray);
                    url = ServerUrls.norelationalPeClienteUrl + tienda + "/" + store;
                    addOrderStatuses(url, operations);

                    ContentProviderResult[] results = resolver.applyBatch("com.telrivan.marchantetienda.provider", operations);
                    if (results.length > 0)
                        syncResult.stats.numInserts += results.length;
                    else
                        syncResult.databaseError = true;
                    // inserted copies the running counter so that the notification check below
                    // sees how many operations this sync applied.
                    inserted = syncResult.stats.numInserts;
                    break;
                }
                case 7:
                    // syncTable loads pedidos without clientes and records its own counters in
                    // syncResult.
                    syncTable(store, syncResult);
                    inserted = syncResult.stats.numInserts;
                    break;
                case 1:
                    // Only type "1" runs this; any other type leaves the action without effect.
                    if (type != null && type.equals("1")) {
                        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                        /**  Borra los registros anteriores y agrega los nuevos  */
                        operations.add(ContentProviderOperation.newDelete(MarchanteProvider.puestoUri).build());
                        operations.add(ContentProviderOperation.newDelete(MarchanteProvider.clienteUri).build());
                        addDetails(operations, store);
                        // Unlike action 6, these URLs use only the store id, without the "ntienda"
                        // preference.
                        String url = ServerUrls.norelationalPdUrl + store;
                        RequestFuture<JSONArray> future = RequestFuture.newFuture();
                        Request<JSONArray> request = new JsonArrayRequest(url, future, future);
                        request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2));
                        this.requestQueue.add(request);
                        JSONArray jsonArray = future.get();
                        addRows(operations, jsonArray);
                        url = ServerUrls.norelationalPeUrl + store;
                        addOrderStatuses(url, operations);

                        ContentProviderResult[] results = resolver.applyBatch("com.telrivan.marchantetienda.provider", operations);
                        if (results.length > 0) {
                            syncResult.stats.numInserts += results.length;
                            /**   Borra los archivos guardados y notifica el cambio    */
                            clearFiles();
                            // Files are cleared and REFRESH_URI observers are notified only when
                            // the batch returned results; false keeps this change from asking for
                            // a network sync.
                            resolver.notifyChange(MarchanteProvider.REFRESH_URI, null, false);
                        } else
                            syncResult.databaseError = true;
                        inserted = syncResult.stats.numInserts;
                    }
                    break;
                case 2:
                    // Type "2" is the only handled subtype; any other type does nothing.
                    if (type != null) {
                        switch (type) {
                            case "2": {
                                /**  Revisa los registros del puesto  */
                                ArticleSchema schema = new ArticleSchema();
                                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                                addCatalogos(operations, store, schema);
                                // The empty check skips applyBatch when nothing changed, so an
                                // up-to-date catalog is not flagged as a database error.
                                if (operations.size() > 0) {
                                    ContentProviderResult[] results = resolver.applyBatch("com.telrivan.marchantetienda.provider", operations);
                                    if (results.length > 0) {
                                        syncResult.stats.numInserts += results.length;
                                    } else
                                        syncResult.databaseError = true;
                                }
                                inserted = syncResult.stats.numInserts;
                            }
                        }
                    }
                    break;
            }
        } catch (InterruptedException | ExecutionException | RemoteException e){
            // Interrupted or failed requests and provider RemoteExceptions count as I/O errors.
            // Since operations are applied only in applyBatch, a failure during fetching writes
            // nothing.
            syncResult.stats.numIoExceptions++;
        } catch (JSONException | ParseException | OperationApplicationException e) {
            // Malformed JSON, unparsable dates and rejected batch operations count as parse
            // errors.
            syncResult.stats.numParseExceptions++;
        }

        // The notification needs the notification extra set and at least one applied operation.
        // The counter clause passes as soon as any one of the three counters is zero or less.
        if ((syncResult.stats.numSkippedEntries <= 0 || syncResult.stats.numParseExceptions <= 0 || syncResult.stats.numIoExceptions <= 0) && notification && inserted > 0) {
            NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notiManager != null) {
                Intent intent = new Intent();
                // An empty Intent with request code 0 and no flags serves as the content intent
                // the notification opens.
                PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 0); //Usado para iniciar una aplicación o ejecutar una acción, utilizadas como parte de la notificaión
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
                // Sound is on unless the "sonido" preference has been set to false, and it uses
                // the default notification ringtone.
                boolean sound = preferences.getBoolean("sonido", true);
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // The legend from the extras fills both the short text and the expanded big-text
                // style; it is null when the extra is absent.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("Aviso Marchante Tienda")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(legend))
                        .setContentText(legend);
                if (sound)
                    builder.setSound(soundUri);
                builder.setContentIntent(pendingIntent);
                builder.setAutoCancel(true);
                Notification builtNotification = builder.build();

                // The fixed id 1 makes each new sync notification replace the previous one instead
                // of adding another.
                notiManager.notify(1, builtNotification);
            }
        }
    }
}
