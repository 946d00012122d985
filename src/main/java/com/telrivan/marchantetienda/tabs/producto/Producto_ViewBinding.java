/*
 * Binds Producto's recyclerView from the inflated view when ButterKnife.bind runs in onCreateView,
 * and unbind clears it.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class Producto_ViewBinding implements Unbinder {
  private Producto target;

  public Producto_ViewBinding(Producto target, View source) {
    this.target = target;

    // Throws if the view has no rvProducto or if that view is not a RecyclerView.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvProducto, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    Producto target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
