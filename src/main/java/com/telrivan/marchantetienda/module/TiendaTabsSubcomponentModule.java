/*
 * Declares a Dagger subcomponent whose injector fills the @Inject members of a Tienda_Tabs; it is
 * attached to the component that installs this module.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.tienda_tabs.Tienda_Tabs;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TiendaTabsSubcomponentModule.Factory.class)
public abstract class TiendaTabsSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<Tienda_Tabs> {

        /**
         * create() seeds the Tienda_Tabs and then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Tienda_Tabs> {
        }
    }
}
