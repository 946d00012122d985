/*
 * Sets the presenter and adapter fields of a DetalleItem fragment, taking a new value from each
 * provider on every injectMembers call. The fragment reads both fields from onCreateView and the
 * lifecycle callbacks onward, so injection has to happen first, which DetalleItem does at the
 * start of onAttach.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

public final class DetalleItemMembersInjector implements dagger.MembersInjector<DetalleItem> {
    private final javax.inject.Provider<DetalleItemPresenter> presenterProvider;
    private final javax.inject.Provider<DetalleItemAdapter> adapterProvider;

    private DetalleItemMembersInjector(
            javax.inject.Provider<DetalleItemPresenter> presenterProvider,
            javax.inject.Provider<DetalleItemAdapter> adapterProvider
    ) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final void injectMembers(DetalleItem instance) {
        // A null fragment fails at once with an explicit message instead of at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }

    public static dagger.MembersInjector<DetalleItem> create(
            javax.inject.Provider<DetalleItemPresenter> presenterProvider,
            javax.inject.Provider<DetalleItemAdapter> adapterProvider
    ) {
        return new DetalleItemMembersInjector(presenterProvider, adapterProvider);
    }

}
