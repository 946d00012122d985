/*
 * Field injector for PrincipalesFragment. create stores two providers, and injectMembers assigns
 * the fragment's loader and pager adapter fields from them. PrincipalesFragment.loadItems copies
 * these two fields into presenter and pagerAdapter, so both are still null there if injection has
 * not run.
 */
package com.telrivan.marchantetienda.tabs.principales;

/**
 * Fills productosLoader and productoPagerAdapter on a PrincipalesFragment, with a fresh provider
 * call for each field.
 */
public final class PrincipalesFragment_MembersInjector implements dagger.MembersInjector<PrincipalesFragment> {
  private final javax.inject.Provider<CatalogoLoader> productosLoaderProvider;

  private final javax.inject.Provider<ProductoPagerAdapter> pagerAdapterProvider;

  private PrincipalesFragment_MembersInjector(
      javax.inject.Provider<CatalogoLoader> productosLoaderProvider,
      javax.inject.Provider<ProductoPagerAdapter> pagerAdapterProvider) {
    assert productosLoaderProvider != null;
    this.productosLoaderProvider = productosLoaderProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  @Override
  public final void injectMembers(PrincipalesFragment instance) {
    // A null fragment is rejected up front with a clear message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // When the provider is backed by CatalogoLoader_Factory, every injection gives the fragment a
    // newly built loader, not a shared one.
    instance.productosLoader = productosLoaderProvider.get();
    instance.productoPagerAdapter = pagerAdapterProvider.get();
  }

  public static dagger.MembersInjector<PrincipalesFragment> create(
      javax.inject.Provider<CatalogoLoader> productosLoaderProvider,
      javax.inject.Provider<ProductoPagerAdapter> pagerAdapterProvider) {
    return new PrincipalesFragment_MembersInjector(productosLoaderProvider, pagerAdapterProvider);
  }
}
