/*
 * Declares a Dagger subcomponent that injects a Catalogo; it becomes a child of whichever
 * component lists this module.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.catalogo.Catalogo;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CatalogoSubcomponentModule.Factory.class)
public abstract class CatalogoSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<Catalogo> {

        /**
         * create(instance) on this builder seeds the Catalogo and then builds the injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Catalogo> {
        }
    }
}
