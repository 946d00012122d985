package com.telrivan.marchantetienda.tabs.detalle;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetallePresenter_Factory implements Factory<DetallePresenter> {
  private final Provider<Context> contextProvider;

  private DetallePresenter_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<DetallePresenter> create(Provider<Context> contextProvider) {  
      return new DetallePresenter_Factory(contextProvider);
  }

  @Override
  public final DetallePresenter get() {  
    // Each get() builds a new presenter from the current context. Its view is left unset and must
    // be assigned before any load starts.
    return new DetallePresenter(contextProvider.get());
  }
}
