package com.telrivan.marchantetienda.login;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<BusHolder> repositoryProvider;

    /**
     * The assert is active only with assertions enabled.
     */
    private LoginPresenter_Factory(Provider<BusHolder> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<LoginPresenter> create(Provider<BusHolder> repositoryProvider) {
        return new LoginPresenter_Factory(repositoryProvider);
    }

    @Override
    public final LoginPresenter get() {
        // Each call builds a new presenter with no caching.
        return new LoginPresenter(repositoryProvider.get());
    }
}
