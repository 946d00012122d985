/*
 * Builds a ProductoPresenter from a Context and a BusHolder supplied by two providers: create()
 * wraps the providers, and each get() constructs a new presenter.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.content.Context;

import com.telrivan.marchantetienda.tools.BusHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductoPresenterFactory implements Factory<ProductoPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BusHolder> eventBusProvider;

  private ProductoPresenterFactory(Provider<Context> contextProvider, Provider<BusHolder> eventBusProvider) {  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final ProductoPresenter get() {  
    // Both providers are queried on every get(), context first and bus second, matching the
    // constructor's parameter order.
    return new ProductoPresenter(contextProvider.get(), eventBusProvider.get());
  }

  public static Factory<ProductoPresenter> create(Provider<Context> contextProvider, Provider<BusHolder> eventBusProvider) {  
    return new ProductoPresenterFactory(contextProvider, eventBusProvider);
  }
}
