/*
 * Bus consumer that PedidosTabFragment subscribes in onCreate(). It ignores every event except
 * TiendaTabsPresenter.TabZeroSelectedEvent, and on that event it has the fragment post a pop or
 * root event.
 */
package com.telrivan.marchantetienda.tabs;

import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter;

final class BackPressedListener implements io.reactivex.functions.Consumer {
    private final PedidosTabFragment pedidosTab;

    BackPressedListener(PedidosTabFragment pedidosTab) {
        this.pedidosTab = pedidosTab;
    }

    @Override
    public final void accept(Object o) {
        if (o instanceof TiendaTabsPresenter.TabZeroSelectedEvent) {
            pedidosTab.popOrShowRoot();
        }
    }
}
