/*
 * Reactive consumer that casts each emitted value to Boolean and hands it to the store listener's
 * showPagado as a payment-update result.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class BooleanResultConsumer implements io.reactivex.functions.Consumer {
    private final DetalleStore store;

    BooleanResultConsumer(DetalleStore store) {
        this.store = store;
    }

    @Override
    public void accept(Object o) {
        Boolean result = (Boolean) o;
        store.listener.showPagado(result);
    }
}
