/*
 * Dialog click handler that sends the user to this app's store listing. It tries the store scheme
 * first and falls back to a web address built from the same package name.
 */
package com.telrivan.marchantetienda.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the new-version dialog: opens the app's page in the store, or on the web
 * when no store app is installed.
 */
final class PositiveButtonListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  PositiveButtonListener(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    String packageName = activity.getPackageName();
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
