/*
 * Binds Catalogo's swipe layout and grid from the inflated view by id. findRequiredViewAsType
 * throws when a view is missing or has the wrong type. unbind() nulls both fields, and a second
 * call throws IllegalStateException.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class Catalogo_ViewBinding implements Unbinder {
  private Catalogo target;

  public Catalogo_ViewBinding(Catalogo target, View source) {
    this.target = target;

    target.swiperefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_catalogo, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvCatalogo, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    Catalogo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefresh = null;
    target.recyclerView = null;
  }
}
