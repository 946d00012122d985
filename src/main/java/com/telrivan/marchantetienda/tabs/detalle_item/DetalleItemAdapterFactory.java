package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.Context;

/**
 * Builds the adapter from the current Context, then runs membersInjector on it before returning.
 */
public final class DetalleItemAdapterFactory implements a.b.b_2<DetalleItemAdapter> {
    private final a.b_2<DetalleItemAdapter> membersInjector;
    private final javax.a.a_2<Context> contextProvider;

    private DetalleItemAdapterFactory(
            a.b_2<DetalleItemAdapter> membersInjector,
            javax.a.a_2<Context> contextProvider
    ) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public final DetalleItemAdapter a() {
        // The adapter is built before injection, so its constructor cannot rely on injected
        // members.
        return (DetalleItemAdapter) a.b.e.a(membersInjector, new DetalleItemAdapter(contextProvider.a()));
    }

    public static a.b.b_2<DetalleItemAdapter> create(
            a.b_2<DetalleItemAdapter> membersInjector,
            javax.a.a_2<Context> contextProvider
    ){
        return new DetalleItemAdapterFactory(membersInjector, contextProvider);
    }
}
