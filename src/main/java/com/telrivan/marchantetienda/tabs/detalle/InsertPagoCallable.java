/*
 * Background task that records a payment on an existing order row: call writes the status, amount,
 * today's date, seq 1 and sendflag 0 to the row with the matching id and returns true when at
 * least one row changed. It issues an update, not an insert, so an id with no row yields false and
 * creates nothing.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.content.ContentValues;

import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.Calendar;
import java.util.concurrent.Callable;

final class InsertPagoCallable implements Callable {
    private final DetalleStore store;
    private final String estatus;
    private final float monto;
    private final int pedidoId;
    private final int seq;
    private final int sendFlag;

    InsertPagoCallable(DetalleStore store, String estatus, float monto, int pedidoId) {
        this.store = store;
        this.estatus = estatus;
        this.monto = monto;
        this.pedidoId = pedidoId;
        seq = 1;
        sendFlag = 0;
    }

    @Override
    public Object call() {
        // The date is taken when call runs, not when the task is built.
        Calendar calendar = Calendar.getInstance();
        ContentValues values = new ContentValues();
        values.put("estatus", estatus);
        values.put("monto", monto);
        values.put("fecha", AppUtils.formatDate(String.format("%tF", calendar), false));
        values.put("seq", seq);
        values.put("sendflag", sendFlag);
        return store.context.getContentResolver().update(
                MarchanteProvider.pedidoUri,
                values,
                "id=" + pedidoId,
                null
        ) > 0;
    }
}
