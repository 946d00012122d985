/*
 * Builds a TiendaTabsPresenter around the BusHolder from its provider: create() wraps the
 * provider, and every get() returns a new presenter.
 */
package com.telrivan.marchantetienda.tabs.tienda_tabs;

import com.telrivan.marchantetienda.tools.BusHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiendaTabsPresenterFactory implements Factory<TiendaTabsPresenter> {
  private final Provider<BusHolder> eventBusProvider;

  private TiendaTabsPresenterFactory(Provider<BusHolder> eventBusProvider) {  assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final TiendaTabsPresenter get() {  
    // The bus is fetched on each call, so each presenter gets whatever instance the provider
    // returns at that moment.
    return new TiendaTabsPresenter(eventBusProvider.get());
  }

  public static Factory<TiendaTabsPresenter> create(Provider<BusHolder> eventBusProvider) {  
    return new TiendaTabsPresenterFactory(eventBusProvider);
  }
}
