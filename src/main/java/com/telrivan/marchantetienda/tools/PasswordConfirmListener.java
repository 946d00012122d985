/*
 * Positive-button handler of ChangePasswordDialog that checks the two entered passwords. When they
 * agree, it hands the first one to the target fragment under the extra "rpaswd".
 */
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
        // Errors from an earlier attempt are cleared first so only the current problem is shown.
        fragment.pwd1Input.setError(null);
        fragment.pwd2Input.setError(null);
        String pwd1 = fragment.pwd1Input.getText().toString();
        String pwd2 = fragment.pwd2Input.getText().toString();
        // An empty first field is flagged before any comparison. Entering "abc" against "abd"
        // fails the equality test and marks the first field as different.
        if (!pwd1.equals("")){
            if (pwd1.equals(pwd2)){
                Intent intent = new Intent();
                intent.putExtra("rpaswd",pwd1);
                fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),Activity.RESULT_OK,intent);
            } else {
                fragment.pwd1Input.setError(fragment.getResources().getString(R.string.passwordsdiferentes));
            }
        } else {
            fragment.pwd1Input.setError(fragment.getResources().getString(R.string.passwordenblanco));
        }
    }
}
