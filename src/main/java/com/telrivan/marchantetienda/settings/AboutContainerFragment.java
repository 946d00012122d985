package com.telrivan.marchantetienda.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Hosts the about and privacy screens in flAbout. privacyDepth counts the privacy screens pushed
 * on top, so a back press knows whether to pop one or finish.
 */
public class AboutContainerFragment extends android.support.v4.app.Fragment implements FragmentManager.OnBackStackChangedListener
{
    BusHolder eventBus;
    private CompositeDisposable subscriptions;
    int privacyDepth;

    /**
     * Drops any earlier subscription first. Both onCreate(Bundle) and onResume() call this, so one
     * back press is never handled twice.
     */
    private void subscribeEvents()
    {
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
        subscriptions = new CompositeDisposable();

        subscriptions.add(eventBus.bus.subscribe(new AboutEventSubscriber(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.about,container,false);
        // Show the about screen only when no child fragment is present yet
        if (getChildFragmentManager().findFragmentByTag("aboutfrag") == null
                && getChildFragmentManager().findFragmentByTag("privacyfrag") == null)
        {
            Marchante firstFragment = new Marchante();
            // Put the about screen into the flAbout container
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.flAbout, firstFragment,"aboutfrag").commit();
            // Reset only when the about screen is freshly placed. A recreated view with a child
            // already present keeps the current count.
            privacyDepth=0;
        }

        return view;
    }
    @Override
    public void onBackStackChanged()
    {
        updateNavigation();
    }

    @Override
    public void onAttach(Context context)
    {
        // Injection comes before super.onAttach(context), so eventBus is set before subscribeEvents
        // or updateNavigation use it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy(), so this listener lasts as long as the
        // fragment.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        subscribeEvents();
    }
    public void updateNavigation()
    {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            eventBus.post(new PedidosTabFragment.PopBackEvent());
        } else {
            eventBus.post(new PedidosTabFragment.ShowPedidosRootEvent());
        }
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
}
