/*
 * Creates RVProducto adapters: each get() constructs one with the provided Context, then runs the
 * members injector on it before returning it.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RVProductoFactory implements Factory<RVProducto> {
  private final MembersInjector<RVProducto> membersInjector;

  private final Provider<Context> contextProvider;

  private RVProductoFactory(MembersInjector<RVProducto> membersInjector, Provider<Context> contextProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final RVProducto get() {  
    // Injected fields are still unset while the RVProducto constructor runs, so the constructor
    // cannot rely on them.
    return MembersInjectors.injectMembers(membersInjector, new RVProducto(contextProvider.get()));
  }

  public static Factory<RVProducto> create(MembersInjector<RVProducto> membersInjector, Provider<Context> contextProvider) {  
    return new RVProductoFactory(membersInjector, contextProvider);
  }
}
