/*
 * Casts each emitted value to Integer and forwards it to the store listener's showCantidad as the
 * order's item count.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class IntResultConsumer implements io.reactivex.functions.Consumer {
    private final DetalleStore store;

    IntResultConsumer(DetalleStore store) {
        this.store = store;
    }

    @Override
    public void accept(Object o) {
        Integer result = (Integer) o;
        store.listener.showCantidad(result);
    }
}
