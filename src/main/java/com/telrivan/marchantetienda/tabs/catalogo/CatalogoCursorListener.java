/*
 * Turns each SqlBrite query emission into a list of AutoValue_CatalogoDataModel and hands it to
 * the attached CatalogoView. It runs the query for a cursor and sends null when the cursor is
 * missing or empty. It does nothing when presenter.view is null, as it is after onPause().
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

final class CatalogoCursorListener implements io.reactivex.functions.Consumer {
    private final CatalogoPresenter presenter;

    CatalogoCursorListener(CatalogoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        // run() can return null, and that case also clears the grid.
        Cursor cursor = ((com.squareup.sqlbrite2.SqlBrite.Query) o).run();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (presenter.view != null) {
                    CatalogoView catalogoView = presenter.view;
                    List<AutoValue_CatalogoDataModel> dataModels = new ArrayList<>();
                    // Column mapping: _ID becomes id, id becomes idCatalogo, and imagen becomes
                    // url.
                    int idIndex = cursor.getColumnIndex(BaseColumns._ID);
                    int idCatalogoIndex = cursor.getColumnIndex("id");
                    int nombreIndex = cursor.getColumnIndex("nombre");
                    int urlIndex = cursor.getColumnIndex("imagen");
                    // A fresh cursor sits before the first row, so this loop visits every row
                    // once.
                    while (cursor.moveToNext()) {
                        dataModels.add(new AutoValue_CatalogoDataModel(
                                cursor.getInt(idIndex), cursor.getInt(idCatalogoIndex),
                                cursor.getString(nombreIndex), cursor.getString(urlIndex)));
                    }
                    catalogoView.showCatalogos(dataModels);
                }
            } else {
                if (presenter.view != null) {
                    presenter.view.showCatalogos(null);
                }
            }
            // Closed on every path that got a cursor, including when the view is null and no row
            // was read.
            cursor.close();
        } else {
            if (presenter.view != null) {
                presenter.view.showCatalogos(null);
            }
        }
    }
}
