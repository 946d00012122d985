/*
 * Binds a catalog cell's image view and name text from its layout by id; a missing or mistyped
 * view makes findRequiredViewAsType throw. unbind() clears the target first, so a second call
 * throws IllegalStateException, and then nulls both fields.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.CustomNetworkImageView;

public class RVCatalogo$MTViewHolder_ViewBinding implements Unbinder {
  private RVCatalogo.MTViewHolder target;

  public RVCatalogo$MTViewHolder_ViewBinding(RVCatalogo.MTViewHolder target, View source) {
    this.target = target;

    target.imageview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivCatalogoIcon, "field 'imageview'", CustomNetworkImageView.class);
    target.textView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCatalogoNombre, "field 'textView'", TextView.class);
  }

  @Override public void unbind() {
    RVCatalogo.MTViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.textView = null;
  }
}
