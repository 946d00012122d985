package com.telrivan.marchantetienda.tabs.detalle;

final class BooleanResultConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    BooleanResultConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        DetallePresenter presenter = this.presenter;
        // Passes the boxed Boolean from FechaPagoCallable unchanged to showPagado.
        Boolean result = (Boolean) o;
        presenter.view.showPagado(result);
    }
}
