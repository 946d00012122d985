/*
 * Sets a Tienda_Tabs fragment's presenter and context fields from two providers: create() builds
 * the injector, and injectMembers() assigns both, throwing NullPointerException for a null
 * fragment.
 */
package com.telrivan.marchantetienda.tabs.tienda_tabs;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiendaTabsMembersInjector implements MembersInjector<Tienda_Tabs> {
  private final Provider<TiendaTabsPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private TiendaTabsMembersInjector(Provider<TiendaTabsPresenter> presenterProvider, Provider<Context> contextProvider) {  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final void injectMembers(Tienda_Tabs instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's getContext() returns this injected context rather than the attached one, so
    // callers get whatever this provider supplies.
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<Tienda_Tabs> create(Provider<TiendaTabsPresenter> presenterProvider, Provider<Context> contextProvider) {  
    return new TiendaTabsMembersInjector(presenterProvider, contextProvider);
  }
}
