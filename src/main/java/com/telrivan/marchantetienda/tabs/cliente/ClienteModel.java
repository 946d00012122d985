/*
 * Abstract value type for one cliente row, implemented by AutoValue_ClienteModel.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class ClienteModel {

	abstract int getId();

	abstract String getNombre();

	abstract String getEmail();

	abstract String getTelefono();

	abstract int getIdServer();
}
