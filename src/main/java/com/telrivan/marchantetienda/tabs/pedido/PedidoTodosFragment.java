package com.telrivan.marchantetienda.tabs.pedido;

import android.content.Context;
import android.os.Bundle;

public class PedidoTodosFragment extends Pedido {

    public static Pedido newInstance() {
        Bundle bundle = new Bundle();
        // A stored 0 makes q() leave out the idcliente filter and list every pedido.
        bundle.putInt(cidPedidoKey, 0);
        PedidoTodosFragment fragment = new PedidoTodosFragment();
        fragment.e(bundle);
        return fragment;
    }

    PedidoPresenter presenter3;

    PedidoAdapter adapter3;

    public PedidoTodosFragment() {

    }

    @Override
    public final void a(Context context) {
        // Injection runs before super, so presenter3 and adapter3 are set in time for a(Bundle).
        a.a.a.a_2.a(this);
        super.a(context);
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Hands the injected objects to the base class, which only reads presenter and adapter.
        presenter = presenter3;
        adapter = adapter3;
    }
}
