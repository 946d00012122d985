package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.concurrent.Callable;

final class LoadDetalleCallable implements Callable {
    private final DetallePresenter presenter;
    private final int pedidoId;

    LoadDetalleCallable(DetallePresenter presenter, int pedidoId) {
        this.presenter = presenter;
        this.pedidoId = pedidoId;
    }

    @Override
    public Object call() {
        DetallePresenter presenter = this.presenter;
        int pedidoId = this.pedidoId;

        // FloatUpdateConsumer casts this result to Float, so getOrderTotal must return a float.
        return AppUtils.getOrderTotal(pedidoId, presenter.context);
    }
}
