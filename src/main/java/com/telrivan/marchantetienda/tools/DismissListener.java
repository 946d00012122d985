/*
 * Stateless neutral-button handler that cancels whatever dialog it is attached to, so one shared
 * instance serves every AlertDialogFragment.
 */
package com.telrivan.marchantetienda.tools;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new DismissListener();

    private DismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        AlertDialogFragment.cancelDialog(dialog);
    }
}
