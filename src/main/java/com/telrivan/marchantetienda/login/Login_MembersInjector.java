/*
 * Fills Login's presenter and preferences fields from Dagger providers. create supplies the two
 * providers and injectMembers assigns them, and Login.onCreate relies on this happening before it
 * reads either field.
 */
package com.telrivan.marchantetienda.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Login_MembersInjector implements MembersInjector<Login> {
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    private Login_MembersInjector(Provider<LoginPresenter> presenterProvider,Provider<SharedPreferences> preferences) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferences != null;
        this.preferencesProvider=preferences;
    }

    public static MembersInjector<Login> create(Provider<LoginPresenter> presenterProvider,Provider<SharedPreferences> preferences) {
        return new Login_MembersInjector(presenterProvider,preferences);
    }

    @Override
    public final void injectMembers(Login instance) {
        // A null target fails fast with a message instead of at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, which is why those Login fields are package-private
        // rather than private.
        instance.presenter = presenterProvider.get();
        instance.preferences=preferencesProvider.get();
    }
}
