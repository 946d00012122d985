package com.telrivan.marchantetienda.tools;

public final class BusHolder {

    public static BusHolder instance;

    public final com.b.b.c<Object> bus;

    public BusHolder() {
        com.b.b.c source = com.b.b.b_2.a();
        // The source is wrapped in com.b.b.d only when it is not one already, so it is never
        // wrapped twice.
        bus = !(source instanceof com.b.b.d) ? new com.b.b.d<>(source) : source;
    }

    public final void post(Object event) {
        bus.a(event);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte unused) {
            this();
        }
    }
}
