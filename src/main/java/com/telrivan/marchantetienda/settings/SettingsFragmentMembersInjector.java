package com.telrivan.marchantetienda.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Sets eventBus from the provider on every call. A null fragment throws NullPointerException
 * instead of being skipped.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector {
  private final Provider<BusHolder> provider;

  private SettingsFragmentMembersInjector(Provider<BusHolder> provider2) {
    assert provider2 != null;
    this.provider = provider2;
  }

  public static MembersInjector<SettingsFragment> create(Provider<BusHolder> provider2) {
    return new SettingsFragmentMembersInjector(provider2);
  }

  @Override
  public void injectMembers(Object o) {
    SettingsFragment instance = (SettingsFragment) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = provider.get();
  }
}
