/*
 * Dagger factory that builds DetalleStore through its package-private constructor, resolving the
 * Context provider on each get() so that every call returns a separate store.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetalleStore_Factory implements Factory<DetalleStore> {
  private final Provider<Context> contextProvider;

  private DetalleStore_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The component calls this once while wiring; the constructor is private.
   */
  public static Factory<DetalleStore> create(Provider<Context> contextProvider) {  
      return new DetalleStore_Factory(contextProvider);
  }

  @Override
  public final DetalleStore get() {  
    // Each get() builds a new store from the current context. Its listener is left unset and must
    // be assigned before any load starts.
    return new DetalleStore(contextProvider.get());
  }
}
