/*
 * Fills a Cliente fragment's adapter and presenter fields from the two providers. A null instance
 * throws NullPointerException. The providers decide whether each call yields a new object.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClienteMembersInjector implements MembersInjector<Cliente> {
	private final Provider<ClienteAdapter> adapterProvider;
	private final Provider<ClientePresenter> presenterProvider;

	private ClienteMembersInjector(Provider<ClienteAdapter> adapterProvider, Provider<ClientePresenter> presenterProvider) {
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<Cliente> create(Provider<ClienteAdapter> adapterProvider, Provider<ClientePresenter> presenterProvider) {
		return new ClienteMembersInjector(adapterProvider, presenterProvider);
	}

	@Override
	public void injectMembers(Cliente instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The fragment runs injection in onAttach, so both fields are set before onCreateView and
		// onViewCreated read them.
		instance.adapter = adapterProvider.get();
		instance.presenter = presenterProvider.get();
	}
}
