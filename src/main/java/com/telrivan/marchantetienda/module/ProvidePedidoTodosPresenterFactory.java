/*
 * Dagger factory for a second PedidoPresenter binding with the same three inputs as
 * ProvidePedidoClientePresenterFactory. The component passes a provider for each through create();
 * get() resolves them in constructor order and builds the presenter. A Factory adds no caching, so
 * any sharing of the presenter can come only from a scope around this factory.
 */
package com.telrivan.marchantetienda.module;

import android.content.Context;
import android.content.SharedPreferences;
import com.telrivan.marchantetienda.tabs.pedido.PedidoPresenter;
import com.telrivan.marchantetienda.tools.BusHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a separate PedidoPresenter on every get() from the graph's Context, BusHolder and
 * default preferences. No instance is reused across calls.
 */
public final class ProvidePedidoTodosPresenterFactory implements Factory<PedidoPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BusHolder> busHolderProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private ProvidePedidoTodosPresenterFactory(
      Provider<Context> contextProvider,
      Provider<BusHolder> busHolderProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These asserts are skipped when assertions are disabled. A null provider would then fail
    // later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busHolderProvider != null;
    this.busHolderProvider = busHolderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The argument order must match the constructor: Context, then BusHolder, then
   * SharedPreferences; swapping the last two does not compile, because their provider types
   * differ.
   */
  public static Factory<PedidoPresenter> create(
      Provider<Context> contextProvider,
      Provider<BusHolder> busHolderProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ProvidePedidoTodosPresenterFactory(contextProvider, busHolderProvider, preferencesProvider);
  }

  @Override
  public PedidoPresenter get() {
    // Each provider is resolved at call time, in constructor parameter order. The fresh object
    // means the null check never trips.
    return Preconditions.checkNotNull(
        new PedidoPresenter(
            contextProvider.get(), busHolderProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
