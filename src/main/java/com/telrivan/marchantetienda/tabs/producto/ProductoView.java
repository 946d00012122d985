/*
 * Product screen contract: show a product list, open or scroll to a position, and give a Context.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.content.Context;

import java.util.List;

interface ProductoView {
    void showItems(List<ProductoDataModel> prods);
    Context getContext();
    void openItem(int position);
    void scrollToItem(int position);
}
