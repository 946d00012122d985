package com.telrivan.marchantetienda.tabs.tienda_tabs;

import com.telrivan.marchantetienda.main.MainPresenter;

import io.reactivex.functions.Consumer;

final class TabVisibilityConsumer implements Consumer<Object> {

    private final TiendaTabsPresenter presenter;

    TabVisibilityConsumer(TiendaTabsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        TiendaTabsPresenter pres = presenter;

        // Only back-press events are handled; every other bus event is ignored.
        if (o instanceof MainPresenter.BackPressEvent) {
            if (pres.view != null && pres.view != null) {
                // Announces the tab currently shown. Nothing is posted while no view is attached
                // or for positions beyond 2.
                switch (pres.view.getCurrentTabPosition()) {
                    case 0:
                        pres.eventBus.post(new TiendaTabsPresenter.TabZeroVisibleEvent());
                        break;
                    case 1:
                        pres.eventBus.post(new TiendaTabsPresenter.TabOneVisibleEvent());
                        break;
                    case 2:
                        pres.eventBus.post(new TiendaTabsPresenter.TabTwoVisibleEvent());
                        break;
                }
            }
        }
    }
}
