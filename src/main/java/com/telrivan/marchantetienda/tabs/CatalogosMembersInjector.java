package com.telrivan.marchantetienda.tabs;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class CatalogosMembersInjector implements a.b_2<CatalogosContainerFragment> {
  private final javax.a.a_2<BusHolder> provider;

  private CatalogosMembersInjector(javax.a.a_2<BusHolder> provider) {  
    // The assert runs only with assertions enabled. Otherwise a null provider fails later, at
    // provider.a().
    assert provider != null;
    this.provider = provider;
  }

  public static a.b_2<CatalogosContainerFragment> create(javax.a.a_2<BusHolder> provider) {
    return new CatalogosMembersInjector(provider);
  }

  @Override
  public final void a(CatalogosContainerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.router = provider.a();
  }
}
