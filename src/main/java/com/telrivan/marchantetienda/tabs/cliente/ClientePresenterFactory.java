package com.telrivan.marchantetienda.tabs.cliente;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Each get() builds a new presenter from the current Context and BusHolder providers.
 */
public final class ClientePresenterFactory implements Factory<ClientePresenter> {
	private final Provider<Context> contextProvider;

	private final Provider<BusHolder> navigatorProvider;

	private ClientePresenterFactory(Provider<Context> applicationProvider, Provider<BusHolder> navigatorProvider) {
		// These asserts only run when assertions are enabled. With them off, a null provider fails
		// later, in get().
		assert applicationProvider != null;
		this.contextProvider = applicationProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public ClientePresenter get() {
		return new ClientePresenter(contextProvider.get(), navigatorProvider.get());
	}

	public static Factory<ClientePresenter> create(Provider<Context> applicationProvider, Provider<BusHolder> navigatorProvider) {
		return new ClientePresenterFactory(applicationProvider, navigatorProvider);
	}
}
