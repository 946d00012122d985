package com.telrivan.marchantetienda.tabs.principales;

/**
 * Fills productosLoader and pagerAdapter2 on a PrincipalesFragment, with a fresh provider call for
 * each field.
 */
public final class PrincipalesFragment_MembersInjector implements a.b_2 {
  private final javax.a.a_2<CatalogoLoader> productosLoaderProvider;

  private final javax.a.a_2<ProductoPagerAdapter> pagerAdapterProvider;

  private PrincipalesFragment_MembersInjector(
      javax.a.a_2<CatalogoLoader> productosLoaderProvider,
      javax.a.a_2<ProductoPagerAdapter> pagerAdapterProvider) {
    // These asserts run only when assertions are enabled.
    assert productosLoaderProvider != null;
    this.productosLoaderProvider = productosLoaderProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  @Override
  public final void a(Object o) {
    PrincipalesFragment instance = (PrincipalesFragment) o;
    // A null instance is rejected explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.productosLoader = productosLoaderProvider.a();
    instance.pagerAdapter2 = pagerAdapterProvider.a();
  }

  public static a.b_2<PrincipalesFragment> create(
      javax.a.a_2<CatalogoLoader> productosLoaderProvider,
      javax.a.a_2<ProductoPagerAdapter> pagerAdapterProvider) {
    return new PrincipalesFragment_MembersInjector(productosLoaderProvider, pagerAdapterProvider);
  }
}
