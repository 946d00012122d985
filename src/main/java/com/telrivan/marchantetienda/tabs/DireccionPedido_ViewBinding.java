package com.telrivan.marchantetienda.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class DireccionPedido_ViewBinding implements Unbinder {
  private DireccionPedido target;

  public DireccionPedido_ViewBinding(DireccionPedido target, View source) {
    this.target = target;

    target.nombre = butterknife.a.a_2.a(source, R.id.tvDirNombre, "field 'nombre'", TextView.class);
    target.calle = butterknife.a.a_2.a(source, R.id.tvDirCalle, "field 'calle'", TextView.class);
    target.colonia = butterknife.a.a_2.a(source, R.id.tvDirColonia, "field 'colonia'", TextView.class);
    target.municipio = butterknife.a.a_2.a(source, R.id.tvDirMunicipio, "field 'municipio'", TextView.class);
    target.estado = butterknife.a.a_2.a(source, R.id.tvDirEstado, "field 'estado'", TextView.class);
    target.codigo = butterknife.a.a_2.a(source, R.id.tvDirCodigo, "field 'codigo'", TextView.class);
    target.telefono = butterknife.a.a_2.a(source, R.id.tvDirTelefono, "field 'telefono'", TextView.class);
  }

  
}
