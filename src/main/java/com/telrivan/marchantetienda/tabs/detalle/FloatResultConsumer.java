/*
 * Casts each emitted value to Float and forwards it to the store listener's showMensajeria, the
 * same path FloatResultAltConsumer takes.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class FloatResultConsumer implements io.reactivex.functions.Consumer {
    private final DetalleStore store;

    FloatResultConsumer(DetalleStore store) {
        this.store = store;
    }

    @Override
    public void accept(Object o) {
        Float result = (Float) o;
        store.listener.showMensajeria(result);
    }
}
