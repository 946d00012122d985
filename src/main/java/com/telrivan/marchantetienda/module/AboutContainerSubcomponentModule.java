/*
 * Dagger module declaring a subcomponent that injects an AboutContainerFragment; the subcomponent
 * lists no modules, so every binding it needs must resolve in the parent graph.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.settings.AboutContainerFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the AboutContainerFragment injector. It works only because AppComponent lists this
 * module.
 */
@Module(subcomponents = AboutContainerSubcomponentModule.Factory.class)
public abstract class AboutContainerSubcomponentModule {

    /**
     * Extending AndroidInjector gives this subcomponent a single inject method for the fragment
     * handed to the Builder.
     */
    @Subcomponent()
    public interface Factory extends AndroidInjector<AboutContainerFragment> {

        /**
         * Receives the AboutContainerFragment instance before build() creates its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutContainerFragment> {
        }
    }
}
