/*
 * Formats the order total, loaded off the main thread by MontoLoader, as a dollar string and
 * passes it to the view.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import java.util.Locale;

final class MontoConsumer implements io.reactivex.functions.Consumer {
    private final DetalleItemPresenter presenter;

    MontoConsumer(DetalleItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        Float monto = (Float) object;
        // Example: 7.5f becomes "$7.50"; "%.02f" gives the same two decimals as "%.2f", and
        // Locale.US keeps the period as separator.
        presenter.view.showMonto(String.format(Locale.US, "$%.02f", monto));
    }
}
