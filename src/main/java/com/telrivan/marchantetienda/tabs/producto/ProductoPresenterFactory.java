package com.telrivan.marchantetienda.tabs.producto;

import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProductoPresenter on every call and caches nothing, so whoever holds this factory
 * decides whether instances are shared.
 */
public final class ProductoPresenterFactory implements Factory<ProductoPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BusHolder> utilsProvider;

  /**
   * The asserts run only when assertions are enabled; instances are created only through create().
   */
  private ProductoPresenterFactory(Provider<Context> contextProvider, Provider<BusHolder> utilsProvider) {  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public final ProductoPresenter get() {  
    return new ProductoPresenter(contextProvider.get(), utilsProvider.get());
  }

  public static Factory<ProductoPresenter> create(Provider<Context> contextProvider, Provider<BusHolder> utilsProvider) {  
    return new ProductoPresenterFactory(contextProvider, utilsProvider);
  }
}
