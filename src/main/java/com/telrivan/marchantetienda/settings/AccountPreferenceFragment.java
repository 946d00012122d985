package com.telrivan.marchantetienda.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceScreen;
import android.view.View;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.main.MainPresenter;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.PushNewPasswordService;

/**
 * Account settings: logout and password change. Each is confirmed in a dialog whose result returns
 * here with request code 120 or 122.
 */
public final class AccountPreferenceFragment extends android.support.v7.preference.e
{
    Preference nicknamePreference;

    @Override
    public void a(String rootKey)
    {
        // Inflate the preferences and install the selected screen as root
        if (this.a == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        PreferenceScreen screen = this.a.a(d_3);
        Preference preference = screen;
        // A null rootKey uses the whole inflated screen. A key that names anything but a
        // PreferenceScreen throws.
        if (rootKey != null) {
            preference = screen.b(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen root = (PreferenceScreen) preference;
        android.support.v7.preference.h manager = this.a;
        boolean changed;
        // A different root first has k() called on the old one. The same root leaves changed
        // false, so nothing is posted.
        if (root != manager.b) {
            if (manager.b != null) {
                manager.b.k();
            }
            manager.b = root;
            changed = true;
        } else {
            changed = false;
        }
        if (changed && root != null) {
            b = true;
            // Message 1 is sent only when none is queued, so repeated calls collapse into one.
            if (c_3 && !e_3.hasMessages(1)) {
                e_3.obtainMessage(1).sendToTarget();
            }
        }
    }
    @Override
    public void a(View view, Bundle savedInstanceState)
    {
        super.a(view, savedInstanceState);
        nicknamePreference = a((CharSequence) "nickname");
        // The nickname row doubles as the logout action; its title is refreshed in q().
        nicknamePreference.m = new LogoutPreferenceListener(this);
        Preference pinPreference = a((CharSequence) "changepwd");
        pinPreference.m = new ChangePasswordPreferenceListener(this);
    }
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 120 is the logout confirmation: user prefs are cleared, then FinishEvent is posted.
            if (requestCode == 120)
            {
                AppUtils.resetUserPrefs(h());
                ((Aplicacion) h().getApplication()).getBus().post(new MainPresenter.FinishEvent());
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 122)
            {
                // 122 returns the new password under "rpaswd". It goes to PushNewPasswordService
                // with the stored "ntendero" id, which is 0 when unset.
                String pwd = data.getStringExtra("rpaswd");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(h().getApplicationContext());
                int tby = prefs.getInt("ntendero",0);
                Intent mi = new Intent(h(), PushNewPasswordService.class);
                mi.putExtra("bdtendero",tby);
                mi.putExtra("bdpassword",pwd);
                h().startService(mi);
            }
        }

    }
    @Override
    public void q()
    {
        super.q();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(h());
        String nick = prefs.getString("nickname","");
        // Rebuilt on every q() so a changed nickname shows. With no nickname stored the title ends
        // after "de ".
        nicknamePreference.a("Cerrar Sesion de "+nick);
    }
}
