package com.telrivan.marchantetienda.tabs.detalle;

final class IntResultConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    IntResultConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        DetallePresenter presenter = this.presenter;
        // This cast fails unless the source callable returns an Integer, as SumCantidadQuery does.
        Integer result = (Integer) o;
        presenter.view.showCantidad(result);
    }
}
