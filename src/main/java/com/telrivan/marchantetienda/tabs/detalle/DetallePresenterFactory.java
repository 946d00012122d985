package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.BusHolder;
import com.telrivan.marchantetienda.tools.LookupTable;

/**
 * Builds a new DetallePresenter2 on each call to a(), taking every dependency from its provider at
 * that moment.
 */
public final class DetallePresenterFactory implements a.b.b_2<DetallePresenter2> {

    private final javax.a.a_2<LookupTable> viewProvider;
    private final javax.a.a_2<DetallePresenter> presenterProvider;
    private final javax.a.a_2<BusHolder> navigatorProvider;
    private final javax.a.a_2<PaymentMessages> settingsProvider;

    private DetallePresenterFactory(
            javax.a.a_2<LookupTable> viewProvider,
            javax.a.a_2<DetallePresenter> presenterProvider,
            javax.a.a_2<BusHolder> navigatorProvider,
            javax.a.a_2<PaymentMessages> settingsProvider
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
    public final DetallePresenter2 a() {
        // Argument order must follow the constructor: table, store, bus, messages. The store
        // passed in gets the new presenter as its view.
        return new DetallePresenter2(this.viewProvider.a(), this.presenterProvider.a(), this.navigatorProvider.a(), settingsProvider.a());
    }

    public static a.b.b_2<DetallePresenter2> create(
            javax.a.a_2<LookupTable> viewProvider,
            javax.a.a_2<DetallePresenter> presenterProvider,
            javax.a.a_2<BusHolder> navigatorProvider,
            javax.a.a_2<PaymentMessages> settingsProvider
    ) {
        return new DetallePresenterFactory(viewProvider, presenterProvider, navigatorProvider, settingsProvider);
    }
}
