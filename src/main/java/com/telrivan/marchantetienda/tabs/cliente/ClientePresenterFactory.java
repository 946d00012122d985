/*
 * Builds ClientePresenter instances for dependency injection, passing in the current Context and
 * BusHolder taken from the two providers. The factory comes only from create(), and its
 * constructor asserts that both providers are non-null.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class ClientePresenterFactory implements Factory<ClientePresenter> {
	private final Provider<Context> contextProvider;

	private final Provider<BusHolder> eventBusProvider;

	private ClientePresenterFactory(Provider<Context> contextProvider, Provider<BusHolder> eventBusProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
	}

	@Override
	public ClientePresenter get() {
		// Each call yields a new presenter with no view and no query running yet.
		return new ClientePresenter(contextProvider.get(), eventBusProvider.get());
	}

	public static Factory<ClientePresenter> create(Provider<Context> contextProvider, Provider<BusHolder> eventBusProvider) {
		return new ClientePresenterFactory(contextProvider, eventBusProvider);
	}
}
