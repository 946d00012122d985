/*
 * Shared state for the tabs fragment and its bus consumers: the event bus, the current bus
 * subscription set and the attached view, plus empty marker classes posted as tab events.
 */
package com.telrivan.marchantetienda.tabs.tienda_tabs;

import com.telrivan.marchantetienda.tools.BusHolder;

import io.reactivex.disposables.CompositeDisposable;

public final class TiendaTabsPresenter {

    BusHolder eventBus;
    CompositeDisposable disposables;
    /**
     * Null while the fragment is paused or detached.
     */
    TabsView view;

    // Eventos del Bus
    public static final class TabZeroSelectedEvent {
    }

    public static final class TabOneSelectedEvent {
    }

    public static final class TabTwoSelectedEvent {
    }

    public static final class TabZeroVisibleEvent {
    }

    public static final class TabOneVisibleEvent {
    }

    public static final class TabTwoVisibleEvent {
    }

    public static final class PedidoActualizadoEvent {
    }

    TiendaTabsPresenter(BusHolder eventBus) {
        this.eventBus = eventBus;
    }

}
