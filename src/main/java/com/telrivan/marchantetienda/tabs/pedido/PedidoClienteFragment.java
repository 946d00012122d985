package com.telrivan.marchantetienda.tabs.pedido;

import android.content.Context;
import android.os.Bundle;

public class PedidoClienteFragment extends Pedido{

    /**
     * The client id goes under cidPedidoKey so onResume() filters by idcliente. An id of 0 shows
     * all pedidos.
     */
    public static PedidoClienteFragment newInstance(int idCliente) {
        Bundle bundle = new Bundle();
        bundle.putInt(cidPedidoKey, idCliente);
        PedidoClienteFragment fragment = new PedidoClienteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    PedidoPresenter injectedPresenter;

    PedidoAdapter injectedAdapter;

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super, so both injected fields are set in time for onCreate(Bundle).
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the injected objects to the base class, which only reads presenter and adapter.
        presenter = injectedPresenter;
        adapter = injectedAdapter;
    }
}
