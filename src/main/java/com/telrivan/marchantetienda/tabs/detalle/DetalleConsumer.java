package com.telrivan.marchantetienda.tabs.detalle;

/**
 * Shows the text of a DetallePresenter2.Payload as a toast; any other event is ignored.
 */
final class DetalleConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter2 presenter;

    DetalleConsumer(DetallePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public final void accept(Object event) {
        DetallePresenter2 presenter = this.presenter;
        if (event instanceof DetallePresenter2.Payload) {
            presenter.view.showToast(((DetallePresenter2.Payload) event).payload);
        }
    }
}
