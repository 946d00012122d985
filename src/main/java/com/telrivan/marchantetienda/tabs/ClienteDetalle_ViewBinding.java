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

    target.nombre = butterknife.a.a_2.a(source, R.id.tvCDNombre, "field 'nombre'", TextView.class);
    target.email = butterknife.a.a_2.a(source, R.id.tvCDEmail, "field 'email'", TextView.class);
    target.telefono = butterknife.a.a_2.a(source, R.id.tvCDTelefono, "field 'telefono'", TextView.class);
    target.botonpedidos = butterknife.a.a_2.a(source, R.id.btCDPedidos, "field 'botonpedidos'", Button.class);
  }

  
}
