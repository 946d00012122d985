/*
 * Background task that appends an entry to an order's status history via
 * AppUtils.insertOrderHistory, with the status, the observation text and the calendar's date
 * formatted as yyyy-MM-dd in the given locale.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.Calendar;
import java.util.Locale;

final class SavePagoRunnable implements Runnable {
    private final DetalleStore store;
    private final Locale locale;
    private final Calendar calendar;
    private final int pedidoId;
    private final String estatus;
    private final String observacion;

    SavePagoRunnable(DetalleStore store, int pedidoId, String estatus,
                     Locale locale, Calendar calendar, String observacion) {
        this.store = store;
        this.pedidoId = pedidoId;
        this.estatus = estatus;
        this.locale = locale;
        this.calendar = calendar;
        this.observacion = observacion;
    }

    @Override
    public void run() {
        // The date goes in as the plain %tF text, without the AppUtils.formatDate step that
        // FechaPagoCallable and InsertPagoCallable apply.
        AppUtils.insertOrderHistory(
                store.context,
                pedidoId,
                estatus,
                String.format(locale, "%tF", calendar),
                observacion
        );
    }
}
