/*
 * Builds ClienteAdapter instances for dependency injection: get() constructs an adapter from the
 * Context that contextProvider currently supplies, then runs membersInjector over it. The private
 * constructor asserts both arguments are non-null when assertions are enabled, and create() is the
 * only way to obtain a factory.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClienteAdapterFactory implements Factory<ClienteAdapter> {
	private final MembersInjector<ClienteAdapter> membersInjector;
	private final Provider<Context> contextProvider;

	private ClienteAdapterFactory(MembersInjector<ClienteAdapter> membersInjector, Provider<Context> contextProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static Factory<ClienteAdapter> create(MembersInjector<ClienteAdapter> adapterMembersInjector, Provider<Context> contextProvider) {
		return new ClienteAdapterFactory(adapterMembersInjector, contextProvider);
	}

	@Override
	public ClienteAdapter get() {
		// A new adapter is built on each call. Its handler binds to the Looper of the thread
		// calling get().
		return MembersInjectors.injectMembers(membersInjector, new ClienteAdapter(contextProvider.get()));
	}
}
