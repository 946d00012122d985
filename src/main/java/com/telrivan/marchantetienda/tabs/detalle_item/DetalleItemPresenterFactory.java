/*
 * Creates a new DetalleItemPresenter on each get(), from whatever Context the provider returns at
 * that moment; the presenter reads that context's ContentResolver once, in its constructor.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.Context;

public final class DetalleItemPresenterFactory implements dagger.internal.Factory<DetalleItemPresenter> {
    private final javax.inject.Provider<Context> contextProvider;

    private DetalleItemPresenterFactory(javax.inject.Provider<Context> contextProvider) {
        // Checked only with assertions enabled; otherwise a null provider fails in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public final DetalleItemPresenter get() {
        return new DetalleItemPresenter(contextProvider.get());
    }

    public static dagger.internal.Factory<DetalleItemPresenter> create(javax.inject.Provider<Context> contextProvider) {
        return new DetalleItemPresenterFactory(contextProvider);
    }
}
