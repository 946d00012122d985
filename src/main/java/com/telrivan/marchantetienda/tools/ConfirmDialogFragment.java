/*
 * Builds a yes/no alert from four argument strings: title, message, positive label and negative
 * label. Each button gets a listener that holds this fragment and answers the target fragment's
 * onActivityResult with RESULT_OK or RESULT_CANCELED under the target request code.
 */
package com.telrivan.marchantetienda.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class ConfirmDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String titulo = args.getString("diag_titulo");
        String mensaje = args.getString("diag_mensaje");
        String positivo = args.getString("diag_positivo");
        String negativo = args.getString("diag_cancel");
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(titulo)
            .setMessage(mensaje)
            .setPositiveButton(positivo,new ConfirmOkListener(this))
            .setNegativeButton(negativo,new ConfirmCancelListener(this))
            .create();
        return dialog;
    }
}
