/*
 * Fills a Producto's adapter and presenter fields from two providers: create() builds the
 * injector, and injectMembers() sets both fields, throwing NullPointerException for a null target.
 */
package com.telrivan.marchantetienda.tabs.producto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductoMembersInjector implements MembersInjector<Producto> {
  private final Provider<RVProducto> rvProductoProvider;

  private final Provider<ProductoPresenter> presenterProvider;

  private ProductoMembersInjector(Provider<RVProducto> rvProductoProvider, Provider<ProductoPresenter> presenterProvider) {  assert rvProductoProvider != null;
    this.rvProductoProvider = rvProductoProvider;  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final void injectMembers(Producto instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked on every call, so whether instances are shared depends on how those
    // providers are scoped.
    instance.adapter = rvProductoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<Producto> create(Provider<RVProducto> rvProductoProvider, Provider<ProductoPresenter> presenterProvider) {  
    return new ProductoMembersInjector(rvProductoProvider, presenterProvider);
  }
}
