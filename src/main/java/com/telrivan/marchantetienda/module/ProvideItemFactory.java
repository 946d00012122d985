/*
 * Dagger factory that turns the item field of a PrincipalesFragment into an injectable Integer.
 * The fragment comes from the provider at each get() and the int is boxed then: a field holding 3
 * yields Integer 3, and a later change to 5 reaches only values fetched after it.
 */
package com.telrivan.marchantetienda.module;

import com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the item value of the current PrincipalesFragment, boxed as an Integer.
 */
public final class ProvideItemFactory implements Factory<Integer> {
  private final Provider<PrincipalesFragment> principalesProvider;

  private ProvideItemFactory(Provider<PrincipalesFragment> principalesProvider) {
    // The assert only runs with assertions enabled. Otherwise a null provider surfaces on the
    // first get().
    assert principalesProvider != null;
    this.principalesProvider = principalesProvider;
  }

  /**
   * Entry point for the component; the constructor stays private.
   */
  public static Factory<Integer> create(Provider<PrincipalesFragment> principalesProvider) {
    return new ProvideItemFactory(principalesProvider);
  }

  @Override
  public Integer get() {
    // The value is read on every call, so it tracks the fragment's current field. Integer.valueOf
    // never returns null, so this check cannot fail.
    return Preconditions.checkNotNull(
        Integer.valueOf(principalesProvider.get().item),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
