package com.telrivan.marchantetienda.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class InformacionFiscal_ViewBinding implements Unbinder {
  private InformacionFiscal target;

  public InformacionFiscal_ViewBinding(InformacionFiscal target, View source) {
    this.target = target;

    target.nombre = butterknife.a.a_2.a(source, R.id.tvIFNombre, "field 'nombre'", TextView.class);
    target.calle = butterknife.a.a_2.a(source, R.id.tvIFCalle, "field 'calle'", TextView.class);
    target.colonia = butterknife.a.a_2.a(source, R.id.tvIFColonia, "field 'colonia'", TextView.class);
    target.municipio = butterknife.a.a_2.a(source, R.id.tvIFMunicipio, "field 'municipio'", TextView.class);
    target.estado = butterknife.a.a_2.a(source, R.id.tvIFEstado, "field 'estado'", TextView.class);
    target.codigo = butterknife.a.a_2.a(source, R.id.tvIFCodigo, "field 'codigo'", TextView.class);
    target.rfc = butterknife.a.a_2.a(source, R.id.tvIFRFC, "field 'rfc'", TextView.class);
  }

  
}
