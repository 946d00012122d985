/*
 * Background task that updates an order's status through AppUtils.updateItemStatus, passing the
 * calendar's date in %tF form (yyyy-MM-dd) after AppUtils.formatDate, plus the given int; call
 * returns whatever updateItemStatus returns.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.Calendar;
import java.util.concurrent.Callable;

final class FechaPagoCallable implements Callable {
    private final DetalleStore store;
    private final int pedidoId;
    private final String estatus;
    private final Calendar calendar;
    private final int valor;

    FechaPagoCallable(DetalleStore store, int pedidoId, String estatus,
                      Calendar calendar, int valor) {
        this.store = store;
        this.pedidoId = pedidoId;
        this.estatus = estatus;
        this.calendar = calendar;
        this.valor = valor;
    }

    @Override
    public Object call() {
        // The date is formatted when call runs, from the Calendar supplied at construction.
        return AppUtils.updateItemStatus(
                store.context,
                pedidoId,
                estatus,
                AppUtils.formatDate(String.format("%tF", calendar), false),
                valor
        );
    }
}
