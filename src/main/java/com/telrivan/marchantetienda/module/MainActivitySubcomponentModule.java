/*
 * Declares a Dagger subcomponent that injects a MainActivity; it becomes a child of any component
 * whose modules include this one.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.main.MainActivity;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainActivitySubcomponentModule.Factory.class)
public abstract class MainActivitySubcomponentModule {

    @Subcomponent()
    public interface Factory extends AndroidInjector<MainActivity> {

        /**
         * The builder's create(activity) seeds the activity and then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
