package com.telrivan.marchantetienda.module;

import android.support.v4.app.FragmentManager;
import com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the child FragmentManager of the current PrincipalesFragment.
 */
public final class ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<PrincipalesFragment> principalesProvider;

  private ProvideFragmentManagerFactory(Provider<PrincipalesFragment> principalesProvider) {
    assert principalesProvider != null;
    this.principalesProvider = principalesProvider;
  }

  public static Factory<FragmentManager> create(
      Provider<PrincipalesFragment> principalesProvider) {
    return new ProvideFragmentManagerFactory(principalesProvider);
  }

  @Override
  public FragmentManager get() {
    // getChildFragmentManager() is called anew on every get(), so the value follows the
    // fragment's state at that moment. A null throws NullPointerException here.
    return Preconditions.checkNotNull(
        principalesProvider.get().getChildFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
