package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.BusHolder;
import com.telrivan.marchantetienda.tools.LookupTable;

/**
 * Builds a new DetallePresenter on each call to get(), taking every dependency from its provider at
 * that moment.
 */
public final class DetallePresenterFactory implements dagger.internal.Factory<DetallePresenter> {

    private final javax.inject.Provider<LookupTable> tablaProvider;
    private final javax.inject.Provider<DetalleStore> storeProvider;
    private final javax.inject.Provider<BusHolder> eventBusProvider;
    private final javax.inject.Provider<PaymentMessages> messagesProvider;

    private DetallePresenterFactory(
            javax.inject.Provider<LookupTable> tablaProvider,
            javax.inject.Provider<DetalleStore> storeProvider,
            javax.inject.Provider<BusHolder> eventBusProvider,
            javax.inject.Provider<PaymentMessages> messagesProvider
    ) {
        // These checks are asserts and run only with assertions enabled. Otherwise a null provider
        // fails later, in get().
        assert tablaProvider != null;
        this.tablaProvider = tablaProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert messagesProvider != null;
        this.messagesProvider = messagesProvider;
    }

    @Override
    public final DetallePresenter get() {
        // Argument order must follow the constructor: table, store, bus, messages. The store
        // passed in gets the new presenter as its listener.
        return new DetallePresenter(this.tablaProvider.get(), this.storeProvider.get(), this.eventBusProvider.get(), messagesProvider.get());
    }

    public static dagger.internal.Factory<DetallePresenter> create(
            javax.inject.Provider<LookupTable> tablaProvider,
            javax.inject.Provider<DetalleStore> storeProvider,
            javax.inject.Provider<BusHolder> eventBusProvider,
            javax.inject.Provider<PaymentMessages> messagesProvider
    ) {
        return new DetallePresenterFactory(tablaProvider, storeProvider, eventBusProvider, messagesProvider);
    }
}
