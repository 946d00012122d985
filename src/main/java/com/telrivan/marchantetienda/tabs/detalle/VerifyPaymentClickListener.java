/*
 * Handles the payment-verify click. It disables the button, then starts VerifyPaymentService with
 * the order id as "vidpedido" and the payment code as "vicode", both read from the Detalle
 * arguments.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.content.Intent;
import android.view.View;

import com.telrivan.marchantetienda.tools.VerifyPaymentService;

final class VerifyPaymentClickListener implements View.OnClickListener {
    private final Detalle detalle;

    VerifyPaymentClickListener(Detalle detalle) {
        this.detalle = detalle;
    }

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);

        int idpedido = detalle.getPedidoId();
        String codepago = detalle.getCodePago();

        // The fragment must be attached at click time, because getActivity() supplies both the
        // Intent context and startService.
        Intent intent = new Intent(detalle.getActivity(), VerifyPaymentService.class);
        intent.putExtra("vidpedido", idpedido);
        intent.putExtra("vicode", codepago);

        detalle.getActivity().startService(intent);
    }
}
