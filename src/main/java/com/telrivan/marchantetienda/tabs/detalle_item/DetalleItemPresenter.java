/*
 * Holds the state the fragment and its RxJava consumers share: the attached view, the content
 * resolver used to build the SqlBrite wrapper, and the live query subscription, which is null
 * while no query is active.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.ContentResolver;
import android.content.Context;

final class DetalleItemPresenter {

    DetalleItemView view;
    com.squareup.sqlbrite2.BriteContentResolver database;
    Context context;
    ContentResolver contentResolver;
    io.reactivex.disposables.Disposable subscription = null;

    DetalleItemPresenter(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

}
