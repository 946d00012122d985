package com.telrivan.marchantetienda.tools;

public final class BusHolder {

    public static BusHolder instance;

    public final com.jakewharton.rxrelay2.Relay<Object> bus;

    public BusHolder() {
        com.jakewharton.rxrelay2.Relay source = com.jakewharton.rxrelay2.PublishRelay.create();
        // toSerialized() wraps the source in a SerializedRelay only when it is not one already, so
        // it is never wrapped twice.
        bus = source.toSerialized();
    }

    public final void post(Object event) {
        bus.accept(event);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte unused) {
            this();
        }
    }
}
