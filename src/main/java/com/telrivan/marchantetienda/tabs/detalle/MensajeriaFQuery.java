/*
 * Background query that reads the mensajeriaF column from the settings row with the matching
 * idpuesto and returns it as a Float, or 0.0 when no row matches or no cursor comes back. It
 * mirrors MensajeriaQuery but reads the other column.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.database.Cursor;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.util.concurrent.Callable;

final class MensajeriaFQuery implements Callable {
    private final DetalleStore store;
    private final int puestoId;

    MensajeriaFQuery(DetalleStore store, int puestoId) {
        this.store = store;
        this.puestoId = puestoId;
    }

    @Override
    public Object call() {
        float result = 0.0F;

        Cursor cursor = store.contentResolver.query(
                MarchanteProvider.settingUri,
                new String[]{"mensajeriaF"},
                "idpuesto = " + puestoId,
                null,
                null
        );
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getFloat(cursor.getColumnIndex("mensajeriaF"));
        }
        if (cursor != null)
            cursor.close();

        return result;
    }
}
