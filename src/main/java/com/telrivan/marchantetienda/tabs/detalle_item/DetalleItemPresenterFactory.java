package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.Context;

/**
 * Creates a DetalleItemPresenter per call from the current Context, which also fixes its
 * ContentResolver.
 */
public final class DetalleItemPresenterFactory implements a.b.b_2<DetalleItemPresenter> {
    private final javax.a.a_2<Context> context;

    private DetalleItemPresenterFactory(javax.a.a_2<Context> context) {
        assert context != null;
        this.context = context;
    }

    @Override
    public final DetalleItemPresenter a() {
        return new DetalleItemPresenter(context.a());
    }

    public static a.b.b_2<DetalleItemPresenter> create(javax.a.a_2<Context> context) {
        return new DetalleItemPresenterFactory(context);
    }
}
