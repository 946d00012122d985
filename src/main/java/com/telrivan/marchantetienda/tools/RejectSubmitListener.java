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
            rd.q.a(rd.s_2,Activity.RESULT_OK,intent);
            rd.a(false);
        } else {
            rd.motivoInput.setError(rd.i().getString(R.string.motivoenblanco));
        }
    }
}
