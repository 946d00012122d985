/*
 * Callbacks that a product pager screen gives its loader. showProductos receives null items and
 * index 0 when a query returns nothing.
 */
package com.telrivan.marchantetienda.tabs.principales;

import java.util.List;

interface ProductosView {

    void showProductos(List<PrincipalesDataModel> items, int selecteditem);
    void sharePage(int position);
    android.content.Context getHostContext();

}
