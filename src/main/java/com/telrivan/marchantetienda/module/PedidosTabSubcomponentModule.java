/*
 * Declares a Dagger subcomponent that injects a PedidosTabFragment; its builder takes the fragment
 * instance and builds the injector.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Installing this module in a component makes the subcomponent that component's child.
 */
@Module(subcomponents = PedidosTabSubcomponentModule.Factory.class)
public abstract class PedidosTabSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<PedidosTabFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PedidosTabFragment> {
        }
    }
}
