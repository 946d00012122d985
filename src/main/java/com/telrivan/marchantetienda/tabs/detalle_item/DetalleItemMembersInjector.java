package com.telrivan.marchantetienda.tabs.detalle_item;

/**
 * Sets DetalleItem's presenter and adapter from their providers.
 */
public final class DetalleItemMembersInjector implements a.b_2<DetalleItem> {
    private final javax.a.a_2<DetalleItemPresenter> presenterProvider;
    private final javax.a.a_2<DetalleItemAdapter> adapterProvider;

    private DetalleItemMembersInjector(
            javax.a.a_2<DetalleItemPresenter> presenterProvider,
            javax.a.a_2<DetalleItemAdapter> adapterProvider
    ) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final void a(DetalleItem instance) {
        // Null is rejected here explicitly. The constructor's asserts run only with assertions
        // enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields must be set before the view is inflated, because it attaches the adapter and
        // the lifecycle methods use the presenter.
        instance.presenter = presenterProvider.a();
        instance.adapter = adapterProvider.a();
    }

    public static a.b_2<DetalleItem> create(
            javax.a.a_2<DetalleItemPresenter> presenterProvider,
            javax.a.a_2<DetalleItemAdapter> adapterProvider
    ) {
        return new DetalleItemMembersInjector(presenterProvider, adapterProvider);
    }

}
