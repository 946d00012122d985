/*
 * Declares a Dagger subcomponent that injects a PedidoClienteFragment; it is attached as a child
 * to the component that installs this module.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.pedido.PedidoClienteFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PedidoClienteSubcomponentModule.Factory.class)
public abstract class PedidoClienteSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<PedidoClienteFragment> {

        /**
         * The fragment passed to create() is bound in the subcomponent before build() runs.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PedidoClienteFragment> {
        }
    }
}
