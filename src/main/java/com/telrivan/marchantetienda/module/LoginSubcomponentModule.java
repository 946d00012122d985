/*
 * Declares a child Dagger subcomponent that injects a Login; the builder binds that Login, and
 * build() then returns the injector.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.login.Login;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LoginSubcomponentModule.Factory.class)
public abstract class LoginSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<Login> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Login> {
        }
    }
}
