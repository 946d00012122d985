package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.Context;

/**
 * Creates a DetalleItemPresenter per call from the current Context, which also fixes its
 * ContentResolver.
 */
public final class DetalleItemPresenterFactory implements dagger.internal.Factory<DetalleItemPresenter> {
    private final javax.inject.Provider<Context> context;

    private DetalleItemPresenterFactory(javax.inject.Provider<Context> context) {
        assert context != null;
        this.context = context;
    }

    @Override
    public final DetalleItemPresenter get() {
        return new DetalleItemPresenter(context.get());
    }

    public static dagger.internal.Factory<DetalleItemPresenter> create(javax.inject.Provider<Context> context) {
        return new DetalleItemPresenterFactory(context);
    }
}
