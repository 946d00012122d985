/*
 * Declares a child Dagger subcomponent that injects a DetalleItem; its builder is seeded with the
 * DetalleItem to inject.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.detalle_item.DetalleItem;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DetalleItemSubcomponentModule.Factory.class)
public abstract class DetalleItemSubcomponentModule {


    /**
     * It adds no modules of its own; besides the seeded instance, module bindings come only from
     * its parent.
     */
    @Subcomponent
    public interface Factory extends AndroidInjector<DetalleItem>{
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DetalleItem>{

        }
    }
}
