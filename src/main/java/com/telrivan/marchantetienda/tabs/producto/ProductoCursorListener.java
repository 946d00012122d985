/*
 * Turns each emitted query into ProductoDataModel rows for the Producto list. It runs the query,
 * reads each column by name and hands the filled list to presenter.view.showItems. A null or empty
 * cursor passes null instead, which Producto.showItems treats as clearing the list.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class ProductoCursorListener implements io.reactivex.functions.Consumer {

    private final ProductoPresenter presenter;

    ProductoCursorListener(ProductoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        Cursor cursor = ((com.squareup.sqlbrite2.SqlBrite.Query)o).run();
        if (cursor != null){
            if (cursor.getCount() > 0){
                final ProductoView p = presenter.view;
                List<ProductoDataModel> items = new ArrayList<>();
                // The query in Producto.onResume uses a null projection, so every column comes
                // back and is found here by name.
                int idColumn = cursor.getColumnIndex("_id");
                int idArticuloColumn = cursor.getColumnIndex("id");
                int idCatalogoColumn = cursor.getColumnIndex("idcatalogo");
                int imagenColumn = cursor.getColumnIndex("imagenurl");
                int nombreColumn = cursor.getColumnIndex("nombre");
                int precioColumn = cursor.getColumnIndex("preciomen");
                // ProductoDataModel throws NullPointerException if any row has a null imagenurl or
                // nombre.
                while (cursor.moveToNext())
                    items.add(new ProductoDataModel(cursor.getInt(idColumn), cursor.getInt(idArticuloColumn), cursor.getInt(idCatalogoColumn),
                            cursor.getString(imagenColumn), cursor.getString(nombreColumn), cursor.getFloat(precioColumn)));
                p.showItems(items);
            } else
                presenter.view.showItems(null);
            // Closed once the rows are copied into the list, so the cursor is not kept open.
            cursor.close();
        }
        else
            presenter.view.showItems(null);
    }
}
