package com.telrivan.marchantetienda.tabs.principales;

import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Each a() call builds a new CatalogoLoader. It reads context, bus holder, catalogo id and idSet
 * from their providers at that moment.
 */
public final class CatalogoLoader_Factory implements a.b.b_2 {
  private final a.b_2<CatalogoLoader> catalogoLoaderMembersInjector;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<BusHolder> settingsProvider;

  private final javax.a.a_2<Integer> catalogoIdProvider;

  private final javax.a.a_2<Integer> idSetProvider;

  private CatalogoLoader_Factory(
      a.b_2<CatalogoLoader> catalogoLoaderMembersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<BusHolder> settingsProvider,
      javax.a.a_2<Integer> catalogoIdProvider,
      javax.a.a_2<Integer> idSetProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in a().
    assert catalogoLoaderMembersInjector != null;
    this.catalogoLoaderMembersInjector = catalogoLoaderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert catalogoIdProvider != null;
    this.catalogoIdProvider = catalogoIdProvider;
    assert idSetProvider != null;
    this.idSetProvider = idSetProvider;
  }

  @Override
  public final Object a() {
    // Both Integer providers are unboxed into int parameters, so a null from either throws
    // NullPointerException.
    return a.b.e.a(
        catalogoLoaderMembersInjector,
        new CatalogoLoader(
            contextProvider.a(),
            settingsProvider.a(),
            catalogoIdProvider.a(),
            idSetProvider.a()));
  }

  public static a.b.b_2<CatalogoLoader> create(
      a.b_2<CatalogoLoader> catalogoLoaderMembersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<BusHolder> settingsProvider,
      javax.a.a_2<Integer> catalogoIdProvider,
      javax.a.a_2<Integer> idSetProvider) {
    return new CatalogoLoader_Factory(
        catalogoLoaderMembersInjector,
        contextProvider,
        settingsProvider,
        catalogoIdProvider,
        idSetProvider);
  }
}
