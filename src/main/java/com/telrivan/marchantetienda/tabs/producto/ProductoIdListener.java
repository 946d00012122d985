package com.telrivan.marchantetienda.tabs.producto;

import com.telrivan.marchantetienda.tabs.principales.ProductosLoader;

final class ProductoIdListener implements io.reactivex.functions.Consumer {
    private final ProductoPresenter presenter;

    ProductoIdListener(ProductoPresenter presenter){this.presenter = presenter;}

    /**
     * Only ProductosLoader.ProductoItem events change selectedIndex. Other events are ignored.
     */
    @Override
    public final void accept(Object o) {
        if(o instanceof ProductosLoader.ProductoItem)
            presenter.selectedIndex = ((ProductosLoader.ProductoItem)o).position;
        // The pager pauses after the list has come back (and scrolled in onResume()): scroll to the
        // page now.
        if(o instanceof ProductosLoader.ProductoItem)
            presenter.view.scrollToItem(presenter.selectedIndex);
    }
}
