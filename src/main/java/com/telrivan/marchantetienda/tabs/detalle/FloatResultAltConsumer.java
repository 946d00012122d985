package com.telrivan.marchantetienda.tabs.detalle;

final class FloatResultAltConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    FloatResultAltConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        DetallePresenter presenter = this.presenter;
        // Feeds showMensajeria just as FloatResultConsumer does, so the view cannot tell which
        // column the value came from.
        Float result = (Float) o;
        presenter.view.showMensajeria(result);
    }
}
