/*
 * Declares a Dagger subcomponent that injects a ClientesContainerFragment; including this module
 * in a component makes the subcomponent that component's child.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.ClientesContainerFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ClientesContainerSubcomponentModule.Factory.class)
public abstract class ClientesContainerSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<ClientesContainerFragment> {

        /**
         * The builder binds the fragment instance given to create() before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ClientesContainerFragment> {
        }
    }
}
