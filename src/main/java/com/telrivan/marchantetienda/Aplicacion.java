/*
 * Boots the app: onCreate installs a crash handler, then builds the Dagger component and lets it
 * inject this object, which fills activityInjector. Activities later get that injector through
 * activityInjector(), and every consumer of BusHolder receives the instance this object creates.
 */
package com.telrivan.marchantetienda;

import android.app.Activity;
import android.app.Application;

import com.telrivan.marchantetienda.component.AppComponentImpl;
import com.telrivan.marchantetienda.tools.BusHolder;
import com.telrivan.marchantetienda.tools.CrashReporter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * The application named in the manifest. It holds the one app-wide BusHolder, builds the graph
 * and hands out the activity injector, which knows MainActivity and Login.
 */
public class Aplicacion extends Application implements HasActivityInjector {

    // Set by Aplicacion_MembersInjector when the component injects this application.
    DispatchingAndroidInjector<Activity> activityInjector;
    // Created with the application, so it exists before the first injection reads it.
    private final BusHolder busHolder = new BusHolder();

    @Override
    public void onCreate() {
        super.onCreate();
        // A crash is stored and sent on the next start of MainActivity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
        // The component's members injector sets activityInjector here, so activityInjector()
        // returns null until this line has run.
        AppComponentImpl.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    /**
     * Always the same instance for one application object, since the field is final.
     */
    public BusHolder getBusHolder() {
        return busHolder;
    }
}
