/*
 * Fills an AboutContainerFragment's eventBus from a Provider of BusHolder; create(...) wraps the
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
public final class AboutFragmentMembersInjector implements MembersInjector<AboutContainerFragment> {
  private final Provider<BusHolder> provider;

  private AboutFragmentMembersInjector(Provider<BusHolder> provider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get()
    // inside injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AboutContainerFragment> create(Provider<BusHolder> provider) {
    return new AboutFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(AboutContainerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = provider.get();
  }
}
