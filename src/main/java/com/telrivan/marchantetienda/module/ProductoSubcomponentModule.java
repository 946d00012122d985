/*
 * Declares a Dagger subcomponent whose AndroidInjector injects a Producto; it becomes a child of
 * the component that lists this module.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.producto.Producto;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProductoSubcomponentModule.Factory.class)
public abstract class ProductoSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<Producto> {

        /**
         * create(producto) binds the Producto and then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Producto> {
        }
    }
}
