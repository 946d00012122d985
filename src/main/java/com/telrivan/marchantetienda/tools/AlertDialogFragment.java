/*
 * Builds a non-cancelable alert whose title, message and single neutral button label come from the
 * fragment arguments. The shared DismissListener closes it through cancelDialog when that button
 * is pressed.
 */
package com.telrivan.marchantetienda.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class AlertDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString("diag_titulo");
        String message = args.getString("diag_mensaje");
        String neutro = args.getString("diag_neutral");
        // Because setCancelable(false) stops back presses and outside taps from closing the
        // dialog, the neutral button is the only way out.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(neutro, DismissListener.instance).create();
        return dialog;
    }
    static final void cancelDialog(DialogInterface di) {
        di.cancel();
    }
}
