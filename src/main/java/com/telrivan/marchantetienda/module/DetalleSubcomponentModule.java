/*
 * Declares a Dagger subcomponent whose AndroidInjector injects a Detalle, built from the Detalle
 * instance handed to its builder.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.detalle.Detalle;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents attribute attaches the subcomponent to the component that installs this
 * module.
 */
@Module(subcomponents = DetalleSubcomponentModule.Factory.class)
public abstract class DetalleSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<Detalle> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Detalle> {
        }
    }
}
