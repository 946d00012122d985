/*
 * Dagger factory for the BusHolder binding, built once by create() from the AppModule and a
 * provider of the Aplicacion. get() resolves the application and returns its holder; because
 * Aplicacion creates that holder in a final field, repeated calls against one application object
 * yield one instance.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.tools.BusHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the BusHolder that the Aplicacion holds, so every consumer shares whatever
 * getBusHolder() returns at that moment.
 */
public final class ProvideBusHolderFactory implements Factory<BusHolder> {
  private final AppModule module;

  private final Provider<Aplicacion> applicationProvider;

  private ProvideBusHolderFactory(AppModule module, Provider<Aplicacion> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point used when the component is wired; the constructor is private.
   */
  public static Factory<BusHolder> create(
      AppModule module, Provider<Aplicacion> applicationProvider) {
    return new ProvideBusHolderFactory(module, applicationProvider);
  }

  @Override
  public BusHolder get() {
    // The holder is fetched anew on each call. A null from getBusHolder() throws
    // NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNull(
        applicationProvider.get().getBusHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
