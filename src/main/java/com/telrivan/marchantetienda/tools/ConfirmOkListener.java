/*
 * Positive-button handler of ConfirmDialogFragment that passes RESULT_OK and a null Intent to the
 * target fragment under its request code, so callers read only the result code.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class ConfirmOkListener implements DialogInterface.OnClickListener {
    private final ConfirmDialogFragment fragment;

    ConfirmOkListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK,null);
    }
}
