/*
 * Shared base for the app's activities, with one helper that swaps the fragment shown in the main
 * layout's container.
 */
package com.telrivan.marchantetienda;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities. Each subclass injects itself.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shows the fragment in the content container of main_activity, under the given tag.
     */
    protected void replaceFragment(Fragment fragment, FragmentManager fragmentManager, String tag) {
        // replace removes any fragment already in flContainerMain before adding this one, and
        // commit schedules the swap instead of running it at once.
        fragmentManager.beginTransaction().replace(R.id.flContainerMain, fragment, tag).commit();
    }
}
