/*
 * Immutable value for one cliente row: the local id, name, email, phone and server id. The
 * constructor rejects null strings, so equals and hashCode can call methods on them without
 * checks. Equality compares all five values against any ClienteModel through its getters, and the
 * hash mixes the same five values in the same order.
 */
package com.telrivan.marchantetienda.tabs.cliente;

final class AutoValue_ClienteModel extends ClienteModel {

	final int clienteId;

	final String clienteNombre;

	final String clienteEmail;

	final String clienteTelefono;

	final int clienteIdServer;

	AutoValue_ClienteModel(
			int clienteId,
			String clienteNombre,
			String clienteEmail,
			String clienteTelefono,
			int clienteIdServer) {
		this.clienteId = clienteId;
		// The three string fields are required, and a null from the caller throws here with the
		// column-style field name in the message.
		if (clienteNombre == null) {
			throw new NullPointerException("Null cliente_nombre");
		}
		this.clienteNombre = clienteNombre;
		if (clienteEmail == null) {
			throw new NullPointerException("Null cliente_email");
		}
		this.clienteEmail = clienteEmail;
		if (clienteTelefono == null) {
			throw new NullPointerException("Null cliente_telefono");
		}
		this.clienteTelefono = clienteTelefono;
		this.clienteIdServer = clienteIdServer;
	}

	@Override
	int getId() {
		return clienteId;
	}

	@Override
	String getNombre() {
		return clienteNombre;
	}

	@Override
	String getEmail() {
		return clienteEmail;
	}

	@Override
	String getTelefono() {
		return clienteTelefono;
	}

	@Override
	int getIdServer() {
		return clienteIdServer;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// The check is against ClienteModel rather than this class, and the other side is read
		// through its getters, so any ClienteModel with the same five values is equal.
		if (o instanceof ClienteModel) {
			ClienteModel that = (ClienteModel) o;
			return this.clienteId == that.getId()
					&& this.clienteNombre.equals(that.getNombre())
					&& this.clienteEmail.equals(that.getEmail())
					&& this.clienteTelefono.equals(that.getTelefono())
					&& this.clienteIdServer == that.getIdServer();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Starting from 1, each field is folded in by multiplying by 1000003 and then XOR-ing in
		// its value (the int itself, or a string's hashCode). Overflow just wraps. For example,
		// with clienteId 7, the first step gives 1000003 ^ 7 = 1000004.
		int h = 1;
		h *= 1000003;
		h ^= clienteId;
		h *= 1000003;
		h ^= clienteNombre.hashCode();
		h *= 1000003;
		h ^= clienteEmail.hashCode();
		h *= 1000003;
		h ^= clienteTelefono.hashCode();
		h *= 1000003;
		h ^= clienteIdServer;
		return h;
	}

	@Override
	public String toString() {
		// The label reads ClienteDataModel, not the class name.
		return "ClienteDataModel{"
				+ "cliente_id=" + clienteId
				+ ", cliente_nombre=" + clienteNombre
				+ ", cliente_email=" + clienteEmail
				+ ", cliente_telefono=" + clienteTelefono
				+ ", cliente_idserver=" + clienteIdServer
				+ "}";
	}
}
