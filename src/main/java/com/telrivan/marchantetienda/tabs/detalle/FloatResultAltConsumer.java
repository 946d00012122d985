/*
 * Reactive consumer that casts each emitted value to Float and passes it to the store listener's
 * showMensajeria as the delivery amount.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class FloatResultAltConsumer implements io.reactivex.functions.Consumer {
    private final DetalleStore store;

    FloatResultAltConsumer(DetalleStore store) {
        this.store = store;
    }

    @Override
    public void accept(Object o) {
        Float result = (Float) o;
        store.listener.showMensajeria(result);
    }
}
