/*
 * Holds the state shared by the Cliente fragment and ClienteCursorHandler: the content resolver,
 * the query wrapper and its disposable, the attached view and the event bus. The fragment sets and
 * clears these fields across its lifecycle.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import android.content.ContentResolver;
import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

final class ClientePresenter {
	com.squareup.sqlbrite2.BriteContentResolver briteResolver;
	ContentResolver contentResolver;

	ClienteView view;
	BusHolder eventBus;
	io.reactivex.disposables.Disposable queryDisposable = null;

	ClientePresenter(Context context, BusHolder eventBus) {
		this.eventBus = eventBus;
		contentResolver = context.getContentResolver();
	}

	/**
	 * Requires view to be set. onDestroy() sets it back to null.
	 */
	public void onClienteSelected(int position) {
		view.onClienteClick(position);
	}
}
