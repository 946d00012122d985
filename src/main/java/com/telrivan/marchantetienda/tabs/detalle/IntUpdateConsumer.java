package com.telrivan.marchantetienda.tabs.detalle;

final class IntUpdateConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    IntUpdateConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        DetallePresenter presenter = this.presenter;
        // This cast requires an Integer, as IvaQuery returns; the value goes to showIva.
        Integer result = (Integer) o;
        presenter.view.showIva(result);
    }
}
