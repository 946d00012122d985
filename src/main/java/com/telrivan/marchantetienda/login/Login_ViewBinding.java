/*
 * Binds Login's six view fields to the views with matching ids in the inflated layout, and clears
 * them again on unbind. The ids match the @BindView annotations in Login.
 */
package com.telrivan.marchantetienda.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivan.marchantetienda.R;

public class Login_ViewBinding implements Unbinder {
    private Login target;

    public Login_ViewBinding(Login target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, and the quoted
        // field name appears in that error.
        target.email = Utils.findRequiredViewAsType(source, R.id.etEmaill, "field 'email'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.etPasswordl, "field 'password'", EditText.class);
        target.llredo = Utils.findRequiredViewAsType(source, R.id.llLoginRedo, "field 'llredo'", LinearLayout.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'login'", Button.class);
        target.lldatos = Utils.findRequiredViewAsType(source, R.id.llLoginDatos, "field 'lldatos'", LinearLayout.class);
        target.btcerrar = Utils.findRequiredViewAsType(source, R.id.btCerrarSesion, "field 'btcerrar'", Button.class);
    }

    @Override
    public void unbind() {
        Login target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the views once the layout is gone.
        target.email = null;
        target.password = null;
        target.llredo = null;
        target.login = null;
        target.lldatos = null;
        target.btcerrar = null;
    }
}
