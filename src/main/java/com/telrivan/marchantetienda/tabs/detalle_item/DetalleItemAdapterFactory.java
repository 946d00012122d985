/*
 * Builds a new DetalleItemAdapter on each get(), from the Context its provider returns at that
 * moment, and runs the members injector on it before handing it out.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.Context;

public final class DetalleItemAdapterFactory implements dagger.internal.Factory<DetalleItemAdapter> {
    private final dagger.MembersInjector<DetalleItemAdapter> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;

    private DetalleItemAdapterFactory(
            dagger.MembersInjector<DetalleItemAdapter> membersInjector,
            javax.inject.Provider<Context> contextProvider
    ) {
        // These asserts only run with assertions enabled; otherwise a null provider or injector
        // fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public final DetalleItemAdapter get() {
        // The constructor finishes, including creating the handler, inflater and image loader,
        // before member injection runs on the new adapter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new DetalleItemAdapter(contextProvider.get()));
    }

    public static dagger.internal.Factory<DetalleItemAdapter> create(
            dagger.MembersInjector<DetalleItemAdapter> membersInjector,
            javax.inject.Provider<Context> contextProvider
    ){
        return new DetalleItemAdapterFactory(membersInjector, contextProvider);
    }
}
