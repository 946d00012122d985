/*
 * Builds RVCatalogo instances for dependency injection: get() constructs one from the Context that
 * contextProvider currently supplies, then runs membersInjector over it before returning it.
 * Instances of the factory come only from create(), because the constructor is private.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RVCatalogoFactory implements Factory<RVCatalogo> {
	private final MembersInjector<RVCatalogo> membersInjector;
	private final Provider<Context> contextProvider;

	private RVCatalogoFactory(MembersInjector<RVCatalogo> membersInjector, Provider<Context> contextProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public final RVCatalogo get() {
		// Each call builds a new RVCatalogo, and nothing is cached here.
		return MembersInjectors.injectMembers(membersInjector, new RVCatalogo(contextProvider.get()));
	}

	public static Factory<RVCatalogo> create(MembersInjector<RVCatalogo> membersInjector, Provider<Context> contextProvider) {
		return new RVCatalogoFactory(membersInjector, contextProvider);
	}
}
