package com.telrivan.marchantetienda.tabs.pedido;

/**
 * Fills the presenter3 and adapter3 fields of PedidoTodosFragment from the two providers.
 */
public final class PedidoTodosFragment_MembersInjector implements a.b_2<PedidoTodosFragment> {
    private final javax.a.a_2<PedidoPresenter> presenterProvider;
    private final javax.a.a_2<PedidoAdapter> adapterProvider;

    private PedidoTodosFragment_MembersInjector(javax.a.a_2<PedidoPresenter> presenterProvider, javax.a.a_2<PedidoAdapter> adapterProvider) {
        // The asserts only run when assertions are enabled. Otherwise null providers fail later,
        // at injection.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
    }

    public static a.b_2<PedidoTodosFragment> create(javax.a.a_2<PedidoPresenter> presenterProvider, javax.a.a_2<PedidoAdapter> adapterProvider) {
        return new PedidoTodosFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public final void a(PedidoTodosFragment instance) {
        // Injecting into null throws instead of silently doing nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // These field names must match the ones PedidoTodosFragment copies in a(Bundle).
            instance.presenter3 = presenterProvider.a();
            instance.adapter3 = adapterProvider.a();
        }
    }
}
