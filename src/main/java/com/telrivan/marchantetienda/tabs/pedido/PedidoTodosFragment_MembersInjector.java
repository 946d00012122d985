/*
 * The fragment's onAttach calls AndroidSupportInjection.inject, which leads to injectMembers here.
 * Each call asks both providers for a value, so whether fragments share a presenter depends on the
 * providers' scoping.
 */
package com.telrivan.marchantetienda.tabs.pedido;

/**
 * Fills PedidoTodosFragment's injectedPresenter and injectedAdapter from the two providers.
 */
public final class PedidoTodosFragment_MembersInjector implements dagger.MembersInjector<PedidoTodosFragment> {
    /**
     * Kept for the injector's lifetime; get() is called once for each injected fragment.
     */
    private final javax.inject.Provider<PedidoPresenter> presenterProvider;
    private final javax.inject.Provider<PedidoAdapter> adapterProvider;

    private PedidoTodosFragment_MembersInjector(javax.inject.Provider<PedidoPresenter> presenterProvider, javax.inject.Provider<PedidoAdapter> adapterProvider) {
        // These asserts only run when assertions are enabled, so otherwise a null provider is
        // stored and fails at injection.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
    }

    /**
     * Factory for the component, since the constructor is private.
     */
    public static dagger.MembersInjector<PedidoTodosFragment> create(javax.inject.Provider<PedidoPresenter> presenterProvider, javax.inject.Provider<PedidoAdapter> adapterProvider) {
        return new PedidoTodosFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public final void injectMembers(PedidoTodosFragment instance) {
        // A null fragment fails with NullPointerException before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // These field names must match the ones PedidoTodosFragment copies in onCreate(Bundle).
            instance.injectedPresenter = presenterProvider.get();
            instance.injectedAdapter = adapterProvider.get();
        }
    }
}
