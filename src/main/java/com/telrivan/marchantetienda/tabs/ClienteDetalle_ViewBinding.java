/*
 * Binds and releases the four views of ClienteDetalle: the constructor looks each one up by id in
 * the source view and casts it to its field's type, and unbind() nulls the same fields so the
 * fragment stops holding the views.
 */
package com.telrivan.marchantetienda.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class ClienteDetalle_ViewBinding implements Unbinder {
  private ClienteDetalle target;

  public ClienteDetalle_ViewBinding(ClienteDetalle target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the constructor throw, so the inflated layout
    // must contain all four views.
    target.nombre = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCDNombre, "field 'nombre'", TextView.class);
    target.email = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCDEmail, "field 'email'", TextView.class);
    target.telefono = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCDTelefono, "field 'telefono'", TextView.class);
    target.botonpedidos = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btCDPedidos, "field 'botonpedidos'", Button.class);
  }

  @Override public void unbind() {
    ClienteDetalle target = this.target;
    // A second unbind() call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nombre = null;
    target.email = null;
    target.telefono = null;
    target.botonpedidos = null;
  }
}
