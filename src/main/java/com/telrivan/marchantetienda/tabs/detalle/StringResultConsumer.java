package com.telrivan.marchantetienda.tabs.detalle;

final class StringResultConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    StringResultConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        DetallePresenter presenter = this.presenter;
        // Expects the String from ObservacionesQuery; an empty string means no observation was
        // found.
        String result = (String) o;
        presenter.view.showObservaciones(result);
    }
}
