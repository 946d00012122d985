/*
 * Fills a Catalogo fragment's presenter, adapter and context from three providers. The constructor
 * is private, so create() is the only way to build one. The asserts on the providers take effect
 * only when Java assertions are enabled.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.Context;

public final class CatalogoFragment_MembersInjector implements dagger.MembersInjector<Catalogo> {
  private final javax.inject.Provider<CatalogoPresenter> presenterProvider;

  private final javax.inject.Provider<RVCatalogo> adapterProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private CatalogoFragment_MembersInjector(
      javax.inject.Provider<CatalogoPresenter> presenterProvider,
      javax.inject.Provider<RVCatalogo> adapterProvider,
      javax.inject.Provider<Context> contextProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<Catalogo> create(
      javax.inject.Provider<CatalogoPresenter> presenterProvider,
      javax.inject.Provider<RVCatalogo> adapterProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new CatalogoFragment_MembersInjector(
        presenterProvider, adapterProvider, contextProvider);
  }

  @Override
  public final void injectMembers(Catalogo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers() call asks each provider once, in this order. A null fragment throws
    // NullPointerException before any provider is asked.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.context = contextProvider.get();
  }
}
