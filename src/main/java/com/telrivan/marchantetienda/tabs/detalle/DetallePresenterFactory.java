package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.BusHolder;
import com.telrivan.marchantetienda.tools.LookupTable;

/**
 * Builds a new DetallePresenter2 on each call to a(), taking every dependency from its provider at
 * that moment.
 */
public final class DetallePresenterFactory implements dagger.internal.Factory<DetallePresenter2> {

    private final javax.inject.Provider<LookupTable> viewProvider;
    private final javax.inject.Provider<DetallePresenter> presenterProvider;
    private final javax.inject.Provider<BusHolder> navigatorProvider;
    private final javax.inject.Provider<PaymentMessages> settingsProvider;

    private DetallePresenterFactory(
            javax.inject.Provider<LookupTable> viewProvider,
            javax.inject.Provider<DetallePresenter> presenterProvider,
            javax.inject.Provider<BusHolder> navigatorProvider,
            javax.inject.Provider<PaymentMessages> settingsProvider
    ) {
        // These checks are asserts and run only with assertions enabled. Otherwise a null provider
        // fails later, in a().
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final DetallePresenter2 get() {
        // Argument order must follow the constructor: table, store, bus, messages. The store
        // passed in gets the new presenter as its view.
        return new DetallePresenter2(this.viewProvider.get(), this.presenterProvider.get(), this.navigatorProvider.get(), settingsProvider.get());
    }

    public static dagger.internal.Factory<DetallePresenter2> create(
            javax.inject.Provider<LookupTable> viewProvider,
            javax.inject.Provider<DetallePresenter> presenterProvider,
            javax.inject.Provider<BusHolder> navigatorProvider,
            javax.inject.Provider<PaymentMessages> settingsProvider
    ) {
        return new DetallePresenterFactory(viewProvider, presenterProvider, navigatorProvider, settingsProvider);
    }
}
