package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.ContentResolver;
import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

final class CatalogoPresenter {

    CatalogoView view;
    BusHolder eventBus;
    b.a.b.a_2 disposables;
    com.c.a.a_2 briteResolver;
    ContentResolver contentResolver;
    b.a.b.b_2 queryDisposable = null;
    /**
     * Starts false and is set true by Catalogo's layout listener. Nothing here sets it back to
     * false.
     */
    Boolean layoutReady = false;

    CatalogoPresenter(Context context, BusHolder eventBus) {
        this.eventBus = eventBus;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Both methods may be called repeatedly; once the field is null they do nothing.
     */
    final void unsubscribe() {
        if (this.disposables != null) {
            this.disposables.b();
            this.disposables = null;
        }
    }

    final void unsubscribeDisposable() {
        if (this.queryDisposable != null) {
            this.queryDisposable.a();
            this.queryDisposable = null;
        }
    }

}
