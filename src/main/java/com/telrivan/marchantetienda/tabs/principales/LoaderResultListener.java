package com.telrivan.marchantetienda.tabs.principales;

import android.database.Cursor;

final class LoaderResultListener implements b.a.d.e {

    private final ProductosLoader loader;

    LoaderResultListener(ProductosLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void a(Object request) {
        ProductosLoader loader = this.loader;
        Cursor cursor = ((com.c.a.c.c_2) request).a();
        // A null cursor and an empty cursor both show no products, with index 0. Only a non-empty
        // cursor is parsed and shown with selectedIndex.
        if (cursor != null){
            if (cursor.getCount() > 0)
                loader.view.showProductos(loader.parseCursor(cursor), loader.selectedIndex);
            else
                loader.view.showProductos(null, 0);
            // The cursor is closed only after parseCursor has read every row.
            cursor.close();
        }
        else
            loader.view.showProductos(null, 0);
    }
}
