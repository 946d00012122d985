/*
 * Dagger factory held as one shared instance whose get builds a new PaymentMessages on every call.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import dagger.internal.Factory;

public final class PaymentMessages_Factory implements Factory<PaymentMessages> {
  private static final PaymentMessages_Factory INSTANCE = new PaymentMessages_Factory();

  public static Factory<PaymentMessages> create() {
    return INSTANCE;
  }

  @Override
  public final PaymentMessages get() {
    return new PaymentMessages();
  }
}
