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
        MontoDialogFragment md = fragment;
        String submitText = md.montoInput.getText().toString();
        float monto = Float.valueOf(submitText.replace("$","").replace(",",""));
        Intent intent = new Intent();
        intent.putExtra("montocliente",monto);
        intent.putExtra("msgcliente",md.mensajeInput.getText().toString());
        // hand the result back to the target fragment
        md.getTargetFragment().onActivityResult(md.getTargetRequestCode(),Activity.RESULT_OK,intent);
        dialog.dismiss();
    }
}
