/*
 * Bus consumer that stops the refresh spinners when a PullPedidoService.ShowLoadingEvent arrives
 * and ignores all other events. It reads presenter.view at each event.
 */
package com.telrivan.marchantetienda.tabs.pedido;

import com.telrivan.marchantetienda.tools.PullPedidoService;

final class PullDoneSubscriber implements io.reactivex.functions.Consumer {
    private final PedidoPresenter presenter;

    PullDoneSubscriber(PedidoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object event) {
        if(event instanceof PullPedidoService.ShowLoadingEvent)
            presenter.view.hideRefreshing();
    }


}
