/*
 * Positive-button handler installed by RejectShowListener. A non-empty reason goes to the target
 * fragment as RESULT_OK under the extra "motivo", and the dialog is dismissed here because the
 * button no longer closes it itself. An empty reason only shows an error on the field.
 */
package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telrivan.marchantetienda.R;

final class RejectSubmitListener implements View.OnClickListener {
    private final RejectReasonDialog fragment;

    RejectSubmitListener(RejectReasonDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.motivoInput.setError(null);
        String motivo = fragment.motivoInput.getText().toString();
        if (!motivo.equals("")){
            Intent intent = new Intent();
            intent.putExtra("motivo",motivo);
            fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),Activity.RESULT_OK,intent);
            fragment.dismiss();
        } else {
            fragment.motivoInput.setError(fragment.getResources().getString(R.string.motivoenblanco));
        }
    }
}
