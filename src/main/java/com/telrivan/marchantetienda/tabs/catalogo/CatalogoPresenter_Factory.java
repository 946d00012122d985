package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Each a() call builds a new presenter from the providers' current values. create is the only
 * entry because the constructor is private.
 */
public final class CatalogoPresenter_Factory implements a.b.b_2 {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<BusHolder> busProvider;

  private CatalogoPresenter_Factory(
      javax.a.a_2<Context> contextProvider, javax.a.a_2<BusHolder> busProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public final Object a() {
    return new CatalogoPresenter(contextProvider.a(), busProvider.a());
  }

  public static a.b.b_2<CatalogoPresenter> create(
      javax.a.a_2<Context> contextProvider, javax.a.a_2<BusHolder> busProvider) {
    return new CatalogoPresenter_Factory(contextProvider, busProvider);
  }
}
