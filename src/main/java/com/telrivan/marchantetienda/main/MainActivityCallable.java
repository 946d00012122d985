/*
 * Wraps dagger-android injection of MainActivity in a Callable so it can run through
 * Single.fromCallable; the returned true is discarded.
 */
package com.telrivan.marchantetienda.main;

import java.util.concurrent.Callable;

final class MainActivityCallable implements Callable {
  private final MainActivity activity;

  MainActivityCallable(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final Object call() {
    dagger.android.AndroidInjection.inject(activity);
    return true;
  }
}
