package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory that builds RVCatalogo instances for dependency injection.
 */
public final class RVCatalogoFactory implements Factory<RVCatalogo> {
	private final MembersInjector<RVCatalogo> rvCatalogoProvider;
	private final Provider<Context> contextProvider;

	private RVCatalogoFactory(MembersInjector<RVCatalogo> rvCatalogoProvider, Provider<Context> contextProvider) {
		// These asserts only run when assertions are enabled. With them off, a null provider fails
		// later, inside get().
		assert rvCatalogoProvider != null;
		this.rvCatalogoProvider = rvCatalogoProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public final RVCatalogo get() {
		// The constructor runs first with the Context taken from the provider. Member injection
		// fills fields afterwards, so the constructor cannot rely on injected fields.
		return MembersInjectors.injectMembers(rvCatalogoProvider, new RVCatalogo(contextProvider.get()));
	}

	public static Factory<RVCatalogo> create(MembersInjector<RVCatalogo> rvCatalogoProvider, Provider<Context> contextProvider) {
		return new RVCatalogoFactory(rvCatalogoProvider, contextProvider);
	}
}
