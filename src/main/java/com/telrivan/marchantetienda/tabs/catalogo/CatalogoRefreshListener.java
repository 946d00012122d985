/*
 * Bus consumer that stops the catalog's pull-to-refresh spinner. It acts on the ShowLoadingEvent
 * that SaveDateTask posts after asking for the syncs, and only while a view is attached.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import com.telrivan.marchantetienda.tools.PullPedidoService;

final class CatalogoRefreshListener implements io.reactivex.functions.Consumer {
    private final CatalogoPresenter presenter;

    CatalogoRefreshListener(CatalogoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        if (o instanceof PullPedidoService.ShowLoadingEvent) {
            if (presenter.view != null) {
                presenter.view.hideRefreshing();
            }
        }
    }
}
