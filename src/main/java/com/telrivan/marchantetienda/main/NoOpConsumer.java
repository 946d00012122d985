package com.telrivan.marchantetienda.main;

import b.a.d.e;

/**
 * A shared consumer that ignores the injection result and holds no state.
 */
final class NoOpConsumer implements e {
  static final e NO_OP = new NoOpConsumer();

  private NoOpConsumer() {
  }

  @Override
  public final void a(Object obj) {
  }
}
