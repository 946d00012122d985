/*
 * Dagger members injector for Detalle: create wraps a presenter provider, and injectMembers sets
 * the fragment's presenter field from a fresh get() on it, throwing NullPointerException for a
 * null target.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleMembersInjector implements MembersInjector<Detalle> {
  private final Provider<DetallePresenter> presenterProvider;

  private DetalleMembersInjector(Provider<DetallePresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled, so a null provider otherwise fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Detalle> create(Provider<DetallePresenter> presenterProvider) {  
      return new DetalleMembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(Detalle instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }
}
