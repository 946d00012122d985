/*
 * Binds the five views of the principal_producto layout into Principal_Producto's package-private
 * fields and later releases them. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws an exception naming the field when a view is missing
 * or has another type. unbind clears the target and every field. A second call throws
 * IllegalStateException because target is already null.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.CustomNetworkImageView;

public class Principal_Producto_ViewBinding implements Unbinder {
  private Principal_Producto target;

  public Principal_Producto_ViewBinding(Principal_Producto target, View source) {
    this.target = target;

    target.mNetworkImageView = Utils.findRequiredViewAsType(source, R.id.ivPrincipal, "field 'mNetworkImageView'", CustomNetworkImageView.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tvNombre, "field 'tvNombre'", TextView.class);
    target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tvDescripcion, "field 'tvDescripcion'", TextView.class);
    target.tvPreciomen = Utils.findRequiredViewAsType(source, R.id.tvPreciomen, "field 'tvPreciomen'", TextView.class);
    target.pbar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'pbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Principal_Producto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNetworkImageView = null;
    target.tvNombre = null;
    target.tvDescripcion = null;
    target.tvPreciomen = null;
    target.pbar = null;
  }
}
