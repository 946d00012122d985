package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Each get() call builds a new presenter from the providers' current values. create is the only
 * entry because the constructor is private.
 */
public final class CatalogoPresenter_Factory implements dagger.internal.Factory<CatalogoPresenter> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BusHolder> busProvider;

  private CatalogoPresenter_Factory(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BusHolder> busProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public final CatalogoPresenter get() {
    return new CatalogoPresenter(contextProvider.get(), busProvider.get());
  }

  public static dagger.internal.Factory<CatalogoPresenter> create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BusHolder> busProvider) {
    return new CatalogoPresenter_Factory(contextProvider, busProvider);
  }
}
