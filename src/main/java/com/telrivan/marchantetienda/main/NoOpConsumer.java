/*
 * Shared consumer that ignores each value; MainActivity subscribes it to its injection Single.
 */
package com.telrivan.marchantetienda.main;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
  static final Consumer NO_OP = new NoOpConsumer();

  private NoOpConsumer() {
  }

  @Override
  public final void accept(Object obj) {
  }
}
