/*
 * Handles each query emission. A cursor with rows is parsed by the loader and shown with its
 * selectedIndex; a null or empty result shows null with index 0.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.database.Cursor;

final class LoaderResultListener implements io.reactivex.functions.Consumer {

    private final ProductosLoader loader;

    LoaderResultListener(ProductosLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Object query) {
        Cursor cursor = ((com.squareup.sqlbrite2.SqlBrite.Query) query).run();
        if (cursor != null){
            if (cursor.getCount() > 0)
                loader.view.showProductos(loader.parseCursor(cursor), loader.selectedIndex);
            else
                loader.view.showProductos(null, 0);
            // Closed only after parseCursor has read every row.
            cursor.close();
        }
        else
            loader.view.showProductos(null, 0);
    }
}
