/*
 * Negative-button handler of ChangePasswordDialog that reports RESULT_CANCELED with no data to the
 * target fragment under its request code.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class PasswordCancelListener implements DialogInterface.OnClickListener {
    private final ChangePasswordDialog fragment;

    PasswordCancelListener(ChangePasswordDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),Activity.RESULT_CANCELED,null);
    }
}
