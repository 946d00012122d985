/*
 * Background lookup of one order's total: call() reads the presenter's context when it runs and
 * hands it, with the id fixed at construction, to AppUtils.getOrderTotal.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.concurrent.Callable;

/**
 * Looks up the order total for pedidoId. MontoConsumer casts the result to Float.
 */
final class MontoLoader implements Callable {
    private final DetalleItemPresenter presenter;
    private final int pedidoId;

    MontoLoader(DetalleItemPresenter presenter, int pedidoId) {
        this.presenter = presenter;
        this.pedidoId = pedidoId;
    }

    /**
     * Raw Callable, so the result is typed Object.
     */
    @Override
    public final Object call() {
        // seleccion de total a partir del id del pedido
        return AppUtils.getOrderTotal(pedidoId, presenter.context); // monto
    }
}
