package com.telrivan.marchantetienda.tabs.pedido;

import android.content.Context;
import android.os.Bundle;

public class PedidoClienteFragment extends Pedido{

    /**
     * The client id goes under cidPedidoKey so q() filters by idcliente. An id of 0 shows all
     * pedidos.
     */
    public static PedidoClienteFragment newInstance(int IdCliente) {
        Bundle bundle = new Bundle();
        bundle.putInt(cidPedidoKey, IdCliente);
        PedidoClienteFragment fragment = new PedidoClienteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    PedidoPresenter presenter2;

    PedidoAdapter adapter2;

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super, so presenter2 and adapter2 are set in time for a(Bundle).
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the injected objects to the base class, which only reads presenter and adapter.
        presenter = presenter2;
        adapter = adapter2;
    }
}
