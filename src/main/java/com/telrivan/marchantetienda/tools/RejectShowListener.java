/*
 * Runs once the reject dialog appears and swaps the positive button's click handler for
 * RejectSubmitListener. A handler set directly on the button bypasses the dialog's automatic
 * dismiss.
 */
package com.telrivan.marchantetienda.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

final class RejectShowListener implements DialogInterface.OnShowListener {
    private final RejectReasonDialog fragment;

    RejectShowListener(RejectReasonDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        AlertDialog ad = (AlertDialog) dialog;
        Button pb = ad.getButton(AlertDialog.BUTTON_POSITIVE);
        pb.setOnClickListener(new RejectSubmitListener(fragment));
    }
}
