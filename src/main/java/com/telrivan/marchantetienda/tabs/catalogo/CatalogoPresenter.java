/*
 * Shared state for the catalog screen: Catalogo, its listeners and SaveDateTask read and write
 * these fields directly, and the two methods end its subscriptions.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.ContentResolver;
import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

final class CatalogoPresenter {

    /**
     * Null while the fragment is paused; each listener checks it before use.
     */
    CatalogoView view;
    BusHolder eventBus;
    io.reactivex.disposables.CompositeDisposable disposables;
    com.squareup.sqlbrite2.BriteContentResolver briteResolver;
    ContentResolver contentResolver;
    io.reactivex.disposables.Disposable queryDisposable = null;
    /**
     * Turns true on the first layout pass and is never reset.
     */
    Boolean layoutReady = false;

    CatalogoPresenter(Context context, BusHolder eventBus) {
        this.eventBus = eventBus;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Does nothing when disposables is already null, so repeated calls change nothing.
     */
    final void unsubscribe() {
        if (this.disposables != null) {
            this.disposables.clear();
            this.disposables = null;
        }
    }

    final void unsubscribeDisposable() {
        if (this.queryDisposable != null) {
            this.queryDisposable.dispose();
            this.queryDisposable = null;
        }
    }

}
