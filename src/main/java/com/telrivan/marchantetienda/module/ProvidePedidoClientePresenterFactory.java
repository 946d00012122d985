/*
 * Dagger factory for a PedidoPresenter binding built from three graph values: a Context, a
 * BusHolder and a SharedPreferences instance. create() stores the three providers, and get()
 * resolves all three and hands them to the presenter's constructor. Because every provider is
 * asked again on each call, each presenter gets whatever the graph yields at that moment.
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
 * Builds a new PedidoPresenter on every get(). Nothing here caches it, so two injection points
 * receive two separate presenters unless a scope wraps this factory.
 */
public final class ProvidePedidoClientePresenterFactory implements Factory<PedidoPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BusHolder> busHolderProvider;

  /**
   * Its value is whatever SharedPreferences the graph binds; this class does no lookup of its own.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private ProvidePedidoClientePresenterFactory(
      Provider<Context> contextProvider,
      Provider<BusHolder> busHolderProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // The asserts only check with assertions enabled. Otherwise a null provider shows up as an
    // exception on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busHolderProvider != null;
    this.busHolderProvider = busHolderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static entry point the component calls during wiring; its parameter order matches the
   * presenter's constructor and must stay that way.
   */
  public static Factory<PedidoPresenter> create(
      Provider<Context> contextProvider,
      Provider<BusHolder> busHolderProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ProvidePedidoClientePresenterFactory(contextProvider, busHolderProvider, preferencesProvider);
  }

  @Override
  public PedidoPresenter get() {
    // Arguments are resolved in constructor order: Context, BusHolder, then SharedPreferences. A
    // newly constructed object is never null, so this check cannot fail.
    return Preconditions.checkNotNull(
        new PedidoPresenter(contextProvider.get(), busHolderProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
