/*
 * Runs the app's main screen: a toolbar, a navigation drawer and a fragment area that shows the
 * store tabs, settings or about page. Dependencies are injected at the very start of onCreate. The
 * lazily built MainPresenter is then wired to this activity as its view, to the application's
 * event bus and to sync status changes, and onDestroy undoes that wiring. Bus events reach the
 * view methods here through PresenterEventHandler, while drawer taps go through
 * onNavigationItemSelected and the presenter's updateMenuSelection. The drawer toggle's icon is
 * moved between its bars and arrow states by animateIndicator.
 */
package com.telrivan.marchantetienda.main;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.BaseActivity;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.login.Login;
import com.telrivan.marchantetienda.settings.AboutContainerFragment;
import com.telrivan.marchantetienda.settings.SettingsFragment;
import com.telrivan.marchantetienda.tabs.tienda_tabs.Tienda_Tabs;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.CancelClickListener;
import com.telrivan.marchantetienda.tools.CheckVersion;
import com.telrivan.marchantetienda.tools.ErroresSendService;

public class MainActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector, MainView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by MainActivityMembersInjector during injection and returned to fragments hosted here
     * that ask this activity for their injector.
     */
    dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector;
    /**
     * The injector wraps this in a caching Lazy, so the presenter is built on the first
     * getPresenter call and every later call returns that same instance.
     */
    dagger.Lazy<MainPresenter> presenterProvider;
    @BindView(R.id.tbmainactivity)
    Toolbar toolbar;
    @BindView(R.id.dlmainactivity)
    DrawerLayout drawerLayout;
    @BindView(R.id.nv_principal)
    NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * True once the activity is being restored or has saved its state; onCreate then skips the
     * initial fragment and the login check, so a recreated screen keeps the fragments it restored.
     */
    private boolean stateSaved = false;
    /**
     * Read by onPrepareOptionsMenu to show or hide the network progress item; changed only by
     * showNetworkProgress and hideNetworkProgress.
     */
    Boolean networkProgressVisible = false;
    /**
     * Request code of the login screen, which onCreate starts while no session is stored.
     */
    private static final int LOGIN_REQUEST = 1;

    /**
     * Helper constants for indicator animation
     */
    private static final class ToggleMode {
        /**
         * MENU animates the toggle from 0 to 1 and then turns the drawer indicator off; BACK runs
         * from 1 to 0 and turns it back on.
         */
        static final int MENU = 1;
        static final int BACK = 2;
        static final int[] VALUES = {
                MENU,
                BACK
        };

        protected ToggleMode() {
        }
    }

    /**********
     * Lyfecycle
     ************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects the dependencies before super.onCreate, on this thread
        io.reactivex.Single.fromCallable(new MainActivityCallable(this))
                .subscribe(NoOpConsumer.NO_OP);
        // Injection has to come first: fragments restored by super.onCreate can ask this activity
        // for fragmentInjector, which must already be set.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);
        // toolbar, drawerLayout and navigationView stay null until this runs, and it must follow
        // setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // its fragments already exist.
        if (savedInstanceState != null) {
            stateSaved = true;
        }

        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }

        //Drawer toggle setup
        drawerLayout.setStatusBarBackgroundColor(
                android.support.v4.content.ContextCompat.getColor(this, R.color.primary_dark));
        // Opening the drawer once stores the kuldrawer flag, which stops onCreate from opening it
        // by itself on later starts; closing it rebuilds the options menu through the presenter's
        // view.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                SharedPreferences.Editor editor = getPresenter().preferences.edit();
                editor.putBoolean("kuldrawer", true);//mark the drawer as opened
                editor.apply();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                //Refresh the options menu
                MainPresenter presenter = getPresenter();
                if (presenter.view != null) {
                    presenter.view.refreshOptionsMenu();
                }
            }

        };
        // Registers the toggle so drawer slides and open or close changes drive its icon and the
        // two callbacks above.
        drawerLayout.addDrawerListener(drawerToggle);

        if (getPresenter() != null) {
            MainPresenter presenter = getPresenter();
            // view, eventBus, syncHandle and subscription are all set here and cleared in
            // onDestroy, so callbacks that check view for null do nothing after the activity is
            // gone.
            presenter.view = this;
            presenter.eventBus = ((Aplicacion) presenter.context.getApplicationContext()).getBusHolder();
            // Calls the observer once by hand so the progress item matches the current sync state
            // before any change is reported; its argument is not read.
            presenter.syncObserver.onStatusChanged(0);
            // Listens to both pending and active sync changes; the returned handle is kept so
            // onDestroy can remove this listener.
            presenter.syncHandle = ContentResolver.addStatusChangeListener(
                    ContentResolver.SYNC_OBSERVER_TYPE_PENDING | ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE,
                    presenter.syncObserver);
            presenter.subscription = new io.reactivex.disposables.CompositeDisposable();
            // Every bus object is delivered on the main thread to PresenterEventHandler, which
            // calls the matching view method; clearing this disposable in onDestroy ends the
            // delivery.
            presenter.subscription.add(presenter.eventBus.bus.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PresenterEventHandler(presenter)));
        } else {
            Log.d("MainActivity", "Presenter AUN NO INYECTADO");
        }

        MainPresenter presenter = getPresenter();
        // The drawer opens by itself on each start until the user has opened it once, which sets
        // kuldrawer in onDrawerOpened.
        if (!presenter.preferences.getBoolean("kuldrawer", false)) {
            if (presenter.view != null) {
                presenter.view.openDrawer();
            }
        }

        //Only on a fresh start, not when the state is being restored
        if (!stateSaved) {
            // A fresh start always shows the store tabs, with their drawer item checked and
            // disabled by setNavItemState.
            showTiendaFragment();
            setNavItemState(R.id.navigation_pedidos, true);
            //Without a stored session (ntendero or ntienda is 0) the login screen comes first
            if (presenter.preferences.getInt("ntendero", 0) == 0 || presenter.preferences.getInt("ntienda", 0) == 0) {
                startActivityForResult(new Intent(this, Login.class), LOGIN_REQUEST);
            }
        }

        //Si se solicita enviar los errores, inicia el servicio
        if (getIntent().hasExtra("errores")) {
            // The extra must be present and also true; a false value starts nothing.
            if (getIntent().getBooleanExtra("errores", false)) {
                Intent intentServ = new Intent(getApplicationContext(), ErroresSendService.class);
                startService(intentServ);
            }
        }

        //Starts service to check latest app version
        Intent intentCheck = new Intent(this, CheckVersion.class);
        startService(intentCheck);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon with the drawer's open or closed state after any restored state
        // has been applied.
        drawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity here; it only posts a
        // BackPressEvent on the event bus for a subscriber to act on.
        getPresenter().eventBus.post(new MainPresenter.BackPressEvent());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update itself for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.marchantebar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        MainPresenter presenter = getPresenter();
        // Teardown mirrors onCreate: the sync listener is removed and its handle nulled so a
        // second removal is never attempted.
        if (presenter.syncHandle != null) {
            ContentResolver.removeStatusChangeListener(presenter.syncHandle);
            presenter.syncHandle = null;
        }
        // Clearing disposes the bus subscription, so PresenterEventHandler receives no more
        // events; nulling view makes the sync observer skip its view calls.
        presenter.subscription.clear();
        presenter.subscription = null;
        presenter.view = null;
        presenter.eventBus = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                //Opens the start drawer while the drawer indicator is shown
                if (drawerToggle.isDrawerIndicatorEnabled()) {
                    drawerLayout.openDrawer(Gravity.START);
                    return true;
                }
                return super.onOptionsItemSelected(menuItem);
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // invalidateOptionsMenu, called by showNetworkProgress and hideNetworkProgress, leads
        // here, where the item takes the current flag; the null check covers a menu without that
        // item.
        MenuItem menuItem = menu.findItem(R.id.menuNetworkProgress);
        if (menuItem != null) {
            menuItem.setVisible(networkProgressVisible);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the login screen with back closes the app; after a login the main screen shows.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Injector methods
     *****************/
    @Override
    public dagger.android.AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        // Returns the injector set by MainActivityMembersInjector, so fragments hosted here are
        // injected through this activity.
        return fragmentInjector;
    }

    /*****************
     * View
     ******************/

    //Animates the drawer toggle indicator between menu and back arrow
    private static void animateIndicator(
            final int mode,
            final ActionBarDrawerToggle toggle
    ) {
        // MENU runs 0 to 1 and BACK runs 1 to 0; in the toggle's drawable an offset of 1 is the
        // arrow and 0 the three bars, so MENU turns the bars into the arrow and BACK turns the
        // arrow back into bars.
        ValueAnimator anim = ValueAnimator.ofFloat(
                (mode == ToggleMode.MENU) ? 0.0f : 1.0f,
                (mode == ToggleMode.MENU) ? 1.0f : 0.0f
        );
        anim.setDuration(300);//ms
        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator value) {
                // Each frame feeds the animated value to the toggle as a slide offset with no
                // drawer view, which redraws the icon without moving the drawer.
                toggle.onDrawerSlide(null, (float) value.getAnimatedValue());
            }
        });

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The indicator must be on before a BACK run so the animated icon is visible while
                // it moves.
                if (mode == ToggleMode.BACK) {
                    toggle.setDrawerIndicatorEnabled(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After MENU the drawer indicator is off and the default up arrow replaces it, so
                // home no longer opens the drawer and onSupportNavigateUp posts a back press
                // instead; after BACK, syncState resets the icon to the drawer's real state.
                if (mode == ToggleMode.MENU) {
                    toggle.setDrawerIndicatorEnabled(false);
                    toggle.setHomeAsUpIndicator(null);
                } else {
                    toggle.setDrawerIndicatorEnabled(true);
                    toggle.syncState();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // do nothing
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // do nothing
            }
        });

        anim.start();
    }

    /**
     * Publishes a back press only when the drawer indicator is disabled. Both branches report the
     * event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // With the indicator enabled, the home button is handled by onOptionsItemSelected, which
        // opens the drawer.
        if (!drawerToggle.isDrawerIndicatorEnabled()) {
            onBackPressed();
            return true;
        }
        return true;
    }

    @Override
    public void showMenuIndicator() {
        // Ends with the up arrow shown and the drawer indicator off, as traced in
        // animateIndicator.
        animateIndicator(ToggleMode.MENU, drawerToggle);
    }

    @Override
    public void showBackArrow() {
        animateIndicator(ToggleMode.BACK, drawerToggle);
    }

    @Override
    public void openDrawer() {
        drawerLayout.openDrawer(navigationView);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void restartApp() {
        // Relaunches the app's launch activity in a new task, clearing activities above it, then
        // finishes this one; if the package has no launch intent, nothing happens and this
        // activity stays open.
        Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void showNetworkProgress() {
        networkProgressVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void hideNetworkProgress() {
        networkProgressVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    private void showTiendaFragment() {
        // Each call builds a new Tienda_Tabs and puts it in the fragment area under the tag
        // tiendatabas, then sets and animates the toolbar title.
        replaceFragment(new Tienda_Tabs(), getSupportFragmentManager(), "tiendatabas");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.navdrawtext_principal));
        }
        AppUtils.animateToolbarTitles(toolbar, "in");
    }

    @Override
    public void showPedidos() {
        // Each drawer destination follows the same steps: animate the icon with BACK, close the
        // drawer, swap the fragment, then set and animate the title.
        showBackIndicator();
        drawerLayout.closeDrawers();
        showTiendaFragment();
        AppUtils.animateToolbarTitles(toolbar, "in");
    }

    @Override
    public void showSettings() {
        showBackIndicator();
        drawerLayout.closeDrawers();
        replaceFragment(new SettingsFragment(), getSupportFragmentManager(), "settings");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.navdrawtext_configuracion));
        }
        AppUtils.animateToolbarTitles(toolbar, "in");
    }

    @Override
    public void showAbout() {
        showBackIndicator();
        drawerLayout.closeDrawers();
        replaceFragment(new AboutContainerFragment(), getSupportFragmentManager(), "about");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(this.getString(R.string.navdrawtext_about));
        }
        AppUtils.animateToolbarTitles(toolbar, "in");
    }

    @Override
    public void shareApp() {
        // Opens a chooser for a plain-text share with a subject and a store link.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Marchante App");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telrivan.marchante");
        startActivity(Intent.createChooser(sharingIntent, "Comparte Marchante"));
    }

    @Override
    public void showToast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAlertDialog(String titulo, String btPositivo, String btNegativo, String mensaje) {
        // The positive button goes to a PositiveButtonListener holding this activity; the negative
        // button only cancels the dialog through the shared CancelDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //Use the builder class for convenient dialog construction
        builder.setMessage(mensaje)
                .setTitle(titulo)
                .setPositiveButton(btPositivo, new PositiveButtonListener(this))
                .setNegativeButton(btNegativo, CancelDialogListener.CANCEL);
        //Create the AlertDialog object and get it show
        builder.create().show();
    }

    @Override
    public void showWarningDialog(String mensaje) {
        // Not cancelable, so back or a tap outside does not dismiss it; the single neutral Ok
        // button, handled by CancelClickListener, is the way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //Use the builder class for convenient dialog construction
        builder
                .setMessage(mensaje)
                .setTitle("\u00A1\u00A1 Atenci\u00F3n !!")
                .setCancelable(false)
                .setNeutralButton("Ok", CancelClickListener.instance);
        //Create the AlertDialog object and get it show
        builder.create().show();
    }

    @Override
    public void setNavItemState(int item_id, boolean state) {
        // With state true the item is checked, checkable and disabled, so the current page cannot
        // be picked again; with false it is unchecked, uncheckable and enabled. The id must exist
        // in the menu, because findItem returns null otherwise.
        this.navigationView.getMenu().findItem(item_id).setChecked(state);
        this.navigationView.getMenu().findItem(item_id).setCheckable(state);
        this.navigationView.getMenu().findItem(item_id).setEnabled(!state);
    }

    /**
     * NavigationItem Selectors
     *****************/
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Routes the tap through the presenter's view, which is this activity while it is alive,
        // then updateMenuSelection marks the chosen item and resets the other three. Example:
        // tapping settings shows SettingsFragment and leaves settings checked and disabled, with
        // pedidos, share and about enabled.
        MainPresenter presenter = getPresenter();
        if (presenter.view != null) {
            switch (menuItem.getItemId()) {
                case (R.id.navigation_pedidos):
                    presenter.view.showPedidos();
                    presenter.updateMenuSelection(R.id.navigation_pedidos);
                    break;
                case (R.id.navigation_settings):
                    presenter.view.showSettings();
                    presenter.updateMenuSelection(R.id.navigation_settings);
                    break;
                case (R.id.navigation_acercade):
                    presenter.view.showAbout();
                    presenter.updateMenuSelection(R.id.navigation_acercade);
                    break;
                case (R.id.navigation_share):
                    presenter.view.shareApp();
                    presenter.updateMenuSelection(R.id.navigation_share);
                    break;
            }
        }
        // Runs even when the presenter has no view; returning true displays the tapped item as
        // selected.
        menuItem.setChecked(true);
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Utils
     ********/
    private MainPresenter getPresenter() {
        return presenterProvider.get();
    }

    static final void cancelDialog(DialogInterface dialog) {
        // Called by CancelDialogListener; cancel dismisses the dialog and also fires any cancel
        // listener set on it.
        dialog.cancel();
    }

    private void showBackIndicator() {
        // Same animation as showBackArrow, run before each drawer destination is shown.
        animateIndicator(ToggleMode.BACK, drawerToggle);
    }
}
