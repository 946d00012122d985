package com.telrivan.marchantetienda.tabs.principales;

/**
 * Each get() call builds a new ProductoPagerAdapter around the fragment manager its provider
 * returns at that moment.
 */
public final class ProductoPagerAdapter_Factory implements dagger.internal.Factory<ProductoPagerAdapter> {
  private final dagger.MembersInjector<ProductoPagerAdapter> productoPagerAdapterMembersInjector;

  private final javax.inject.Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider;

  private ProductoPagerAdapter_Factory(
      dagger.MembersInjector<ProductoPagerAdapter> productoPagerAdapterMembersInjector,
      javax.inject.Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert productoPagerAdapterMembersInjector != null;
    this.productoPagerAdapterMembersInjector = productoPagerAdapterMembersInjector;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public final ProductoPagerAdapter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        productoPagerAdapterMembersInjector, new ProductoPagerAdapter(fragmentManagerProvider.get()));
  }

  public static dagger.internal.Factory<ProductoPagerAdapter> create(
      dagger.MembersInjector<ProductoPagerAdapter> productoPagerAdapterMembersInjector,
      javax.inject.Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider) {
    return new ProductoPagerAdapter_Factory(
        productoPagerAdapterMembersInjector, fragmentManagerProvider);
  }
}
