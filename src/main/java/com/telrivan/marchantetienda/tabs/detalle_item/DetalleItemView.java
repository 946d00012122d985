package com.telrivan.marchantetienda.tabs.detalle_item;

import java.util.List;

/**
 * Vista de la operación de "detalle" de un pedido.
 */
interface DetalleItemView {

    /**
     * Recibe el monto total ya formateado
     */
    void showMonto(String monto);

    /**
     * Recibe los items encontrados en el {@link com.telrivan.marchantetienda.provider.MarchanteProvider}
     */
    void showItems(List<DetalleItemModel> items);
}
