package com.telrivan.marchantetienda.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Hosts AccountPreferenceFragment in flSettings. It keeps no depth count, so every back press here
 * finishes.
 */
public class SettingsFragment extends android.support.v4.app.Fragment implements FragmentManager.OnBackStackChangedListener
{
    BusHolder eventBus;
    private CompositeDisposable subscriptions;

    /**
     * Drops any earlier subscription first, since onCreate(Bundle) and onResume() both call this.
     * Unlike the about container, the bus stream passes through AndroidSchedulers.mainThread()
     * first.
     */
    private void subscribeEvents()
    {
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
        subscriptions = new CompositeDisposable();
        subscriptions.add(eventBus.bus
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SettingsEventSubscriber(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.settings,container,false);
        // Show the preferences only when no child fragment is present yet
        if (getChildFragmentManager().findFragmentByTag("preferencefrag") == null
                && getChildFragmentManager().findFragmentByTag("loginfrag") == null) {

            // A child tagged "loginfrag" also blocks this, so the preferences are never added over
            // it.
            AccountPreferenceFragment firstFragment = new AccountPreferenceFragment();
            // Put the preferences into the flSettings container
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flSettings, firstFragment,"preferencefrag")
                    .commit();
        }
        return view;
    }
    @Override
    public void onBackStackChanged()
    {
        // Same navigation update as AboutContainerFragment.updateNavigation, written inline.
        if (getChildFragmentManager().getBackStackEntryCount() > 0)
        {
            eventBus.post(new PedidosTabFragment.PopBackEvent());
        } else
            {
                eventBus.post(new PedidosTabFragment.ShowPedidosRootEvent());
            }
    }
    @Override
    public void onAttach(Context context)
    {
        // Injection before super.onAttach(context), so eventBus is set before subscribeEvents uses
        // it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().addOnBackStackChangedListener(this);
        subscribeEvents();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        subscribeEvents();
    }

    @Override
    public void onPause()
    {
        // Undoes the subscription made in onResume(); onResume() builds a new one when it runs
        // again.
        subscriptions.clear();
        subscriptions = null;
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    public static final class RestartEvent {

    }

}
