/*
 * Asks for a rejection reason in an alert whose title and labels come from the arguments. The
 * positive button gets no listener here. Once the dialog is shown, RejectShowListener replaces its
 * click handler, so an empty reason keeps the dialog open instead of closing it.
 */
package com.telrivan.marchantetienda.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.telrivan.marchantetienda.R;

public final class RejectReasonDialog extends DialogFragment {
    EditText motivoInput;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState){
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.motivorechazo,null);
        motivoInput = (EditText)view.findViewById(R.id.etMotivoRechazo);
        String titulo = getArguments().getString("diag_titulo");
        String positivo = getArguments().getString("diag_positivo");
        String negativo = getArguments().getString("diag_cancel");
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(titulo)
            .setView(view)
            .setPositiveButton(positivo, null)
            .setNegativeButton(negativo, new RejectCancelListener(this))
            .create();
        // getButton returns the positive button only after the dialog has been shown, which is why
        // the override waits for onShow.
        dialog.setOnShowListener(new RejectShowListener(this));
        return dialog;
    }
}
