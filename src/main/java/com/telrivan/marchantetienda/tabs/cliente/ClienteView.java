/*
 * Calls that the presenter and the cursor handler make into the Cliente fragment.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import java.util.List;

interface ClienteView {
	void showClientes(List<ClienteModel> clientes);

	void onClienteClick(int position);
}
