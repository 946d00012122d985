package com.telrivan.marchantetienda.tabs.producto;

import android.content.ContentResolver;
import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Query and selection state for Producto. The fragment fills view, eventBus and subscriptions, and
 * clears them in onDestroy().
 */
public final class ProductoPresenter{

    io.reactivex.disposables.Disposable subscription = null;
    int selectedIndex = 0;

    ProductoView view;
    io.reactivex.disposables.CompositeDisposable subscriptions;
    BusHolder eventBus;
    ContentResolver resolver;
    com.squareup.sqlbrite2.BriteContentResolver briteResolver;

    ProductoPresenter(Context context, BusHolder eventBus) {
        this.eventBus = eventBus;
        this.resolver = context.getContentResolver();
    }

    /**
     * The position goes straight to view.openItem, so view must be non-null.
     */
    public final void selectItem(int position){
        view.openItem(position);
    }

}
