package com.telrivan.marchantetienda.tabs.detalle;

final class FloatUpdateConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    FloatUpdateConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        DetallePresenter presenter = this.presenter;
        // Needs the Float from LoadDetalleCallable; the value goes to showTotal.
        Float result = (Float) o;
        presenter.view.showTotal(result);
    }
}
