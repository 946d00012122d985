/*
 * Casts each emitted value to Float and forwards it to the store listener's showTotal as the order
 * total.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class FloatUpdateConsumer implements io.reactivex.functions.Consumer {
    private final DetalleStore store;

    FloatUpdateConsumer(DetalleStore store) {
        this.store = store;
    }

    @Override
    public void accept(Object o) {
        Float result = (Float) o;
        store.listener.showTotal(result);
    }
}
