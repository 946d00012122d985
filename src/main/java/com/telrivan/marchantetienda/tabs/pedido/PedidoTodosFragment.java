package com.telrivan.marchantetienda.tabs.pedido;

import android.content.Context;
import android.os.Bundle;

public class PedidoTodosFragment extends Pedido {

    public static Pedido newInstance() {
        Bundle bundle = new Bundle();
        // A stored 0 makes onResume() leave out the idcliente filter and list every pedido.
        bundle.putInt(cidPedidoKey, 0);
        PedidoTodosFragment fragment = new PedidoTodosFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    PedidoPresenter injectedPresenter;

    PedidoAdapter injectedAdapter;

    public PedidoTodosFragment() {

    }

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
