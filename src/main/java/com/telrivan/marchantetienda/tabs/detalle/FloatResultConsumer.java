package com.telrivan.marchantetienda.tabs.detalle;

final class FloatResultConsumer implements b.a.d.e {
    private final DetallePresenter presenter;

    FloatResultConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) {
        DetallePresenter presenter = this.presenter;
        // Requires a Float, as MensajeriaQuery returns, and passes it to showMensajeria.
        Float result = (Float) o;
        presenter.view.showMensajeria(result);
    }
}
