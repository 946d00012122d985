/*
 * Re-announces the visible tab when a back press reaches the bus: only
 * MainPresenter.BackPressEvent items are handled, and the view's current tab position 0, 1 or 2
 * chooses the visible-tab event posted back on the same bus.
 */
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
        if (o instanceof MainPresenter.BackPressEvent) {
            // While no view is attached, the back press is ignored.
            if (presenter.view != null) {
                switch (presenter.view.getCurrentTabPosition()) {
                    case 0:
                        presenter.eventBus.post(new TiendaTabsPresenter.TabZeroVisibleEvent());
                        break;
                    case 1:
                        presenter.eventBus.post(new TiendaTabsPresenter.TabOneVisibleEvent());
                        break;
                    case 2:
                        presenter.eventBus.post(new TiendaTabsPresenter.TabTwoVisibleEvent());
                        break;
                }
            }
        }
    }
}
