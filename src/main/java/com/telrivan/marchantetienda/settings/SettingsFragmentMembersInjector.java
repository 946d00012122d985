package com.telrivan.marchantetienda.settings;

import a.b_2;
import javax.a.a_2;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Sets navigator from the provider on every call. A null fragment throws NullPointerException
 * instead of being skipped.
 */
public final class SettingsFragmentMembersInjector implements b_2 {
  private final a_2<BusHolder> provider;

  private SettingsFragmentMembersInjector(a_2<BusHolder> provider2) {
    assert provider2 != null;
    this.provider = provider2;
  }

  public static b_2<SettingsFragment> create(a_2<BusHolder> provider2) {
    return new SettingsFragmentMembersInjector(provider2);
  }

  @Override
  public void a(Object o) {
    SettingsFragment instance = (SettingsFragment) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = provider.a();
  }
}
