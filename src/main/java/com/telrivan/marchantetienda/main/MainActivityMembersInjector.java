/*
 * Fills MainActivity's injected fields from two providers. The fragment injector is fetched at
 * once, while the presenter provider is wrapped in a caching Lazy, so the presenter is built on
 * first use and then reused.
 */
package com.telrivan.marchantetienda.main;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider;
  private final javax.inject.Provider<MainPresenter> presenterProvider;

  private MainActivityMembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjector, javax.inject.Provider<MainPresenter> presenter) {
    // These asserts run only when Java assertions are enabled; otherwise the providers are stored
    // as passed.
    assert fragmentInjector != null;
    fragmentInjectorProvider = fragmentInjector;
    assert presenter != null;
    presenterProvider = presenter;
  }

  public static dagger.MembersInjector<MainActivity> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjector, javax.inject.Provider<MainPresenter> presenter) {
    return new MainActivityMembersInjector(fragmentInjector, presenter);
  }

  @Override
  public final void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = fragmentInjectorProvider.get();
    // DoubleCheck.lazy caches the first presenter it obtains, so later get calls skip the factory.
    instance.presenterProvider = dagger.internal.DoubleCheck.lazy(presenterProvider);
  }
}
