/*
 * Declares a child Dagger subcomponent that injects a PrincipalesFragment, seeded with the
 * fragment instance passed to its builder.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PrincipalesSubcomponentModule.Factory.class)
public abstract class PrincipalesSubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<PrincipalesFragment>{

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrincipalesFragment>{
        }
    }
}
