/*
 * Dagger module declaring the subcomponent that injects a CatalogosContainerFragment; the parent
 * component has to include this module for that fragment's injector to be reachable.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.CatalogosContainerFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the CatalogosContainerFragment injector. Its bindings come from the parent
 * AppComponent graph.
 */
@Module(subcomponents = CatalogosContainerSubcomponentModule.Factory.class)
public abstract class CatalogosContainerSubcomponentModule {

    /**
     * The empty annotation adds no modules of its own; inject receives the fragment instance the
     * Builder was seeded with.
     */
    @Subcomponent()
    public interface Factory extends AndroidInjector<CatalogosContainerFragment> {

        /**
         * Receives the CatalogosContainerFragment instance before build() creates its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CatalogosContainerFragment> {
        }
    }
}
