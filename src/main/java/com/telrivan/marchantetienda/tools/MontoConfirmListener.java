/*
 * Positive-button handler of MontoDialogFragment that returns the entered amount and message to
 * the target fragment as RESULT_OK.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class MontoConfirmListener implements DialogInterface.OnClickListener {
    private final MontoDialogFragment fragment;

    MontoConfirmListener(MontoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        String submitText = fragment.montoInput.getText().toString();
        // Undoes the currency formatting from CurrencyTextWatcher: "$1,234.50" loses "$" and ","
        // to give "1234.50", which is parsed as 1234.5.
        float monto = Float.valueOf(submitText.replace("$","").replace(",",""));
        Intent intent = new Intent();
        // Stored as a float extra, so the receiver must read it with getFloatExtra.
        intent.putExtra("montocliente",monto);
        intent.putExtra("msgcliente",fragment.mensajeInput.getText().toString());
        // hand the result back to the target fragment
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),Activity.RESULT_OK,intent);
        dialog.dismiss();
    }
}
