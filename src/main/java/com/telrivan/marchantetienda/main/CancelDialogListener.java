/*
 * Provides one shared dialog click listener that cancels the dialog whichever button was pressed,
 * passing it to MainActivity.cancelDialog.
 */
package com.telrivan.marchantetienda.main;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
  static final DialogInterface.OnClickListener CANCEL = new CancelDialogListener();

  private CancelDialogListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    MainActivity.cancelDialog(dialogInterface);
  }
}
