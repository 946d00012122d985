/*
 * Negative-button handler of MontoDialogFragment that tells the target fragment RESULT_CANCELED
 * with no data under its request code, then dismisses the dialog.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class MontoCancelListener implements DialogInterface.OnClickListener {
    private final MontoDialogFragment fragment;

    MontoCancelListener(MontoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),Activity.RESULT_CANCELED,null);
        dialog.dismiss();
    }
}
