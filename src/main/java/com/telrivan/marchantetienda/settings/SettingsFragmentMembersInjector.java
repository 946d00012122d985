/*
 * Fills a SettingsFragment's eventBus from a Provider of BusHolder; create(...) wraps the
 * provider, and each injectMembers call asks it again through get().
 */
package com.telrivan.marchantetienda.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Sets eventBus from the provider on every call. A null fragment throws NullPointerException
 * instead of being skipped.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<BusHolder> provider;

  private SettingsFragmentMembersInjector(Provider<BusHolder> provider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get()
    // inside injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<BusHolder> provider) {
    return new SettingsFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = provider.get();
  }
}
