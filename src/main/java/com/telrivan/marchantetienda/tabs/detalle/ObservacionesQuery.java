/*
 * Background query that returns the observaciones text of the status-history entry matching an
 * order id and status, or an empty string when nothing matches or no cursor comes back.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.database.Cursor;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.util.concurrent.Callable;

final class ObservacionesQuery implements Callable {
    private final DetalleStore store;
    private final int pedidoId;
    private final String estatus;

    ObservacionesQuery(DetalleStore store, int pedidoId, String estatus) {
        this.store = store;
        this.pedidoId = pedidoId;
        this.estatus = estatus;
    }

    @Override
    public Object call() {
        // String.valueOf writes a null estatus into the filter as the literal text null.
        // quotes in estatus are doubled so they stay inside the SQL literal
        Cursor cursor = store.contentResolver.query(
                MarchanteProvider.estatusUri,
                new String[]{"observaciones"},
                "idpedido=" + pedidoId + " and estatus='" + String.valueOf(estatus).replace("'", "''") + "'",
                null,
                null
        );

        String result;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // When several rows match, only the first is read; a NULL column value comes back as
            // null rather than as an empty string.
            result = cursor.getString(cursor.getColumnIndex("observaciones"));
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
            result = "";
        } else
            result = "";

        return result;
    }
}
