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
        RejectReasonDialog rd = fragment;
        rd.motivoInput.setError(null);
        String motivo = rd.motivoInput.getText().toString();
        if (!motivo.equals("")){
            Intent intent = new Intent();
            intent.putExtra("motivo",motivo);
            rd.getTargetFragment().onActivityResult(rd.getTargetRequestCode(),Activity.RESULT_OK,intent);
            rd.dismiss();
        } else {
            rd.motivoInput.setError(rd.getResources().getString(R.string.motivoenblanco));
        }
    }
}
