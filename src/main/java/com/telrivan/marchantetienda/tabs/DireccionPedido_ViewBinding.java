/*
 * Binds and releases the seven text views of DireccionPedido. The constructor looks up each id in
 * the given view and assigns it to the matching fragment field, throwing if a view is missing or
 * of the wrong type; unbind() clears target first and then nulls every field so the fragment no
 * longer keeps the views.
 */
package com.telrivan.marchantetienda.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class DireccionPedido_ViewBinding implements Unbinder {
  private DireccionPedido target;

  public DireccionPedido_ViewBinding(DireccionPedido target, View source) {
    this.target = target;

    target.nombre = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDirNombre, "field 'nombre'", TextView.class);
    target.calle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDirCalle, "field 'calle'", TextView.class);
    target.colonia = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDirColonia, "field 'colonia'", TextView.class);
    target.municipio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDirMunicipio, "field 'municipio'", TextView.class);
    target.estado = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDirEstado, "field 'estado'", TextView.class);
    target.codigo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDirCodigo, "field 'codigo'", TextView.class);
    target.telefono = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDirTelefono, "field 'telefono'", TextView.class);
  }

  @Override
  public void unbind() {
    DireccionPedido target = this.target;
    // Guards against a repeated unbind(): the first call sets target to null, so a second call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nombre = null;
    target.calle = null;
    target.colonia = null;
    target.municipio = null;
    target.estado = null;
    target.codigo = null;
    target.telefono = null;
  }
}
