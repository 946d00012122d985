package com.telrivan.marchantetienda.main;

/**
 * Fills MainActivity's two injected fields. The fragment injector is fetched once per injection,
 * and the presenter provider is wrapped before it is assigned.
 */
public final class MainActivityMembersInjector implements a.b_2<MainActivity> {
  private final javax.a.a_2<a.a.c<android.support.v4.b.i>> fragmentInjectorProvider;
  private final javax.a.a_2<MainPresenter> presenterProvider;

  private MainActivityMembersInjector(javax.a.a_2<a.a.c<android.support.v4.b.i>> fragmentInjector, javax.a.a_2<MainPresenter> presenter) {
    assert fragmentInjector != null;
    fragmentInjectorProvider = fragmentInjector;
    assert presenter != null;
    presenterProvider = presenter;
  }

  public static a.b_2<MainActivity> create(javax.a.a_2<a.a.c<android.support.v4.b.i>> fragmentInjector, javax.a.a_2<MainPresenter> presenter) {
    return new MainActivityMembersInjector(fragmentInjector, presenter);
  }

  @Override
  public final void a(MainActivity instance) {
    // A null instance fails with NullPointerException instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = fragmentInjectorProvider.a();
    instance.presenterProvider = a.b.a_2.b(presenterProvider);
  }
}
