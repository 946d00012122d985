/*
 * Casts each emitted value to String and forwards it to the store listener's showObservaciones as
 * observation text.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class StringResultConsumer implements io.reactivex.functions.Consumer {
    private final DetalleStore store;

    StringResultConsumer(DetalleStore store) {
        this.store = store;
    }

    @Override
    public void accept(Object o) {
        String result = (String) o;
        store.listener.showObservaciones(result);
    }
}
