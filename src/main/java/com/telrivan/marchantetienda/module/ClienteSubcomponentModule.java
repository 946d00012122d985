/*
 * Declares a child Dagger subcomponent whose injector fills the @Inject members of a Cliente.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.cliente.Cliente;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ClienteSubcomponentModule.Factory.class)
public abstract class ClienteSubcomponentModule {

    /**
     * It lists no modules, so apart from the seeded Cliente, any module binding it uses comes from
     * the parent.
     */
    @Subcomponent()
    public interface Factory extends AndroidInjector<Cliente> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Cliente> {
        }
    }
}
