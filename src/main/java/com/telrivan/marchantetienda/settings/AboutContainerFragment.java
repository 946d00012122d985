package com.telrivan.marchantetienda.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.b.n;
import android.support.v4.b.u;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.a.b.a_2;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import com.telrivan.marchantetienda.tools.BusHolder;

/**
 * Hosts the about and privacy screens in flAbout. privacyDepth counts the privacy screens pushed
 * on top, so a back press knows whether to pop one or finish.
 */
public class AboutContainerFragment extends android.support.v4.b.i implements n.a_2
{
    BusHolder navigator;
    private a_2 subscriptions;
    int privacyDepth;

    /**
     * Drops any earlier subscription first. Both a(Bundle) and q() call this, so one back press is
     * never handled twice.
     */
    private void subscribeEvents()
    {
        if (subscriptions != null) {
            subscriptions.b();
            subscriptions = null;
        }
        subscriptions = new a_2();

        subscriptions.a(navigator.bus.a(new AboutEventSubscriber(this)));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.about,container,false);
        // Show the about screen only when no child fragment is present yet
        if (j().a("aboutfrag") == null
                && j().a("privacyfrag") == null)
        {
            Marchante firstFragment = new Marchante();
            // Put the about screen into the flAbout container
            u transaction = j().a();
            transaction.e();
            transaction.b(R.id.flAbout, firstFragment,"aboutfrag").b();
            // Reset only when the about screen is freshly placed. A recreated view with a child
            // already present keeps the current count.
            privacyDepth=0;
        }

        return view;
    }
    @Override
    public void a()
    {
        updateNavigation();
    }

    @Override
    public void a(Context context)
    {
        // Injection comes before super.a(context), so navigator is set before subscribeEvents or
        // updateNavigation use it.
        a.a.a.a_2.a(this);
        super.a(context);
    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        super.a(savedInstanceState);
        // Registered here and removed in s(), so this listener lasts as long as the fragment.
        j().a((n.a_2) this);
        subscribeEvents();
    }
    public void updateNavigation()
    {
        if (j().d() > 0) {
            navigator.post(new PedidosTabFragment.PopBackEvent());
        } else {
            navigator.post(new PedidosTabFragment.ShowPedidosRootEvent());
        }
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
}
