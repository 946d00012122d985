/*
 * Fills ClientesContainerFragment's eventBus field from a Provider of BusHolder. create wraps the
 * provider once, and each injectMembers call rejects a null fragment and then assigns
 * provider.get() to it.
 */
package com.telrivan.marchantetienda.tabs;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class ClientesMembersInjector implements dagger.MembersInjector<ClientesContainerFragment> {
  private final javax.inject.Provider<BusHolder> provider;

  private ClientesMembersInjector(javax.inject.Provider<BusHolder> provider) {  
    // The assert runs only with assertions enabled. Otherwise a null provider fails later, at
    // provider.get().
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<ClientesContainerFragment> create(javax.inject.Provider<BusHolder> provider) {
    return new ClientesMembersInjector(provider);
  }

  @Override
  public final void injectMembers(ClientesContainerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() per call, so sharing one bus between fragments depends on how the provider is
    // scoped.
    instance.eventBus = provider.get();
  }
}
