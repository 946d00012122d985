package com.telrivan.marchantetienda.tabs.detalle;

final class FloatUpdateConsumer implements b.a.d.e {
    private final DetallePresenter presenter;

    FloatUpdateConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) {
        DetallePresenter presenter = this.presenter;
        // Needs the Float from LoadDetalleCallable; the value goes to showTotal.
        Float result = (Float) o;
        presenter.view.showTotal(result);
    }
}
