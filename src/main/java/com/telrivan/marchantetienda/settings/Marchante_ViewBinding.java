package com.telrivan.marchantetienda.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.telrivan.marchantetienda.R;

/**
 * Copies three views from the inflated layout into the target's fields. Each id must exist in the
 * layout with the type named here.
 */
public class Marchante_ViewBinding implements Unbinder
{
    private Marchante target;

    public Marchante_ViewBinding(Marchante target, View source)
    {
        this.target = target;
        target.privacy = a_2.a(source, R.id.btprivacy, "field 'privacy'", Button.class);
        target.identity = a_2.a(source, R.id.tvIdentity, "field 'identity'", TextView.class);
        target.ambiente = a_2.a(source, R.id.tvVersion, "field 'ambiente'", TextView.class);
    }
}
