/*
 * Assigns Marchante's three view fields from a layout and clears them again on unbind.
 */
package com.telrivan.marchantetienda.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivan.marchantetienda.R;

public class Marchante_ViewBinding implements Unbinder
{
    private Marchante target;

    public Marchante_ViewBinding(Marchante target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a mismatched layout fails here rather than later.
        target.privacy = Utils.findRequiredViewAsType(source, R.id.btprivacy, "field 'privacy'", Button.class);
        target.identity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'identity'", TextView.class);
        target.ambiente = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'ambiente'", TextView.class);
    }

    @Override
    public void unbind()
    {
        Marchante target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privacy = null;
        target.identity = null;
        target.ambiente = null;
    }
}
