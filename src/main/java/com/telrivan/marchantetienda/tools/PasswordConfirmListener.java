package com.telrivan.marchantetienda.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.telrivan.marchantetienda.R;

final class PasswordConfirmListener implements DialogInterface.OnClickListener {
    private final ChangePasswordDialog fragment;

    PasswordConfirmListener(ChangePasswordDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ChangePasswordDialog pd = fragment;
        pd.pwd1Input.setError(null);
        pd.pwd2Input.setError(null);
        String pwd1 = pd.pwd1Input.getText().toString();
        String pwd2 = pd.pwd2Input.getText().toString();
        if (!pwd1.equals("")){
            if (pwd1.equals(pwd2)){
                Intent intent = new Intent();
                intent.putExtra("rpaswd",pwd1);
                pd.getTargetFragment().onActivityResult(pd.getTargetRequestCode(),Activity.RESULT_OK,intent);
            } else {
                pd.pwd1Input.setError(pd.getResources().getString(R.string.passwordsdiferentes));
            }
        } else {
            pd.pwd1Input.setError(pd.getResources().getString(R.string.passwordenblanco));
        }
    }
}
