/*
 * Supplies PedidosTabFragment.eventBus from a BusHolder provider. The constructor is private, so
 * create() is the only way to build one. injectMembers() throws NullPointerException on a null
 * fragment and otherwise asks the provider once per call.
 */
package com.telrivan.marchantetienda.tabs;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class PedidosTab_MembersInjector implements dagger.MembersInjector<PedidosTabFragment> {
  private final javax.inject.Provider<BusHolder> eventBusProvider;

  private PedidosTab_MembersInjector(javax.inject.Provider<BusHolder> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static dagger.MembersInjector<PedidosTabFragment> create(javax.inject.Provider<BusHolder> eventBusProvider) {
    return new PedidosTab_MembersInjector(eventBusProvider);
  }

  @Override
  public final void injectMembers(PedidosTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
