/*
 * Dagger members injector for Aplicacion: create() wraps the provider of the activity injector,
 * and injectMembers() asks it for one value and writes it into the application's package-private
 * field.
 */
package com.telrivan.marchantetienda;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Aplicacion's members injector: sets the activity injector that the component builds.
 */
public final class Aplicacion_MembersInjector implements MembersInjector<Aplicacion> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Aplicacion_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjector) {
    assert activityInjector != null;
    activityInjectorProvider = activityInjector;
  }

  public static MembersInjector<Aplicacion> create(Provider<DispatchingAndroidInjector<Activity>> activityInjector) {
    return new Aplicacion_MembersInjector(activityInjector);
  }

  @Override
  public final void injectMembers(Aplicacion instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class, being in the same package, can assign it
    // directly without a setter.
    instance.activityInjector = activityInjectorProvider.get();
  }
}
