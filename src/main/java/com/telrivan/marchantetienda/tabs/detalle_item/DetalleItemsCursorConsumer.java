/*
 * Turns each result of the order item query into DetalleItemModel rows and passes them to the
 * view. An empty or missing result is sent as a null list, which DetalleItem.showItems treats as
 * clearing the list.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

final class DetalleItemsCursorConsumer implements io.reactivex.functions.Consumer {
    private final DetalleItemPresenter presenter;

    DetalleItemsCursorConsumer(DetalleItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object event) {
        // SqlBrite emits a Query each time the watched data changes; run() executes it now, on the
        // thread receiving the event, and may return null.
        Cursor cursor = ((com.squareup.sqlbrite2.SqlBrite.Query) event).run();
        if(cursor != null) {
            if(cursor.getCount() > 0) {

                // mostrar items
                DetalleItemView view = presenter.view;
                List<DetalleItemModel> itemsView = new ArrayList<>();

                // Column indices are looked up once per result, not once per row.
                int id = cursor.getColumnIndex(BaseColumns._ID);
                int nombre = cursor.getColumnIndex("nombre");
                int imagenurl = cursor.getColumnIndex("imagenurl");
                int monto = cursor.getColumnIndex("monto");
                int cantidad = cursor.getColumnIndex("cantidad");

                // A freshly run cursor is positioned before the first row, so moveToNext visits
                // every row from the first.
                while (cursor.moveToNext()) {
                    // data model
                    itemsView.add(new DetalleItemModel(
                            cursor.getInt(id),
                            cursor.getString(nombre),
                            cursor.getString(imagenurl),
                            cursor.getFloat(monto),
                            cursor.getInt(cantidad)
                    ));
                }

                // send model
                view.showItems(itemsView);
            } else {
                // vista vacia
                DetalleItemView view = presenter.view;
                List<DetalleItemModel> itemsView = null;

                // send model
                view.showItems(itemsView);
            }
            // The models hold copied values, so the cursor can be closed once the view has them;
            // both the empty and the non-empty case reach this close.
            cursor.close();

        } else {
            DetalleItemView view = presenter.view;
            List<DetalleItemModel> itemsView = null;

            // send model
            view.showItems(itemsView);
        }

    }
}
