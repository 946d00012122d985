/*
 * Declares a child Dagger subcomponent whose injector fills the @Inject members of a
 * PedidoTodosFragment.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.pedido.PedidoTodosFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PedidoTodosSubcomponentModule.Factory.class)
public abstract class PedidoTodosSubcomponentModule {

    /**
     * It lists no modules, so apart from the seeded fragment, module bindings come from the parent
     * component.
     */
    @Subcomponent()
    public interface Factory extends AndroidInjector<PedidoTodosFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PedidoTodosFragment> {
        }
    }
}
