package com.telrivan.marchantetienda.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a new presenter on every a() call, reading the context and preferences from their
 * providers at that moment. Nothing is cached.
 */
public final class MainPresenter_Factory implements a.b.b_2<MainPresenter> {
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<SharedPreferences> preferencesProvider;

  private MainPresenter_Factory(javax.a.a_2<Context> context, javax.a.a_2<SharedPreferences> preferences) {
    assert context != null;
    contextProvider = context;
    assert preferences != null;
    preferencesProvider = preferences;
  }

  public static a.b.b_2<MainPresenter> create(javax.a.a_2<Context> context, javax.a.a_2<SharedPreferences> preferences) {
    return new MainPresenter_Factory(context, preferences);
  }

  @Override
  public final MainPresenter a() {
    return new MainPresenter(contextProvider.a(), preferencesProvider.a());
  }
}
