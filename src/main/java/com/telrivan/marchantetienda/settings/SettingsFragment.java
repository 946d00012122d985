package com.telrivan.marchantetienda.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.b.n;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.a.b.a_2;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Hosts AccountPreferenceFragment in flSettings. It keeps no depth count, so every back press here
 * finishes.
 */
public class SettingsFragment extends android.support.v4.b.i implements n.a_2
{
    BusHolder navigator;
    private a_2 subscriptions;

    /**
     * Drops any earlier subscription first, since a(Bundle) and q() both call this. Unlike the
     * about container, the bus stream passes through b.a.a.b.a_2.a() first.
     */
    private void subscribeEvents()
    {
        if (subscriptions != null) {
            subscriptions.b();
            subscriptions = null;
        }
        subscriptions = new a_2();
        subscriptions.a(navigator.bus
                .a(b.a.a.b.a_2.a())
                .a(new SettingsEventSubscriber(this)));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.settings,container,false);
        // Show the preferences only when no child fragment is present yet
        if (j().a("preferencefrag") == null
                && j().a("loginfrag") == null) {

            // A child tagged "loginfrag" also blocks this, so the preferences are never added over
            // it.
            AccountPreferenceFragment firstFragment = new AccountPreferenceFragment();
            // Put the preferences into the flSettings container
            j().a()
                    .b(R.id.flSettings, firstFragment,"preferencefrag")
                    .b();
        }
        return view;
    }
    @Override
    public void a()
    {
        // Same navigation update as AboutContainerFragment.updateNavigation, written inline.
        if (j().d() > 0)
        {
            navigator.post(new PedidosTabFragment.PopBackEvent());
        } else
            {
                navigator.post(new PedidosTabFragment.ShowPedidosRootEvent());
            }
    }
    @Override
    public void a(Context context)
    {
        // Injection before super.a(context), so navigator is set before subscribeEvents uses it.
        a.a.a.a_2.a(this);
        super.a(context);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        j().a((n.a_2) this);
        subscribeEvents();
    }
    @Override
    public void q()
    {
        super.q();
        subscribeEvents();
    }

    @Override
    public void r()
    {
        // Undoes the subscription made in q(); q() builds a new one when it runs again.
        subscriptions.b();
        subscriptions = null;
        super.r();
    }

    @Override
    public void s()
    {
        j().b(this);
        super.s();
    }

    public static final class Placeholder {

    }

}
