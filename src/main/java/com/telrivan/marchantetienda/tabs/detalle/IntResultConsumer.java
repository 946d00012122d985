package com.telrivan.marchantetienda.tabs.detalle;

final class IntResultConsumer implements b.a.d.e {
    private final DetallePresenter presenter;

    IntResultConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) {
        DetallePresenter presenter = this.presenter;
        // This cast fails unless the source callable returns an Integer, as SumCantidadQuery does.
        Integer result = (Integer) o;
        presenter.view.showCantidad(result);
    }
}
