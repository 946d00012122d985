package com.telrivan.marchantetienda.tools;

public final class BusHolder {

    public final com.jakewharton.rxrelay2.Relay<Object> bus;

    public BusHolder() {
        // toSerialized() wraps the source in a SerializedRelay only when it is not one already, so
        // it is never wrapped twice.
        bus = com.jakewharton.rxrelay2.PublishRelay.create().toSerialized();
    }

    public final void post(Object event) {
        bus.accept(event);
    }
}
