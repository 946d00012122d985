/*
 * Builds CatalogoLoader instances for the dependency graph. create wraps a members injector and
 * four providers in a factory. Each get() constructs a loader from the provider values, then runs
 * the members injector over it before returning it.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Each get() call builds a new CatalogoLoader. It reads context, bus holder, catalogo id and item
 * from their providers at that moment.
 */
public final class CatalogoLoader_Factory implements dagger.internal.Factory<CatalogoLoader> {
  /**
   * Runs on every loader that get() builds, after its constructor has finished, so anything it
   * sets sees selectedIndex and catalogoId already assigned.
   */
  private final dagger.MembersInjector<CatalogoLoader> catalogoLoaderMembersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BusHolder> eventBusProvider;

  /**
   * Its value is unboxed into the constructor's int parameters in get(), as is itemProvider's. A
   * provider that returns null there throws NullPointerException.
   */
  private final javax.inject.Provider<Integer> catalogoIdProvider;

  private final javax.inject.Provider<Integer> itemProvider;

  private CatalogoLoader_Factory(
      dagger.MembersInjector<CatalogoLoader> catalogoLoaderMembersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BusHolder> eventBusProvider,
      javax.inject.Provider<Integer> catalogoIdProvider,
      javax.inject.Provider<Integer> itemProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert catalogoLoaderMembersInjector != null;
    this.catalogoLoaderMembersInjector = catalogoLoaderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert catalogoIdProvider != null;
    this.catalogoIdProvider = catalogoIdProvider;
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public final CatalogoLoader get() {
    // Arguments are evaluated left to right, so the providers are queried in the order context,
    // bus, catalogo id, item.
    return dagger.internal.MembersInjectors.injectMembers(
        catalogoLoaderMembersInjector,
        new CatalogoLoader(
            contextProvider.get(),
            eventBusProvider.get(),
            catalogoIdProvider.get(),
            itemProvider.get()));
  }

  /**
   * The only way to obtain the factory, since the constructor is private; the arguments are stored
   * unchanged.
   */
  public static dagger.internal.Factory<CatalogoLoader> create(
      dagger.MembersInjector<CatalogoLoader> catalogoLoaderMembersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BusHolder> eventBusProvider,
      javax.inject.Provider<Integer> catalogoIdProvider,
      javax.inject.Provider<Integer> itemProvider) {
    return new CatalogoLoader_Factory(
        catalogoLoaderMembersInjector,
        contextProvider,
        eventBusProvider,
        catalogoIdProvider,
        itemProvider);
  }
}
