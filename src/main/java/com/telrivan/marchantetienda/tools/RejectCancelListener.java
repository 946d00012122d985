/*
 * Negative-button handler of RejectReasonDialog that reports RESULT_CANCELED with no data to the
 * target fragment under its request code; the dialog then closes through the normal button
 * handling.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class RejectCancelListener implements DialogInterface.OnClickListener {
    private final RejectReasonDialog fragment;

    RejectCancelListener(RejectReasonDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),Activity.RESULT_CANCELED,null);
    }
}
