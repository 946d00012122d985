/*
 * Tests MarchanteProvider through the ContentResolver, and MarchanteDatabaseHelper's upgrade from
 * version 1. The static helpers are shared with other tests: values builds ContentValues from
 * alternating name and value arguments, and count returns how many rows a query yields. The first
 * test walks insert, the unique email rule, the pedidoview join, update, item URIs and a cascading
 * delete. The second builds a version-1 database by hand and checks that the upgrade to version 2
 * keeps every row.
 */
package com.telrivan.marchantetienda.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MarchanteProviderTest {

    /**
     * Names and values alternate, e.g. values("id", 7, "nombre", "Puesto") gives id=7 and
     * nombre=Puesto. An odd count throws at pairs[i + 1]. Integer and Float keep their types; any
     * other value is cast to String, so a Long or Double throws ClassCastException.
     */
    public static ContentValues values(Object... pairs) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Integer) cv.put((String) pairs[i], (Integer) v);
            else if (v instanceof Float) cv.put((String) pairs[i], (Float) v);
            else cv.put((String) pairs[i], (String) v);
        }
        return cv;
    }

    /**
     * selection is a raw WHERE clause with no arguments, and null counts every row; the cursor is
     * closed once counted.
     */
    public static int count(Uri uri, String selection) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void insertQueryUpdateDeleteThroughTheResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(MarchanteProvider.puestoUri, values("id", 7, "nombre", "Puesto"));
        // The returned URI is the new row's item URI, used later for count and delete.
        Uri cliente = resolver.insert(MarchanteProvider.clienteUri,
                values("id", 40, "nombre", "Ana", "email", "ana@example.com", "telefono", "555", "estatus", "A"));
        assertNotNull(cliente);
        // The order points at customer 40 and store 7, and the line points at order 100; this is
        // the chain the delete below follows.
        resolver.insert(MarchanteProvider.pedidoUri,
                values("id", 100, "idcliente", 40, "fecha", "2026-12-01", "monto", 50f, "estatus", "E", "seq", 1, "idpuesto", 7));
        resolver.insert(MarchanteProvider.detalleUri, values("idarticulo", 3, "cantidad", 2, "monto", 50f, "idpedido", 100));
        // the same customer email twice is refused: insert answers null
        assertNull(resolver.insert(MarchanteProvider.clienteUri,
                values("id", 41, "nombre", "Otra", "email", "ana@example.com", "telefono", "1", "estatus", "A")));

        // pedidoview joins pedido with cliente, so nombre is the order's customer name.
        Cursor view = resolver.query(MarchanteProvider.pedidoViewUri, new String[]{"id", "nombre", "estatus"}, null, null, null);
        assertEquals(1, view.getCount());
        view.moveToFirst();
        assertEquals("Ana", view.getString(1));
        view.close();

        // update returns the number of rows changed: 1 for id=100, and the view then shows estatus
        // K.
        assertEquals(1, resolver.update(MarchanteProvider.pedidoUri, values("estatus", "K"), "id=100", null));
        assertEquals(1, count(MarchanteProvider.pedidoViewUri, "estatus='K'"));
        // an item URI selects by its key
        assertEquals(1, count(cliente, null));
        assertEquals(0, count(ContentUris.withAppendedId(MarchanteProvider.clienteUri, 99), null));

        // deleting the customer cascades to its orders and their lines
        assertEquals(1, resolver.delete(cliente, null, null));
        assertEquals(0, count(MarchanteProvider.pedidoUri, null));
        assertEquals(0, count(MarchanteProvider.detalleUri, null));
    }

    @Test
    public void upgradeFromVersionOneKeepsTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Starting without a file lets onCreate below build the schema in the hand-made database.
        context.deleteDatabase("marchante");
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("marchante"), null);
        // version 1: today's schema less what onUpgrade adds
        new MarchanteDatabaseHelper(context).onCreate(v1);
        // The view is dropped before the pedido columns it reads, then recreated below with only
        // version-1 columns.
        v1.execSQL("DROP VIEW pedidoview");
        v1.execSQL("DROP TABLE errores");
        for (String column : new String[]{"aprobacion", "entrega", "fiscal", "pago", "fecha", "mensajeriaF"}) {
            v1.execSQL("ALTER TABLE setting DROP COLUMN " + column);
        }
        for (String column : new String[]{"tipo", "pagodata", "verificacion"}) {
            v1.execSQL("ALTER TABLE pedido DROP COLUMN " + column);
        }
        v1.execSQL("CREATE VIEW pedidoview AS SELECT pedido._id as _id, pedido.id as id, cliente.nombre as nombre "
                + "FROM pedido, cliente WHERE cliente.id = pedido.idcliente");
        // One row per table, so a row lost while a table is rebuilt shows as a count of 0.
        v1.insert("puesto", null, values("id", 7, "nombre", "Puesto"));
        v1.insert("setting", null, values("idpuesto", 7, "iva", 16, "mensajeria", 80f));
        v1.insert("cliente", null, values("id", 40, "nombre", "Ana", "email", "a@example.com", "telefono", "5", "estatus", "A"));
        v1.insert("pedido", null, values("id", 100, "idcliente", 40, "monto", 50f, "estatus", "E", "seq", 1, "idpuesto", 7));
        v1.insert("estatus", null, values("estatus", "E", "fecha", "2026-12-01", "idpedido", 100));
        v1.insert("detalle", null, values("idarticulo", 3, "cantidad", 2, "monto", 50f, "idpedido", 100));
        v1.insert("direccion", null, values("idpedido", 100, "calle", "Reforma 1"));
        // With version 1 stored, the helper's next open upgrades the database from 1 to 2.
        v1.setVersion(1);
        v1.close();

        SQLiteDatabase db = new MarchanteDatabaseHelper(context).getWritableDatabase();
        // getWritableDatabase performed the upgrade, and the database now reports version 2.
        assertEquals(2, db.getVersion());
        for (String table : new String[]{"pedido", "estatus", "detalle", "direccion", "setting"}) {
            assertEquals(table, 1, db.query(table, null, null, null, null, null, null).getCount());
        }
        // The column that pedido gains in the upgrade reads 0 for the old order row.
        Cursor c = db.rawQuery("SELECT nombre, tipo, mensajeriaF FROM pedidoview, setting", null);
        c.moveToFirst();
        assertEquals("Ana", c.getString(0));
        assertEquals(0, c.getInt(1));
        c.close();
        // the rebuilt pedido is again the parent of estatus: a new status row goes in
        assertEquals(true, db.insert("estatus", null, values("estatus", "K", "fecha", "2026-12-02", "idpedido", 100)) > 0);
        db.close();
    }
}
