/*
 * Binds and releases the seven text views of InformacionFiscal. Each id is looked up in the source
 * view and cast to its field's type, so a missing or mistyped view makes the constructor throw;
 * unbind() drops target and then nulls all seven fields.
 */
package com.telrivan.marchantetienda.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class InformacionFiscal_ViewBinding implements Unbinder {
  private InformacionFiscal target;

  public InformacionFiscal_ViewBinding(InformacionFiscal target, View source) {
    this.target = target;

    target.nombre = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIFNombre, "field 'nombre'", TextView.class);
    target.calle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIFCalle, "field 'calle'", TextView.class);
    target.colonia = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIFColonia, "field 'colonia'", TextView.class);
    target.municipio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIFMunicipio, "field 'municipio'", TextView.class);
    target.estado = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIFEstado, "field 'estado'", TextView.class);
    target.codigo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIFCodigo, "field 'codigo'", TextView.class);
    target.rfc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIFRFC, "field 'rfc'", TextView.class);
  }

  @Override
  public void unbind() {
    InformacionFiscal target = this.target;
    // target is set to null on the first unbind(), so calling unbind() again throws rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nombre = null;
    target.calle = null;
    target.colonia = null;
    target.municipio = null;
    target.estado = null;
    target.codigo = null;
    target.rfc = null;
  }
}
