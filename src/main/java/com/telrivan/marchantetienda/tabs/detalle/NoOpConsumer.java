/*
 * Shared consumer that discards every emitted value; NO_OP is its single instance, since the
 * constructor is private.
 */
package com.telrivan.marchantetienda.tabs.detalle;

final class NoOpConsumer implements io.reactivex.functions.Consumer {
    static final io.reactivex.functions.Consumer NO_OP = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public void accept(Object o) {
    }
}
