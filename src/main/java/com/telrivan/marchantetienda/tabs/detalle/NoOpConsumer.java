package com.telrivan.marchantetienda.tabs.detalle;

final class NoOpConsumer implements b.a.d.e {
    /**
     * Stateless shared instance for results nobody needs.
     */
    static final b.a.d.e NO_OP = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public void a(Object o) {
    }
}
