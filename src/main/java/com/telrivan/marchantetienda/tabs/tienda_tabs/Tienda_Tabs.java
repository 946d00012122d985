/*
 * Hosts three child fragments in a ViewPager tied to a TabLayout and relays tab activity onto the
 * event bus. onAttach injects the presenter and context, onCreate makes the fragment's own
 * subscription set, and onCreateView binds the views and fills the pager. onResume makes the
 * fragment the presenter's view, renews the presenter's bus subscription and subscribes to tab
 * selections. onPause clears the selection subscriptions and the view, and onDetach also drops the
 * bus subscription and the presenter's bus.
 */
package com.telrivan.marchantetienda.tabs.tienda_tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tabs.CatalogosContainerFragment;
import com.telrivan.marchantetienda.tabs.ClientesContainerFragment;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;

import com.jakewharton.rxbinding2.support.design.widget.RxTabLayout;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class Tienda_Tabs extends Fragment implements TabsView {

    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;
    TiendaTabsPresenter presenter;
    Context context;

    CompositeDisposable disposables;

    public Tienda_Tabs() {
    }

    @Override
    public void onAttach(Context c) {
        // Injection comes before super.onAttach, so presenter and context are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(c);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // onPause clears this set, and each onResume refills it with the tab-selection
        // subscription.
        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup vg, Bundle savedInstanceState) {
        View v = inf.inflate(R.layout.tienda_tabs, vg, false);
        ButterKnife.bind(this, v);

        // The adapter is set first so that setupWithViewPager can build one tab per page, titled
        // from getPageTitle.
        setupTabViewPager(this.viewPager);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(this.viewPager);
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent));
        }
        return v;
    }

    private void setupTabViewPager(ViewPager vp) {
        // Insertion order fixes page positions 0, 1 and 2, the values the tab consumers map to
        // events.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new PedidosTabFragment());
        adapter.addFragment(new CatalogosContainerFragment());
        adapter.addFragment(new ClientesContainerFragment());
        vp.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        /* Seteamos la vista del presentador */
        presenter.view = this;

        /* Suscribimos el presentador a los eventos del Bus, descartando una suscripcion previa */
        if (presenter.disposables != null) {
            // onPause leaves this subscription alive, so without clearing it each resume would add
            // another consumer and post duplicate visible events.
            presenter.disposables.clear();
            presenter.disposables = null;
        }
        // Any earlier set is cleared and dropped first. The new set holds a single
        // TabVisibilityConsumer subscription.
        presenter.disposables = new CompositeDisposable();
        presenter.disposables.add(presenter.eventBus.bus.subscribe(new TabVisibilityConsumer(presenter)));

        if (tabLayout != null) {
            // Eventos de seleccion de tabs
            Observable<TabLayout.Tab> selections = RxTabLayout.selections(tabLayout);
            // Kept in the fragment's own set, so selections are reported only between onResume and
            // onPause.
            disposables.add(
                selections.subscribe(new TabSelectionConsumer(this))
            );
        }

    }

    @Override
    public void onDetach() {
        // With the view null, a back press that is still delivered makes TabVisibilityConsumer
        // post nothing.
        presenter.view = null;
        if (presenter.disposables != null) {
            presenter.disposables.clear();
            presenter.disposables = null;
        }
        // eventBus is cleared only after the presenter's subscription set has been dropped.
        presenter.eventBus = null;
        disposables = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The bus subscription is not touched here; it lasts until the next onResume or onDetach.
        disposables.clear();
        presenter.view = null;
        super.onPause();
    }

    @Override
    public Context getContext() {
        // Returns the injected context, which is null until onAttach has run injection.
        return this.context;
    }

    @Override
    public int getCurrentTabPosition() {
        // ViewPager page index in adapter order, read by TabVisibilityConsumer on each back press.
        return viewPager.getCurrentItem();
    }

    final class TabsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        String[] tabTitles;

        TabsPagerAdapter(FragmentManager fm) {
            super(fm);
            // Titles are looked up by position, so tabs_name needs at least as many entries as
            // there are fragments. With fewer entries, getPageTitle() throws
            // ArrayIndexOutOfBoundsException.
            this.tabTitles = getResources().getStringArray(R.array.tabs_name);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        final void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }
}
