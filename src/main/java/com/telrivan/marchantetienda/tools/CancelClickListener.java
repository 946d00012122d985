/*
 * Shared dialog button listener that only cancels the dialog; the private constructor keeps
 * instance as the single object.
 */
package com.telrivan.marchantetienda.tools;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener instance = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
