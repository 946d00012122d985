/*
 * Dagger factory that exposes a PrincipalesFragment's idSet field as an Integer binding. Each
 * get() resolves the fragment through its provider and boxes the int it holds at that moment, so a
 * later change to the field never reaches an Integer already handed out.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the idSet value of the current PrincipalesFragment, boxed as an Integer.
 */
public final class ProvideIdSetFactory implements Factory<Integer> {
  private final Provider<PrincipalesFragment> principalesProvider;

  private ProvideIdSetFactory(Provider<PrincipalesFragment> principalesProvider) {
    // The assert only runs with assertions enabled. Otherwise a null provider fails on the first
    // get().
    assert principalesProvider != null;
    this.principalesProvider = principalesProvider;
  }

  /**
   * Used when the graph is wired; the private constructor keeps creation to this method.
   */
  public static Factory<Integer> create(Provider<PrincipalesFragment> principalesProvider) {
    return new ProvideIdSetFactory(principalesProvider);
  }

  @Override
  public Integer get() {
    // Read on every call, so it reflects the field's current value. Integer.valueOf never yields
    // null, so this check cannot fail.
    return Preconditions.checkNotNull(
        Integer.valueOf(principalesProvider.get().idSet),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
