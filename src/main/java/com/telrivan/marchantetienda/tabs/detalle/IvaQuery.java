/*
 * Background query that reads the iva column from the settings row whose idpuesto matches and
 * returns it as an Integer; it returns 0 when no row matches or no cursor comes back.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.database.Cursor;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.util.concurrent.Callable;

final class IvaQuery implements Callable {
    private final DetalleStore store;
    private final int puestoId;

    IvaQuery(DetalleStore store, int puestoId) {
        this.store = store;
        this.puestoId = puestoId;
    }

    @Override
    public Object call() {
        int result = 0;

        Cursor cursor = store.contentResolver.query(
                MarchanteProvider.settingUri,
                new String[]{"iva"},
                "idpuesto = " + puestoId,
                null,
                null
        );
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // When several rows match, only the first is read.
            result = cursor.getInt(cursor.getColumnIndex("iva"));
        }
        if (cursor != null)
            cursor.close();

        return result;
    }
}
