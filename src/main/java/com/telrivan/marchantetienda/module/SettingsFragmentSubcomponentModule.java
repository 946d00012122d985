/*
 * Declares a child Dagger subcomponent that injects a SettingsFragment; its builder is seeded with
 * the fragment to inject.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.settings.SettingsFragment;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SettingsFragmentSubcomponentModule.Factory.class)
public abstract class SettingsFragmentSubcomponentModule {

    /**
     * It adds no modules; besides the seeded fragment, module bindings come from its parent.
     */
    @Subcomponent()
    public interface Factory extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
        }
    }
}
