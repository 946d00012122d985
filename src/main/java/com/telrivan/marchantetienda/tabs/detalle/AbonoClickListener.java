/*
 * Disables the clicked view, then starts VerifyAbonoService with the Detalle fragment's order id
 * as the "vidpedido" extra.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.content.Intent;
import android.view.View;

import com.telrivan.marchantetienda.tools.VerifyAbonoService;

final class AbonoClickListener implements View.OnClickListener {

    private final Detalle detalle;

    AbonoClickListener(Detalle detalle) {
        this.detalle = detalle;
    }

    @Override
    public void onClick(View v) {
        // Disabling comes first so repeated taps can't start the service again; nothing in this
        // class turns the view back on.
        v.setEnabled(false);
        int idPedido = detalle.getPedidoId();
        Intent intent = new Intent(detalle.getActivity(), VerifyAbonoService.class);
        intent.putExtra("vidpedido", idPedido);
        detalle.getActivity().startService(intent);
    }
}
