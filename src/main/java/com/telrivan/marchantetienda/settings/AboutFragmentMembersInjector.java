package com.telrivan.marchantetienda.settings;

import a.b_2;
import javax.a.a_2;

import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Sets navigator from the provider on every call. A null fragment throws NullPointerException
 * instead of being skipped.
 */
public final class AboutFragmentMembersInjector implements b_2 {
  private final a_2<BusHolder> provider;

  private AboutFragmentMembersInjector(a_2<BusHolder> provider2) {
    assert provider2 != null;
    this.provider = provider2;
  }

  public static b_2<AboutContainerFragment> create(a_2<BusHolder> provider2) {
    return new AboutFragmentMembersInjector(provider2);
  }

  @Override
  public void a(Object o) {
    AboutContainerFragment instance = (AboutContainerFragment) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = provider.a();
  }
}
