package com.telrivan.marchantetienda.tabs;

import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabs;

/**
 * Bus handler that lives as long as the fragment. It calls popOrShowRoot on TabZeroSelectedEvent
 * and ignores every other event.
 */
final class BackPressedListener implements b.a.d.e {
    private final PedidosTabFragment pedidosTab;

    BackPressedListener(PedidosTabFragment pedidosTab) {
        this.pedidosTab = pedidosTab;
    }

    @Override
    public final void a(Object o) {
        PedidosTabFragment pedidosTab = this.pedidosTab;
        if (o instanceof TiendaTabs.TabZeroSelectedEvent) {
            pedidosTab.popOrShowRoot();
        }
    }
}
