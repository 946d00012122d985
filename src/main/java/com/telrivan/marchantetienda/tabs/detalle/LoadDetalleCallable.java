/*
 * Background task whose call returns AppUtils.getOrderTotal for the stored order id, using the
 * store's context, on whichever thread runs it.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.concurrent.Callable;

final class LoadDetalleCallable implements Callable {
    private final DetalleStore store;
    private final int pedidoId;

    LoadDetalleCallable(DetalleStore store, int pedidoId) {
        this.store = store;
        this.pedidoId = pedidoId;
    }

    @Override
    public Object call() {
        return AppUtils.getOrderTotal(pedidoId, store.context);
    }
}
