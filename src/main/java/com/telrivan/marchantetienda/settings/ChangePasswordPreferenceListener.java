/*
 * Opens the password change dialog when its preference row is clicked, passing the title and
 * button labels from string resources as dialog arguments.
 */
package com.telrivan.marchantetienda.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.ChangePasswordDialog;

final class ChangePasswordPreferenceListener implements Preference.OnPreferenceClickListener {
  private final AccountPreferenceFragment fragment;

  ChangePasswordPreferenceListener(AccountPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onPreferenceClick(Preference preference)
  {
      android.support.v4.app.DialogFragment diaf = new ChangePasswordDialog();
      Bundle args = new Bundle();
      args.putString("diag_titulo", fragment.getActivity().getResources().getString(R.string.titulocambiopassword));
      args.putString("diag_positivo", fragment.getActivity().getResources().getString(R.string.alerta_pago_bt_positivo));
      args.putString("diag_cancel", fragment.getActivity().getResources().getString(R.string.alerta_pago_bt_negativo));
      diaf.setArguments(args);
      // Request code 122 routes the dialog's result to AccountPreferenceFragment.onActivityResult,
      // which pushes the new password.
      diaf.setTargetFragment(fragment, 122);
      diaf.show(fragment.getFragmentManager(), "dialogcambarpassword");
      // Reports the click as not handled, unlike the logout row, which returns true.
      return false;
  }
}
