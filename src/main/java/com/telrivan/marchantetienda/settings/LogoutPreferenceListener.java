/*
 * Asks the user to confirm logging out when the nickname row is clicked. It fills a
 * ConfirmDialogFragment with a title, a message and two button labels from string resources. It
 * shows the dialog in the fragment manager that holds the account preferences, so the answer
 * returns to that fragment.
 */
package com.telrivan.marchantetienda.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.ConfirmDialogFragment;

final class LogoutPreferenceListener implements Preference.OnPreferenceClickListener {
  private final AccountPreferenceFragment fragment;

  LogoutPreferenceListener(AccountPreferenceFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        android.support.v4.app.DialogFragment diaf = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("diag_titulo", fragment.getActivity().getResources().getString(R.string.alerta_pago_titulo));
        // Only this dialog gets a diag_mensaje argument; the password dialog receives just a title
        // and button labels.
        args.putString("diag_mensaje", fragment.getActivity().getResources().getString(R.string.reconfirmarcierresesion));
        args.putString("diag_positivo", fragment.getActivity().getResources().getString(R.string.alerta_pago_bt_positivo));
        args.putString("diag_cancel", fragment.getActivity().getResources().getString(R.string.alerta_pago_bt_negativo));
        diaf.setArguments(args);
        // Request code 120 must match the check in
        // AccountPreferenceFragment.onActivityResult(int, int, Intent), which logs out on RESULT_OK.
        diaf.setTargetFragment(fragment, 120);
        diaf.show(fragment.getFragmentManager(), "dialogcerrarsesion");
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
