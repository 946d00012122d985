/*
 * Shared base for product loaders. Subclasses supply the URI, projection, selection, sort order
 * and cursor parsing. The base holds the state that LoaderResultListener and LoaderChangeListener
 * read: view, selectedIndex, resolver and uri.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.telrivan.marchantetienda.tools.BusHolder;

import java.util.List;

public abstract class ProductosLoader{

    BusHolder eventBus;
    io.reactivex.disposables.Disposable subscription = null;
    ProductosView view;

    /**
     * Sent to showProductos with the parsed items. CatalogoLoader sets it from its constructor's
     * item.
     */
    int selectedIndex;

    ContentResolver resolver;
    Uri uri;
    com.squareup.sqlbrite2.BriteContentResolver briteResolver;
    io.reactivex.disposables.CompositeDisposable subscriptions;

    ProductosLoader(Context context, BusHolder eventBus){
        this.eventBus = eventBus;
        // LoaderChangeListener sends change notifications through this resolver.
        this.resolver = context.getContentResolver();
    }

    public abstract Uri getUri();
    public abstract List<PrincipalesDataModel> parseCursor(Cursor c);
    public abstract String getSelection();
    public abstract String getSortOrder();
    public abstract String[] getProjection();

    /**
     * Bus event carrying a pager position. ProductoIdListener copies the position into its
     * presenter's selectedIndex.
     */
    public static final class ProductoItem{
        @SuppressWarnings("WeakerAccess")
        public int position;
        ProductoItem(int position){this.position = position;}
    }
}
