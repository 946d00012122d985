/*
 * Negative-button handler of ConfirmDialogFragment that reports RESULT_CANCELED with no data to
 * the target fragment, so setTargetFragment must have been called before the dialog is shown.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    private final ConfirmDialogFragment fragment;

    ConfirmCancelListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),Activity.RESULT_CANCELED,null);
    }
}
