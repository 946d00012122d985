/*
 * Handles the orders button of ClienteDetalle by posting a ClientePedidosEvent to the
 * application's bus, carrying the fragment's "cid" argument, or 0 when that key is missing.
 */
package com.telrivan.marchantetienda.tabs;

import android.view.View;

import com.telrivan.marchantetienda.Aplicacion;

final class ClienteDetalleClickListener implements View.OnClickListener {

    private final ClienteDetalle detalle;

    ClienteDetalleClickListener(ClienteDetalle detalle) {

        this.detalle = detalle;
    }

    @Override
    public final void onClick(View v) {
        // Ask the clients container to show this client's orders
        ((Aplicacion) detalle.getActivity().getApplication()).getBusHolder().post(new ClientesContainerFragment.ClientePedidosEvent(detalle.getArguments().getInt("cid",0)));
    }
}
