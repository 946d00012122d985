/*
 * Background query returning the total quantity over an order's detail lines as an Integer, by
 * selecting sum(cantidad) over rows with that idpedido; it returns 0 when the cursor is empty or
 * missing.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.content.ContentResolver;
import android.database.Cursor;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.util.concurrent.Callable;

final class SumCantidadQuery implements Callable {
    private final DetalleStore store;
    private final int pedidoId;

    SumCantidadQuery(DetalleStore store, int pedidoId) {
        this.store = store;
        this.pedidoId = pedidoId;
    }

    @Override
    public Object call() {
        // Takes a resolver from the context, where the other queries here use
        // store.contentResolver.
        ContentResolver contentResolver = store.context.getContentResolver();
        Cursor cursor = contentResolver.query(
                MarchanteProvider.detalleUri,
                new String[]{"sum(cantidad)"},
                "idpedido=" + pedidoId,
                null,
                null
        );

        int result;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Read by position, since the selected column is named by the expression
            // sum(cantidad).
            result = cursor.getInt(0);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
            result = 0;
        } else
            result = 0;

        return result;
    }
}
