package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.Context;

/**
 * Fills presenter, adapter and context on a Catalogo from their providers. These fields stay null
 * until this runs, and Catalogo's view code uses adapter and presenter.
 */
public final class CatalogoFragment_MembersInjector implements a.b_2 {
  private final javax.a.a_2<CatalogoPresenter> presenterProvider;

  private final javax.a.a_2<RVCatalogo> adapterProvider;

  private final javax.a.a_2<Context> contextProvider;

  private CatalogoFragment_MembersInjector(
      javax.a.a_2<CatalogoPresenter> presenterProvider,
      javax.a.a_2<RVCatalogo> adapterProvider,
      javax.a.a_2<Context> contextProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static a.b_2<Catalogo> create(
      javax.a.a_2<CatalogoPresenter> presenterProvider,
      javax.a.a_2<RVCatalogo> adapterProvider,
      javax.a.a_2<Context> contextProvider) {
    return new CatalogoFragment_MembersInjector(
        presenterProvider, adapterProvider, contextProvider);
  }

  @Override
  public final void a(Object o) {
    Catalogo instance = (Catalogo) o;
    // A null instance throws NullPointerException. The constructor asserts only fire when
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.adapter = adapterProvider.a();
    instance.context = contextProvider.a();
  }
}
