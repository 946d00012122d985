/*
 * Dagger factory that supplies the Aplicacion as a Context. Each get() calls applicationProvider
 * again and returns that object, and throws NullPointerException with the given message if the
 * object is null.
 */
package com.telrivan.marchantetienda.module;

import android.content.Context;
import com.telrivan.marchantetienda.Aplicacion;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Aplicacion> applicationProvider;

  private ProvideContextFactory(
      AppModule module, Provider<Aplicacion> applicationProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // later, inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<Context> create(
      AppModule module, Provider<Aplicacion> applicationProvider) {
    return new ProvideContextFactory(module, applicationProvider);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        applicationProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
