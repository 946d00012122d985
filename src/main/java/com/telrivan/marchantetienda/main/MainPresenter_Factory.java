package com.telrivan.marchantetienda.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a new presenter on every get() call, reading the context and preferences from their
 * providers at that moment. Nothing is cached.
 */
public final class MainPresenter_Factory implements dagger.internal.Factory<MainPresenter> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private MainPresenter_Factory(javax.inject.Provider<Context> context, javax.inject.Provider<SharedPreferences> preferences) {
    assert context != null;
    contextProvider = context;
    assert preferences != null;
    preferencesProvider = preferences;
  }

  public static dagger.internal.Factory<MainPresenter> create(javax.inject.Provider<Context> context, javax.inject.Provider<SharedPreferences> preferences) {
    return new MainPresenter_Factory(context, preferences);
  }

  @Override
  public final MainPresenter get() {
    return new MainPresenter(contextProvider.get(), preferencesProvider.get());
  }
}
