/*
 * Turns a selected tab into a bus event: each emission is cast to a TabLayout.Tab, and its
 * position 0, 1 or 2 picks the matching TiendaTabsPresenter event to post on the presenter's bus.
 */
package com.telrivan.marchantetienda.tabs.tienda_tabs;

import android.support.design.widget.TabLayout;

import io.reactivex.functions.Consumer;

final class TabSelectionConsumer implements Consumer<Object> {

    private final Tienda_Tabs tabs;

    TabSelectionConsumer(Tienda_Tabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void accept(Object o) {
        TiendaTabsPresenter pres = tabs.presenter;

        // An emission that is not a TabLayout.Tab throws ClassCastException here.
        TabLayout.Tab tab = (TabLayout.Tab)o;

        switch(tab.getPosition()) {
            case 0:
                pres.eventBus.post(new TiendaTabsPresenter.TabZeroSelectedEvent());
                break;
            case 1:
                pres.eventBus.post(new TiendaTabsPresenter.TabOneSelectedEvent());
                break;
            case 2:
                pres.eventBus.post(new TiendaTabsPresenter.TabTwoSelectedEvent());
                break;
            // Positions beyond 2 post nothing.
            default:
                break;
        }
    }
}
