package com.telrivan.marchantetienda.tabs.principales;

/**
 * Each a() call builds a new ProductoPagerAdapter around the fragment manager its provider returns
 * at that moment.
 */
public final class ProductoPagerAdapter_Factory implements a.b.b_2 {
  private final a.b_2<ProductoPagerAdapter> productoPagerAdapterMembersInjector;

  private final javax.a.a_2<android.support.v4.b.n> fragmentManagerProvider;

  private ProductoPagerAdapter_Factory(
      a.b_2<ProductoPagerAdapter> productoPagerAdapterMembersInjector,
      javax.a.a_2<android.support.v4.b.n> fragmentManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in a().
    assert productoPagerAdapterMembersInjector != null;
    this.productoPagerAdapterMembersInjector = productoPagerAdapterMembersInjector;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public final Object a() {
    return a.b.e.a(
        productoPagerAdapterMembersInjector, new ProductoPagerAdapter(fragmentManagerProvider.a()));
  }

  public static a.b.b_2<ProductoPagerAdapter> create(
      a.b_2<ProductoPagerAdapter> productoPagerAdapterMembersInjector,
      javax.a.a_2<android.support.v4.b.n> fragmentManagerProvider) {
    return new ProductoPagerAdapter_Factory(
        productoPagerAdapterMembersInjector, fragmentManagerProvider);
  }
}
