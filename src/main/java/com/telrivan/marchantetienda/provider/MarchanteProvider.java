/*
 * Turns content Uris into SQLite reads and writes on the app database. Each entry point runs the
 * Uri through the shared static UriMatcher. It maps the resulting code to a table or view name
 * and, for item Uris, to a key clause built from the trailing number, then calls the connection
 * returned by getDatabase. Successful writes notify a directory Uri, and query registers each
 * cursor on the Uri it was asked for, so observers can reload. applyBatch and bulkInsert wrap
 * their work in one transaction, so a failure rolls back the whole group. onCreate must run first
 * because it builds the helper that getDatabase falls back on.
 */
package com.telrivan.marchantetienda.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.CancellationSignal;

import java.util.ArrayList;

/**
 * Content provider over the app's SQLite database. It exposes one path per table or view under the
 * authority com.telrivan.marchantetienda.provider. Every path has a directory form, and every path
 * except errores also has an item form "path/#". All operations dispatch on the numeric matcher
 * code, not on the path text.
 */
public class MarchanteProvider extends ContentProvider {
    /**
     * Created in onCreate and kept for getDatabase, which asks it for a writable database again
     * whenever the cached connection is null or closed.
     */
    private MarchanteDatabaseHelper dbHelper;

    /**
     * Directory Uri of the cliente table. The write methods notify this Uri after any change to
     * cliente, including changes made through an item Uri such as cliente/7. insert appends the
     * new row id to it.
     */
    public static final Uri clienteUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/cliente");

    /**
     * Directory Uri for pedido; notified after writes to the pedido table and used as the base of
     * the Uris that insert returns.
     */
    public static final Uri pedidoUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/pedido");

    /**
     * Directory Uri for estatus, whose item form filters on the column id rather than _id.
     */
    public static final Uri estatusUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/estatus");

    /**
     * Directory Uri for detalle; its item form filters on _id.
     */
    public static final Uri detalleUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/detalle");

    /**
     * Directory Uri for puesto, whose item form filters on the column id rather than _id.
     */
    public static final Uri puestoUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/puesto");

    /**
     * Directory Uri for catalogo; its item form filters on _id.
     */
    public static final Uri catalogoUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/catalogo");

    /**
     * Maps to the table named articulos; the path itself has no trailing s.
     */
    public static final Uri articuloUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/articulo");

    /**
     * The path precioarticulo maps to the table precio_articulo, and its item form filters on
     * idarticulo, not _id.
     */
    public static final Uri precioArticuloUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/precioarticulo");

    /**
     * Maps to inventario; the item form filters on idarticulo.
     */
    public static final Uri inventarioUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/inventario");

    /**
     * The path promos maps to the table prom_principal; the item form filters on idarticulo.
     */
    public static final Uri promosUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/promos");

    /**
     * Only query handles this path, reading from articulosq. insert, update, delete and bulkInsert
     * have no case for codes 23 and 24 and throw IllegalArgumentException.
     */
    public static final Uri articuloqUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/articuloq");

    /**
     * Only query handles this path; the item form filters on id, and every write method throws for
     * codes 25 and 26.
     */
    public static final Uri promocionesUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/promociones");

    /**
     * Only query handles detalleview; no write method accepts codes 11 or 12.
     */
    public static final Uri detalleViewUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/detalleview");

    /**
     * Only query handles pedidoview; no write method accepts codes 29 or 30.
     */
    public static final Uri pedidoViewUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/pedidoview");

    /**
     * The path direccionp maps to the table direccion; the item form filters on idpedido.
     */
    public static final Uri direccionPUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/direccionp");

    /**
     * The path direccionc maps to direccion_cliente; the item form filters on idcliente.
     */
    public static final Uri direccionCUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/direccionc");

    /**
     * The path direccionfp maps to direccion_fpedido; the item form filters on idpedido.
     */
    public static final Uri direccionFpUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/direccionfp");

    /**
     * The path direccionf maps to direccion_fiscal; the item form filters on idcliente.
     */
    public static final Uri direccionFUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/direccionf");

    /**
     * Maps to setting; the item form filters on idpuesto.
     */
    public static final Uri settingUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/setting");

    /**
     * Write target for the errores table. Rows can be added by insert or bulkInsert, and changed
     * or removed only through a selection on this directory Uri.
     */
    public static final Uri erroresUri = Uri
            .parse("content://com.telrivan.marchantetienda.provider/errores");

    /**
     * Authority root with no path. The matcher holds no entry for it, so the methods of this class
     * treat it like any unknown Uri, and none of them sends a notification on it.
     */
    public static final Uri REFRESH_URI = Uri
            .parse("content://com.telrivan.marchantetienda.provider");

    /**
     * Shared by every instance and filled once in the static block. match returns the code given
     * in addURI, or NO_MATCH (-1) for anything not registered. Odd codes are directory paths, and
     * the next even code is the item form of the same path.
     */
    public static final UriMatcher uriMatcher;
    static{
        // NO_MATCH is also the code of the root node, so the bare authority matches nothing.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // In the item patterns '#' matches only a segment of digits. So for any item code
        // getPathSegments().get(1) is a numeric string such as "42", and a segment like
        // cliente/abc yields NO_MATCH.
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "cliente", 1);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "cliente/#", 2);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "pedido", 3);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "pedido/#", 4);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "estatus", 5);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "estatus/#", 6);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "detalle", 7);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "detalle/#", 8);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "puesto", 9);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "puesto/#", 10);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "catalogo", 13);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "catalogo/#", 14);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "articulo", 15);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "articulo/#", 16);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "precioarticulo", 17);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "precioarticulo/#", 18);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "inventario", 19);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "inventario/#", 20);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "promos", 21);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "promos/#", 22);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "articuloq", 23);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "articuloq/#", 24);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "promociones", 25);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "promociones/#", 26);
        // detalleview takes codes 11 and 12, left free between puesto and catalogo. The numbers
        // therefore do not follow the order in which paths are registered.
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "detalleview", 11);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "detalleview/#", 12);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionp", 27);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionp/#", 28);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionc", 31);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionc/#", 32);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "pedidoview", 29);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "pedidoview/#", 30);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionfp", 35);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionfp/#", 36);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionf", 33);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "direccionf/#", 34);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "setting", 37);
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "setting/#", 38);
        // No errores/# pattern exists, so errores/3 returns NO_MATCH and is treated as an unknown
        // Uri.
        uriMatcher.addURI("com.telrivan.marchantetienda.provider",
                "errores", 39);
    }
    /**
     * Cached connection opened in onCreate. getDatabase returns it while it is open; otherwise it
     * asks dbHelper again without storing the result here.
     */
    private SQLiteDatabase database;

    /**
     * Deletes rows and returns how many were removed. Directory codes pass the caller's selection
     * through unchanged, so a null selection removes every row of the table. Item codes use an
     * equality on the table's key column built from the Uri's last segment. View paths and unknown
     * Uris reach the default branch and throw. With no Context or resolver nothing is deleted and
     * 0 is returned.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Stays 0 when no row matches, and then no notification is sent.
        int delCount = 0;
        ContentResolver resolver = null;
        if(getContext() != null) {
            resolver = getContext().getContentResolver();
        }
        // Without a resolver the switch is skipped entirely, so even an unrecognised Uri returns 0
        // instead of throwing.
        if (resolver != null) {
            String id = null;
            switch(uriMatcher.match(uri)) {
                case 1:
                    delCount = getDatabase().delete("cliente", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(clienteUri, null, false);
                    }
                    break;
                case 2:
                    // Segment 0 is the path name and segment 1 the digits matched by '#'; for
                    // example cliente/42 gives "42" and the clause "_id = 42".
                    id = uri.getPathSegments().get(1);
                    // The caller's selection is dropped here and the id clause is the only WHERE
                    // condition, while selectionArgs is still passed along.
                    delCount = getDatabase().delete("cliente", "_id = " + id, selectionArgs);
                    if(delCount > 0) {
                        // The notification goes to the directory Uri, not the item Uri, so
                        // observers of the cliente Uri hear about single-row deletes too.
                        resolver.notifyChange(clienteUri, null, false);
                    }
                    break;
                case 3:
                    delCount = getDatabase().delete("pedido", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(pedidoUri, null, false);
                    }
                    break;
                case 4:
                    id = uri.getPathSegments().get(1);
                    delCount = getDatabase().delete("pedido", "_id = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(pedidoUri, null, false);
                    }
                    break;
                case 5:
                    delCount = getDatabase().delete("estatus", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(estatusUri, null, false);
                    }
                    break;
                case 6:
                    id = uri.getPathSegments().get(1);
                    // estatus keys on the column id, so estatus/5 deletes the row where id = 5.
                    delCount = getDatabase().delete("estatus", "id = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(estatusUri, null, false);
                    }
                    break;
                case 7:
                    delCount = getDatabase().delete("detalle", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(detalleUri, null, false);
                    }
                    break;
                case 8:
                    id = uri.getPathSegments().get(1);
                    delCount = getDatabase().delete("detalle", "_id = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(detalleUri, null, false);
                    }
                    break;
                case 9:
                    delCount = getDatabase().delete("puesto", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(puestoUri, null, false);
                    }
                    break;
                case 10:
                    id = uri.getPathSegments().get(1);
                    // puesto also keys on id rather than _id.
                    delCount = getDatabase().delete("puesto", "id = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(puestoUri, null, false);
                    }
                    break;
                case 13:
                    delCount = getDatabase().delete("catalogo", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(catalogoUri, null, false);
                    }
                    break;
                case 14:
                    id = uri.getPathSegments().get(1);
                    delCount = getDatabase().delete("catalogo", "_id = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(catalogoUri, null, false);
                    }
                    break;
                case 15:
                    delCount = getDatabase().delete("articulos", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(articuloUri, null, false);
                    }
                    break;
                case 16:
                    id = uri.getPathSegments().get(1);
                    delCount = getDatabase().delete("articulos", "_id = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(articuloUri, null, false);
                    }
                    break;
                case 17:
                    delCount = getDatabase().delete("precio_articulo", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(precioArticuloUri, null, false);
                    }
                    break;
                case 18:
                    id = uri.getPathSegments().get(1);
                    // For precio_articulo the number in the Uri is compared with idarticulo. So
                    // precioarticulo/9 deletes every row whose idarticulo is 9, and delCount can
                    // exceed 1.
                    delCount = getDatabase().delete("precio_articulo", "idarticulo = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(precioArticuloUri, null, false);
                    }
                    break;
                case 19:
                    delCount = getDatabase().delete("inventario", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(inventarioUri, null, false);
                    }
                    break;
                case 20:
                    id = uri.getPathSegments().get(1);
                    // Same idarticulo key as precio_articulo, so more than one inventario row can
                    // go at once.
                    delCount = getDatabase().delete("inventario", "idarticulo = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(inventarioUri, null, false);
                    }
                    break;
                case 21:
                    delCount = getDatabase().delete("prom_principal", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(promosUri, null, false);
                    }
                    break;
                case 22:
                    id = uri.getPathSegments().get(1);
                    // prom_principal is keyed by idarticulo in its item form as well.
                    delCount = getDatabase().delete("prom_principal", "idarticulo = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(promosUri, null, false);
                    }
                    break;
                case 27:
                    delCount = getDatabase().delete("direccion", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionPUri, null, false);
                    }
                    break;
                case 28:
                    id = uri.getPathSegments().get(1);
                    // direccion is keyed by idpedido, so direccionp/12 removes the rows whose
                    // idpedido is 12.
                    delCount = getDatabase().delete("direccion", "idpedido = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionPUri, null, false);
                    }
                    break;
                case 31:
                    delCount = getDatabase().delete("direccion_cliente", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionCUri, null, false);
                    }
                    break;
                case 32:
                    id = uri.getPathSegments().get(1);
                    // direccion_cliente is filtered by idcliente.
                    delCount = getDatabase().delete("direccion_cliente", "idcliente = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionCUri, null, false);
                    }
                    break;
                case 33:
                    delCount = getDatabase().delete("direccion_fiscal", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionFUri, null, false);
                    }
                    break;
                case 34:
                    id = uri.getPathSegments().get(1);
                    // direccion_fiscal is filtered by idcliente, the same column as
                    // direccion_cliente.
                    delCount = getDatabase().delete("direccion_fiscal", "idcliente = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionFUri, null, false);
                    }
                    break;
                case 35:
                    delCount = getDatabase().delete("direccion_fpedido", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionFpUri, null, false);
                    }
                    break;
                case 36:
                    id = uri.getPathSegments().get(1);
                    // direccion_fpedido is filtered by idpedido.
                    delCount = getDatabase().delete("direccion_fpedido", "idpedido = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(direccionFpUri, null, false);
                    }
                    break;
                case 37:
                    delCount = getDatabase().delete("setting", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(settingUri, null, false);
                    }
                    break;
                case 38:
                    id = uri.getPathSegments().get(1);
                    // setting is filtered by idpuesto, so setting/3 removes the rows whose
                    // idpuesto is 3.
                    delCount = getDatabase().delete("setting", "idpuesto = " + id, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(settingUri, null, false);
                    }
                    break;
                case 39:
                    // With a null selection this empties the errores table.
                    delCount = getDatabase().delete("errores", selection, selectionArgs);
                    if(delCount > 0) {
                        resolver.notifyChange(erroresUri, null, false);
                    }
                    break;
                // Reached for NO_MATCH and for the view codes 11, 12, 23 to 26, 29 and 30, which
                // have no writable table here.
                default:
                    throw new IllegalArgumentException("Uri Invalida: " + uri);
            }
        }
        return delCount;
    }

    /**
     * The returned MIME type depends only on whether the code is a directory or an item. Odd codes
     * give the vnd.android.cursor.dir type and even codes the vnd.android.cursor.item type, all
     * with the same subtype, so the type does not tell tables apart. Unlike the data methods it
     * needs no resolver and throws for any unknown Uri.
     */
    @Override
    public String getType(Uri uri) {
            switch(uriMatcher.match(uri)) {
                case 1:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 2:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 3:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 4:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 5:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 6:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 7:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 8:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 9:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 10:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 11:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 12:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 13:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 14:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 15:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 16:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 17:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 18:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 19:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 20:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 21:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 22:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 23:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 24:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 25:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 26:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 27:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 28:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 29:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 30:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 31:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 32:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 33:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 34:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 35:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 36:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 37:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                case 38:
                    return "vnd.android.cursor.item/vnd.com.telrivan.marchantetienda";
                case 39:
                    return "vnd.android.cursor.dir/vnd.com.telrivan.marchantetienda";
                // errores/7, the bare authority and any unregistered path end up here.
                default:
                    throw new IllegalArgumentException("Uri Invalida: " + uri);
            }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri myUri = null;
        ContentResolver resolver= null;
        if(getContext() != null) {
            resolver = getContext().getContentResolver();
        }
        // Without a resolver no insert happens and the Uri is not checked, so the method returns
        // null even for an unknown Uri.
        if(resolver != null) {
            // SQLiteDatabase.insert reports a failed insert as -1 rather than throwing, so the row
            // id is checked before the result is built.
            long rowId = 0;
            switch(uriMatcher.match(uri)) {
                case 1:
                    rowId = getDatabase().insert("cliente", null, values);
                    // A failed insert leaves myUri null and sends no notification; the caller sees
                    // only the null return.
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(clienteUri, rowId);
                        resolver.notifyChange(clienteUri, null, false);
                    }
                    break;
                case 3:
                    rowId = getDatabase().insert("pedido", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(pedidoUri, rowId);
                        resolver.notifyChange(pedidoUri, null, false);
                    }
                    break;
                case 5:
                    rowId = getDatabase().insert("estatus", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(estatusUri, rowId);
                        resolver.notifyChange(estatusUri, null, false);
                    }
                    break;
                case 7:
                    rowId = getDatabase().insert("detalle", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(detalleUri, rowId);
                        resolver.notifyChange(detalleUri, null, false);
                    }
                    break;
                case 9:
                    rowId = getDatabase().insert("puesto", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(puestoUri, rowId);
                        resolver.notifyChange(puestoUri, null, false);
                    }
                    break;
                case 13:
                    rowId = getDatabase().insert("catalogo", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(catalogoUri, rowId);
                        resolver.notifyChange(catalogoUri, null, false);
                    }
                    break;
                case 15:
                    rowId = getDatabase().insert("articulos", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(articuloUri, rowId);
                        resolver.notifyChange(articuloUri, null, false);
                    }
                    break;
                case 17:
                    rowId = getDatabase().insert("precio_articulo", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(precioArticuloUri, rowId);
                        resolver.notifyChange(precioArticuloUri, null, false);
                    }
                    break;
                case 19:
                    rowId = getDatabase().insert("inventario", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(inventarioUri, rowId);
                        resolver.notifyChange(inventarioUri, null, false);
                    }
                    break;
                case 21:
                    rowId = getDatabase().insert("prom_principal", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(promosUri, rowId);
                        resolver.notifyChange(promosUri, null, false);
                    }
                    break;
                case 27:
                    rowId = getDatabase().insert("direccion", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(direccionPUri, rowId);
                        resolver.notifyChange(direccionPUri, null, false);
                    }
                    break;
                case 31:
                    rowId = getDatabase().insert("direccion_cliente", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(direccionCUri, rowId);
                        resolver.notifyChange(direccionCUri, null, false);
                    }
                    break;
                case 33:
                    rowId = getDatabase().insert("direccion_fiscal", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(direccionFUri, rowId);
                        resolver.notifyChange(direccionFUri, null, false);
                    }
                    break;
                case 35:
                    rowId = getDatabase().insert("direccion_fpedido", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(direccionFpUri, rowId);
                        resolver.notifyChange(direccionFpUri, null, false);
                    }
                    break;
                case 37:
                    rowId = getDatabase().insert("setting", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(settingUri, rowId);
                        resolver.notifyChange(settingUri, null, false);
                    }
                    break;
                case 39:
                    rowId = getDatabase().insert("errores", null, values);
                    if(rowId > 0) {
                        myUri = ContentUris.withAppendedId(erroresUri, rowId);
                        resolver.notifyChange(erroresUri, null, false);
                    }
                    break;
                // Item codes such as 2 (cliente/42) land here along with views and unknown Uris,
                // since inserting is only handled on directory paths.
                default:
                    throw new IllegalArgumentException("Uri Invalida: " + uri);
            }
        }
        return myUri;
    }

    /**
     * Builds the helper and opens the writable database at start-up; a false return reports a
     * failed start to the framework.
     */
    @Override
    public boolean onCreate() {
        dbHelper = new MarchanteDatabaseHelper(getContext());
        // Opened eagerly so that later calls normally find the cached connection in getDatabase.
        database = dbHelper.getWritableDatabase();
        // true only when a connection exists and is open.
        return database != null && database.isOpen();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // The mapping from paths to tables exists only in the overload that takes a
        // CancellationSignal.
        return query(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    /**
     * Picks the table or view for the matched code, adds a key filter for item codes, and runs the
     * caller's projection, selection, arguments and sort order against it. The returned cursor is
     * registered for notifications on the exact Uri passed in. Returns null without querying when
     * there is no resolver.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        Cursor c = null;
        // The builder joins a fragment added with appendWhere and the caller's selection with AND.
        // So cliente/42 with a selection S runs under (_id = 42) AND (S).
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        ContentResolver resolver = null;
        if(getContext() != null) {
            resolver = getContext().getContentResolver();
        }
        if(resolver != null) {
            switch(uriMatcher.match(uri)) {
                // Unknown Uris are rejected here. Every registered code, including the view paths,
                // has a case below, so only matched Uris reach the query call.
                case UriMatcher.NO_MATCH:
                    throw new IllegalArgumentException("Uri Invalida: " + uri);
                case 1:
                    builder.setTables("cliente");
                    break;
                case 2:
                    // Unlike delete and update, the caller's selection is kept and narrowed by
                    // this clause. A row is returned only if it has this _id and also passes the
                    // selection.
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("cliente");
                    break;
                case 3:
                    builder.setTables("pedido");
                    break;
                case 4:
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("pedido");
                    break;
                case 5:
                    builder.setTables("estatus");
                    break;
                case 6:
                    // estatus items are looked up by id, matching the key delete and update use
                    // for this table.
                    builder.appendWhere("id = " + uri.getPathSegments().get(1));
                    builder.setTables("estatus");
                    break;
                case 7:
                    builder.setTables("detalle");
                    break;
                case 8:
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("detalle");
                    break;
                case 9:
                    builder.setTables("puesto");
                    break;
                case 10:
                    builder.appendWhere("id = " + uri.getPathSegments().get(1));
                    builder.setTables("puesto");
                    break;
                // detalleview, articulosq, promociones and pedidoview can be read here but have no
                // case in insert, update, delete or bulkInsert.
                case 11:
                    builder.setTables("detalleview");
                    break;
                case 12:
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("detalleview");
                    break;
                case 13:
                    builder.setTables("catalogo");
                    break;
                case 14:
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("catalogo");
                    break;
                case 15:
                    builder.setTables("articulos");
                    break;
                case 16:
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("articulos");
                    break;
                case 17:
                    builder.setTables("precio_articulo");
                    break;
                case 18:
                    builder.appendWhere("idarticulo = " + uri.getPathSegments().get(1));
                    builder.setTables("precio_articulo");
                    break;
                case 19:
                    builder.setTables("inventario");
                    break;
                case 20:
                    builder.appendWhere("idarticulo = " + uri.getPathSegments().get(1));
                    builder.setTables("inventario");
                    break;
                case 21:
                    builder.setTables("prom_principal");
                    break;
                case 22:
                    builder.appendWhere("idarticulo = " + uri.getPathSegments().get(1));
                    builder.setTables("prom_principal");
                    break;
                case 23:
                    // The articuloq path reads from articulosq, whose item form filters on _id.
                    builder.setTables("articulosq");
                    break;
                case 24:
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("articulosq");
                    break;
                case 25:
                    builder.setTables("promociones");
                    break;
                case 26:
                    // promociones items are looked up by the column id.
                    builder.appendWhere("id = " + uri.getPathSegments().get(1));
                    builder.setTables("promociones");
                    break;
                case 27:
                    builder.setTables("direccion");
                    break;
                case 28:
                    builder.appendWhere("idpedido = " + uri.getPathSegments().get(1));
                    builder.setTables("direccion");
                    break;
                case 29:
                    builder.setTables("pedidoview");
                    break;
                case 30:
                    builder.appendWhere("_id = " + uri.getPathSegments().get(1));
                    builder.setTables("pedidoview");
                    break;
                case 31:
                    builder.setTables("direccion_cliente");
                    break;
                case 32:
                    builder.appendWhere("idcliente = " + uri.getPathSegments().get(1));
                    builder.setTables("direccion_cliente");
                    break;
                case 33:
                    builder.setTables("direccion_fiscal");
                    break;
                case 34:
                    builder.appendWhere("idcliente = " + uri.getPathSegments().get(1));
                    builder.setTables("direccion_fiscal");
                    break;
                case 35:
                    builder.setTables("direccion_fpedido");
                    break;
                case 36:
                    builder.appendWhere("idpedido = " + uri.getPathSegments().get(1));
                    builder.setTables("direccion_fpedido");
                    break;
                case 37:
                    builder.setTables("setting");
                    break;
                case 38:
                    builder.appendWhere("idpuesto = " + uri.getPathSegments().get(1));
                    builder.setTables("setting");
                    break;
                case 39:
                    builder.setTables("errores");
                    break;
            }
            // Grouping and having are null. The connection comes from getDatabase, so a connection
            // closed since onCreate is replaced through the helper.
            c = builder.query(getDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
            // The cursor watches the Uri it was asked for. The write methods notify directory Uris
            // of tables, and no notification sent in this class names a view path such as
            // pedidoview.
            c.setNotificationUri(resolver, uri);
        }
        return c;
    }

    /**
     * Applies values to the rows chosen by the Uri and returns the number changed. Directory codes
     * use the caller's selection, where null updates every row; item codes use the key clause
     * built from the Uri instead. Views and unknown Uris throw. With no resolver it returns 0
     * before matching, so no exception is raised then.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int updCount=0;
        ContentResolver resolver = null;
        if(getContext() != null) {
            resolver = getContext().getContentResolver();
        }
        // Checked before the switch, so nothing is updated and the Uri is not examined when there
        // is no resolver.
        if(resolver == null) {
            return updCount;
        }
        String id = null;
        switch(uriMatcher.match(uri)) {
            case 1:
                updCount = getDatabase().update("cliente", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(clienteUri, null, false);
                }
                break;
            case 2:
                id = uri.getPathSegments().get(1);
                // Only rows matching the _id are updated; any selection passed with an item Uri is
                // ignored.
                updCount = getDatabase().update("cliente", values, "_id = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(clienteUri, null, false);
                }
                break;
            case 3:
                updCount = getDatabase().update("pedido", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(pedidoUri, null, false);
                }
                break;
            case 4:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("pedido", values, "_id = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(pedidoUri, null, false);
                }
                break;
            case 5:
                updCount = getDatabase().update("estatus", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(estatusUri, null, false);
                }
                break;
            case 6:
                id = uri.getPathSegments().get(1);
                // estatus rows are chosen by the column id.
                updCount = getDatabase().update("estatus", values, "id = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(estatusUri, null, false);
                }
                break;
            case 7:
                updCount = getDatabase().update("detalle", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(detalleUri, null, false);
                }
                break;
            case 8:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("detalle", values, "_id = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(detalleUri, null, false);
                }
                break;
            case 9:
                updCount = getDatabase().update("puesto", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(puestoUri, null, false);
                }
                break;
            case 10:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("puesto", values, "id = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(puestoUri, null, false);
                }
                break;
            case 13:
                updCount = getDatabase().update("catalogo", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(catalogoUri, null, false);
                }
                break;
            case 14:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("catalogo", values, "_id = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(catalogoUri, null, false);
                }
                break;
            case 15:
                updCount = getDatabase().update("articulos", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(articuloUri, null, false);
                }
                break;
            case 16:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("articulos", values, "_id = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(articuloUri, null, false);
                }
                break;
            case 17:
                updCount = getDatabase().update("precio_articulo", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(precioArticuloUri, null, false);
                }
                break;
            case 18:
                id = uri.getPathSegments().get(1);
                // Every row with the given idarticulo is updated, so precioarticulo/9 can change
                // several rows at once and return a count above 1.
                updCount = getDatabase().update("precio_articulo", values, "idarticulo = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(precioArticuloUri, null, false);
                }
                break;
            case 19:
                updCount = getDatabase().update("inventario", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(inventarioUri, null, false);
                }
                break;
            case 20:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("inventario", values, "idarticulo = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(inventarioUri, null, false);
                }
                break;
            case 21:
                updCount = getDatabase().update("prom_principal", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(promosUri, null, false);
                }
                break;
            case 22:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("prom_principal", values, "idarticulo = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(promosUri, null, false);
                }
                break;
            case 27:
                updCount = getDatabase().update("direccion", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionPUri, null, false);
                }
                break;
            case 28:
                id = uri.getPathSegments().get(1);
                // direccion rows are chosen by idpedido, so direccionp/12 updates every row whose
                // idpedido is 12.
                updCount = getDatabase().update("direccion", values, "idpedido = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionPUri, null, false);
                }
                break;
            case 31:
                updCount = getDatabase().update("direccion_cliente", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionCUri, null, false);
                }
                break;
            case 32:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("direccion_cliente", values, "idcliente = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionCUri, null, false);
                }
                break;
            case 33:
                updCount = getDatabase().update("direccion_fiscal", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionFUri, null, false);
                }
                break;
            case 34:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("direccion_fiscal", values, "idcliente = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionFUri, null, false);
                }
                break;
            case 35:
                updCount = getDatabase().update("direccion_fpedido", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionFpUri, null, false);
                }
                break;
            case 36:
                id = uri.getPathSegments().get(1);
                updCount = getDatabase().update("direccion_fpedido", values, "idpedido = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(direccionFpUri, null, false);
                }
                break;
            case 37:
                updCount = getDatabase().update("setting", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(settingUri, null, false);
                }
                break;
            case 38:
                id = uri.getPathSegments().get(1);
                // setting rows are chosen by idpuesto.
                updCount = getDatabase().update("setting", values, "idpuesto = " + id, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(settingUri, null, false);
                }
                break;
            case 39:
                updCount = getDatabase().update("errores", values, selection, selectionArgs);
                if(updCount > 0) {
                    resolver.notifyChange(erroresUri, null, false);
                }
                break;
            // Same rejected set as delete: NO_MATCH and the view codes 11, 12, 23 to 26, 29 and
            // 30.
            default:
                throw new IllegalArgumentException("Uri Invalida: " + uri);
        }
        return updCount;
    }

    /**
     * Runs all operations inside one SQLite transaction. super.applyBatch applies each operation
     * in order by calling this provider's insert, update or delete, which get their connection
     * through getDatabase as this method does. If any operation throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back every earlier operation before the exception
     * reaches the caller.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws
            OperationApplicationException{
        SQLiteDatabase db = getDatabase();
        ContentProviderResult[] results = null;
        // Change notifications sent by the individual operations go out while this transaction is
        // still open, before the commit in endTransaction.
        db.beginTransaction();
        try {
            // Back-references between operations are resolved by the framework inside this call;
            // results holds one ContentProviderResult per operation.
            results = super.applyBatch(operations);
            // Reached only when every operation returned normally; without it endTransaction
            // discards the work.
            db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on the flag above. Because it sits in finally, the
            // transaction is closed even when an operation throws.
            db.endTransaction();
        }
        return results;
    }

    /**
     * Inserts each ContentValues into one table in a single transaction and returns the row count,
     * which equals values.length on success. Only directory Uris of writable tables are accepted.
     * Any failed row aborts the whole call: the exception propagates, the transaction is rolled
     * back and no notification is sent. An empty array inserts nothing, notifies the Uri and
     * returns 0.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        ContentResolver resolver = null;
        if(getContext() != null) {
            resolver = getContext().getContentResolver();
        }
        // Returns 0 without checking the Uri, so an unknown Uri does not throw in this case.
        if(resolver == null) {
            return 0;
        }
        String tablename;
        // Same directory-only table mapping as insert; item codes and view paths fall to the
        // default and throw.
        switch (uriMatcher.match(uri)) {
            case 1:
                tablename = "cliente";
                break;
            case 3:
                tablename = "pedido";
                break;
            case 5:
                tablename = "estatus";
                break;
            case 7:
                tablename = "detalle";
                break;
            case 9:
                tablename = "puesto";
                break;
            case 13:
                tablename = "catalogo";
                break;
            case 15:
                tablename = "articulos";
                break;
            case 17:
                tablename = "precio_articulo";
                break;
            case 19:
                tablename = "inventario";
                break;
            case 21:
                tablename = "prom_principal";
                break;
            case 27:
                tablename = "direccion";
                break;
            case 31:
                tablename = "direccion_cliente";
                break;
            case 33:
                tablename = "direccion_fiscal";
                break;
            case 35:
                tablename = "direccion_fpedido";
                break;
            case 37:
                tablename = "setting";
                break;
            case 39:
                tablename = "errores";
                break;
            default:
                throw new IllegalArgumentException("Uri Invalida: " + uri);
        }
        // This local shadows the field of the same name for the rest of the method.
        SQLiteDatabase database = getDatabase();
        // One transaction for all rows, so they are committed together rather than one commit per
        // insert.
        database.beginTransaction();
        try {
            // A null array throws NullPointerException here, and the finally block still ends the
            // transaction.
            for(ContentValues c: values) {
                // insertOrThrow raises SQLException on a failure such as a constraint violation
                // instead of returning -1. That exception skips setTransactionSuccessful, so rows
                // already inserted in this call are rolled back.
                long _id = database.insertOrThrow(tablename, null, c);
                // Extra guard for a non-positive id; it leads to the same rollback as a thrown
                // insert error.
                if(_id <= 0) {
                    throw new SQLException("Fallo al insertar renglon " + uri);
                }
            }
            // Marks the batch for commit; the commit itself happens in endTransaction in the
            // finally block.
            database.setTransactionSuccessful();
            // Notifies the Uri exactly as passed in, once for the whole batch, before
            // endTransaction commits.
            resolver.notifyChange(uri, null, false);
            // Reports the array length as the count. Execution reaches this point only if every
            // element's insert returned a positive id.
            return values.length;
        } finally {
            // Commits when marked successful and rolls back otherwise; the return value computed
            // above is delivered after this runs.
            database.endTransaction();
        }
    }

    /**
     * Returns the connection opened in onCreate while it is still open; otherwise it asks dbHelper
     * for a writable database. The fallback result is not assigned to the field, so once the
     * field's connection is closed every later call goes through the helper. It relies on onCreate
     * having set dbHelper.
     */
    private SQLiteDatabase getDatabase() {
        if(database != null && database.isOpen()) {
            return database;
        } else {
            // A null dbHelper here, as before onCreate, throws NullPointerException.
            return dbHelper.getWritableDatabase();
        }
    }
}
