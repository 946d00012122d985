/*
 * Shows a two-field password form in an alert dialog, with the title and button labels read from
 * the arguments. The inflated fields are kept in package-visible fields so PasswordConfirmListener
 * can read and flag them. Both button listeners report to the target fragment under its request
 * code.
 */
package com.telrivan.marchantetienda.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.telrivan.marchantetienda.R;

public final class ChangePasswordDialog extends DialogFragment {
    /**
     * Set in onCreateDialog, so these are null until the dialog has been created.
     */
    EditText pwd1Input;
    EditText pwd2Input;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState){
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.changepwd,null);
        pwd1Input = (EditText)view.findViewById(R.id.etPwd1);
        pwd2Input = (EditText)view.findViewById(R.id.etPwd2);
        String titulo = getArguments().getString("diag_titulo");
        String positivo = getArguments().getString("diag_positivo");
        String negativo = getArguments().getString("diag_cancel");
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(titulo)
            .setView(view)
            .setPositiveButton(positivo, new PasswordConfirmListener(this))
            .setNegativeButton(negativo, new PasswordCancelListener(this))
            .create();
        return dialog;
    }
}
