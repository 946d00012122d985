/*
 * Dagger factory for a second PedidoAdapter binding, built exactly like
 * ProvidePedidoClienteAdapterFactory: create() keeps a Context provider, and get() resolves it and
 * constructs the adapter from it.
 */
package com.telrivan.marchantetienda.module;

import android.content.Context;
import com.telrivan.marchantetienda.tabs.pedido.PedidoAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new PedidoAdapter from the graph's Context on each get(), so every consumer owns its
 * own adapter.
 */
public final class ProvidePedidoTodosAdapterFactory implements Factory<PedidoAdapter> {
  private final Provider<Context> contextProvider;

  private ProvidePedidoTodosAdapterFactory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled, so otherwise a null provider throws
    // NullPointerException at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<PedidoAdapter> create(Provider<Context> contextProvider) {
    return new ProvidePedidoTodosAdapterFactory(contextProvider);
  }

  @Override
  public PedidoAdapter get() {
    // Constructing with new never gives null, so this check always passes.
    return Preconditions.checkNotNull(
        new PedidoAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
