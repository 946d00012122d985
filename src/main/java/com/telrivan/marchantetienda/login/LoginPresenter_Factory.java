/*
 * Dagger factory that builds a LoginPresenter from the event bus provider. create is the only way
 * in, because the constructor is private.
 */
package com.telrivan.marchantetienda.login;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<BusHolder> eventBusProvider;

    private LoginPresenter_Factory(Provider<BusHolder> eventBusProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<LoginPresenter> create(Provider<BusHolder> eventBusProvider) {
        return new LoginPresenter_Factory(eventBusProvider);
    }

    @Override
    public final LoginPresenter get() {
        // Each get call returns a new LoginPresenter.
        return new LoginPresenter(eventBusProvider.get());
    }
}
