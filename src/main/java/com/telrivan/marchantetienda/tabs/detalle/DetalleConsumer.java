package com.telrivan.marchantetienda.tabs.detalle;

/**
 * Shows the text of a DetallePresenter.Payload as a toast; any other event is ignored.
 */
final class DetalleConsumer implements io.reactivex.functions.Consumer {
    private final DetallePresenter presenter;

    DetalleConsumer(DetallePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final void accept(Object event) {
        if (event instanceof DetallePresenter.Payload) {
            presenter.view.showToast(((DetallePresenter.Payload) event).payload);
        }
    }
}
