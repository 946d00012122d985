/*
 * Dagger factory behind a PedidoAdapter binding. The component calls create() once with a Context
 * provider; each get() resolves that provider and passes the Context to the adapter's constructor.
 */
package com.telrivan.marchantetienda.module;

import android.content.Context;
import com.telrivan.marchantetienda.tabs.pedido.PedidoAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a fresh PedidoAdapter from the graph's Context on each get(). Instances are never shared
 * between callers.
 */
public final class ProvidePedidoClienteAdapterFactory implements Factory<PedidoAdapter> {
  private final Provider<Context> contextProvider;

  /**
   * Checked only with assertions enabled; otherwise a null provider fails with
   * NullPointerException on the first get().
   */
  private ProvidePedidoClienteAdapterFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<PedidoAdapter> create(Provider<Context> contextProvider) {
    return new ProvidePedidoClienteAdapterFactory(contextProvider);
  }

  @Override
  public PedidoAdapter get() {
    // A constructor result is never null, so this check cannot fail.
    return Preconditions.checkNotNull(
        new PedidoAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
