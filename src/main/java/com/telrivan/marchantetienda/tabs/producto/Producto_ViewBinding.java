package com.telrivan.marchantetienda.tabs.producto;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class Producto_ViewBinding implements Unbinder {
  private Producto target;

  public Producto_ViewBinding(Producto target, View source) {
    this.target = target;

    // Binds the R.id.rvProducto view from source to recyclerView.
    target.recyclerView = butterknife.a.a_2.a(source, R.id.rvProducto, "field 'recyclerView'", RecyclerView.class);
  }
}
