package com.telrivan.marchantetienda.tabs.detalle;

final class IntUpdateConsumer implements b.a.d.e {
    private final DetallePresenter presenter;

    IntUpdateConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) {
        DetallePresenter presenter = this.presenter;
        // This cast requires an Integer, as IvaQuery returns; the value goes to showIva.
        Integer result = (Integer) o;
        presenter.view.showIva(result);
    }
}
