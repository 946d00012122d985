/*
 * Dagger factory for SharedPreferences. get() passes the Aplicacion from applicationProvider to
 * PreferenceManager.getDefaultSharedPreferences, so callers read the app's default preferences
 * file, and it throws NullPointerException if that call returns null.
 */
package com.telrivan.marchantetienda.module;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.telrivan.marchantetienda.Aplicacion;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Aplicacion> applicationProvider;

  private ProvideSharedPreferencesFactory(
      AppModule module, Provider<Aplicacion> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * create() is the only way to get an instance, because the constructor is private.
   */
  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Aplicacion> applicationProvider) {
    return new ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here; each get() fetches the Aplicacion and looks up the preferences
    // again.
    return Preconditions.checkNotNull(
        PreferenceManager.getDefaultSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
