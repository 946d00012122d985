package com.telrivan.marchantetienda.tabs;

import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter;

final class ClientesBusListener implements io.reactivex.functions.Consumer {

    private final ClientesContainerFragment container;

    ClientesBusListener(ClientesContainerFragment container) {

        this.container = container;
    }

    /**
     * Kept by createSubscriptions, so TabTwoSelectedEvent is handled from onCreate(Bundle) until
     * onDestroy(), including between onPause() and onResume().
     */
    @Override
    public final void accept(Object event) {
        // Sync navigation state when this tab gets selected.
        if (event instanceof TiendaTabsPresenter.TabTwoSelectedEvent) {
            container.navigateBack();
        }
    }
}
