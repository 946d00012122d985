/*
 * Callbacks the presenter and subscribers use to drive the pedido list; Pedido implements all
 * four.
 */
package com.telrivan.marchantetienda.tabs.pedido;

import java.util.List;

public interface PedidoView {
    void showPedidos(List<PedidoDataModel> pedidos);
    void onPedidoSelected(int position);
    void pullPedido(int puesto);
    void hideRefreshing();
}
