package com.telrivan.marchantetienda.tabs.tienda_tabs;

import com.telrivan.marchantetienda.tools.BusHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter per call from the bus provider. The constructor asserts run only when
 * assertions are enabled.
 */
public final class TiendaTabsPresenterFactory implements Factory<TiendaTabsPresenter> {
  private final Provider<BusHolder> utilsProvider;

  private TiendaTabsPresenterFactory(Provider<BusHolder> utilsProvider) {  assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public final TiendaTabsPresenter get() {  
    return new TiendaTabsPresenter(utilsProvider.get());
  }

  public static Factory<TiendaTabsPresenter> create(Provider<BusHolder> utilsProvider) {  
    return new TiendaTabsPresenterFactory(utilsProvider);
  }
}
