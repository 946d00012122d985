package com.telrivan.marchantetienda.tabs.detalle;

final class FloatResultConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    FloatResultConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        DetallePresenter presenter = this.presenter;
        // Requires a Float, as MensajeriaQuery returns, and passes it to showMensajeria.
        Float result = (Float) o;
        presenter.view.showMensajeria(result);
    }
}
