/*
 * Shows the account preferences and connects two rows to dialogs: the nickname row opens a logout
 * confirmation, and the changepwd row opens a password dialog. Each dialog reports back through
 * onActivityResult with its request code, 120 for logout and 122 for the new password. That method
 * then either clears user preferences and posts a finish event, or hands the password to a
 * background service. onResume keeps the logout row's title in step with the stored nickname.
 */
package com.telrivan.marchantetienda.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.preference.Preference;
import android.view.View;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainPresenter;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.PushNewPasswordService;

public final class AccountPreferenceFragment extends android.support.v7.preference.PreferenceFragmentCompat
{
    /**
     * Kept as a field so onResume() can retitle it; it is set in onViewCreated, which runs before
     * onResume.
     */
    Preference nicknamePreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // Inflate the preferences and install the selected screen as root
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        nicknamePreference = findPreference("nickname");
        // The nickname row doubles as the logout action; its title is refreshed in onResume().
        nicknamePreference.setOnPreferenceClickListener(new LogoutPreferenceListener(this));
        Preference passwordPreference = findPreference("changepwd");
        passwordPreference.setOnPreferenceClickListener(new ChangePasswordPreferenceListener(this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 120 comes from LogoutPreferenceListener's confirmation dialog. A
            // confirmed logout clears the stored user preferences and then asks the app to finish.
            if (requestCode == 120)
            {
                AppUtils.resetUserPrefs(getActivity());
                ((Aplicacion) getActivity().getApplication()).getBusHolder().post(new MainPresenter.FinishEvent());
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 122 comes from ChangePasswordPreferenceListener. The new password
            // arrives as the rpaswd extra and goes to PushNewPasswordService with the stored
            // ntendero id, which is 0 when none is stored.
            if (requestCode == 122)
            {
                String pwd = data.getStringExtra("rpaswd");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                int tenderoId = prefs.getInt("ntendero",0);
                Intent intent = new Intent(getActivity(), PushNewPasswordService.class);
                intent.putExtra("bdtendero",tenderoId);
                intent.putExtra("bdpassword",pwd);
                getActivity().startService(intent);
            }
        }

    }
    @Override
    public void onResume()
    {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String nick = prefs.getString("nickname","");
        // Rebuilt on every onResume() so a changed nickname shows. With no nickname stored the
        // title ends after "de ".
        nicknamePreference.setTitle("Cerrar Sesion de "+nick);
    }
}
