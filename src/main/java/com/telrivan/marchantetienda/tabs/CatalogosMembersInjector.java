/*
 * Fills CatalogosContainerFragment's eventBus field from a Provider of BusHolder. create wraps the
 * provider once, and each injectMembers call rejects a null fragment and then assigns
 * provider.get() to it.
 */
package com.telrivan.marchantetienda.tabs;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class CatalogosMembersInjector implements dagger.MembersInjector<CatalogosContainerFragment> {
  private final javax.inject.Provider<BusHolder> provider;

  private CatalogosMembersInjector(javax.inject.Provider<BusHolder> provider) {  
    // The assert runs only with assertions enabled. Otherwise a null provider fails later, at
    // provider.get().
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<CatalogosContainerFragment> create(javax.inject.Provider<BusHolder> provider) {
    return new CatalogosMembersInjector(provider);
  }

  @Override
  public final void injectMembers(CatalogosContainerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether several fragments share one bus depends on the
    // provider's scope, not on this class.
    instance.eventBus = provider.get();
  }
}
