/*
 * Casts each emitted value to Integer and forwards it to the store listener's showIva as the tax
 * percentage.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class IntUpdateConsumer implements io.reactivex.functions.Consumer {
    private final DetalleStore store;

    IntUpdateConsumer(DetalleStore store) {
        this.store = store;
    }

    @Override
    public void accept(Object o) {
        Integer result = (Integer) o;
        store.listener.showIva(result);
    }
}
