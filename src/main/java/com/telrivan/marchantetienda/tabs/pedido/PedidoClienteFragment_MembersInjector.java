package com.telrivan.marchantetienda.tabs.pedido;

/**
 * Fills the presenter2 and adapter2 fields of PedidoClienteFragment from the two providers.
 */
public final class PedidoClienteFragment_MembersInjector implements a.b_2<PedidoClienteFragment> {
    private final javax.a.a_2<PedidoPresenter> presenterProvider;
    private final javax.a.a_2<PedidoAdapter> adapterProvider;

    private PedidoClienteFragment_MembersInjector(javax.a.a_2<PedidoPresenter> presenterProvider, javax.a.a_2<PedidoAdapter> adapterProvider) {
        // The asserts only run when assertions are enabled. Otherwise null providers fail later,
        // at injection.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
    }

    public static a.b_2<PedidoClienteFragment> create(javax.a.a_2<PedidoPresenter> presenterProvider, javax.a.a_2<PedidoAdapter> adapterProvider) {
        return new PedidoClienteFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public final void a(PedidoClienteFragment instance) {
        // Injecting into null throws instead of silently doing nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // These field names must match the ones PedidoClienteFragment copies in a(Bundle).
            instance.presenter2 = this.presenterProvider.a();
            instance.adapter2 = this.adapterProvider.a();
        }
    }
}
