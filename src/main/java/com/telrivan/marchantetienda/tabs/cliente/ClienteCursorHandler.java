/*
 * Turns each emission of the clientes query into a list for the presenter's view. It runs the
 * query, reads every row into an AutoValue_ClienteModel and passes the list to showClientes, or
 * passes null when the cursor is null or empty. presenter.view is read at each emission, so a view
 * must be attached whenever the query emits.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class ClienteCursorHandler implements io.reactivex.functions.Consumer {
	private final ClientePresenter presenter;

	ClienteCursorHandler(ClientePresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Object query) {
		Cursor clienteCursor = ((com.squareup.sqlbrite2.SqlBrite.Query) query).run();

		if (clienteCursor != null) {
			if (clienteCursor.getCount() > 0) {
				ClienteView view = presenter.view;
				List<ClienteModel> list = new ArrayList<>();

				// Column indices are looked up once by name before the loop. _id is the local key
				// and id is the server id.
				final int idColumn = clienteCursor.getColumnIndex("_id");
				final int nombreColumn = clienteCursor.getColumnIndex("nombre");
				final int emailColumn = clienteCursor.getColumnIndex("email");
				final int telefonoColumn = clienteCursor.getColumnIndex("telefono");
				final int idServerColumn = clienteCursor.getColumnIndex("id");

				while (clienteCursor.moveToNext()) {
					ClienteModel cliente = new AutoValue_ClienteModel(
							clienteCursor.getInt(idColumn),
							clienteCursor.getString(nombreColumn),
							clienteCursor.getString(emailColumn),
							clienteCursor.getString(telefonoColumn),
							clienteCursor.getInt(idServerColumn)
					);
					list.add(cliente);
				}
				// The list is handed over in row order, which is the order the query sorts by.
				view.showClientes(list);
			} else {
				presenter.view.showClientes(null);
			}
			// The cursor is closed after all rows are read, and only in the non-null branch.
			clienteCursor.close();
		} else {
			presenter.view.showClientes(null);
		}
	}
}
