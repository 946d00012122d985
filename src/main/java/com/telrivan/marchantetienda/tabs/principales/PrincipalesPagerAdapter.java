/*
 * Base for the principales view pagers. It holds the page data list that sets the count, and it
 * tracks live fragments by position. Subclasses such as ProductoPagerAdapter supply getItem, and
 * they must build fragments only for positions below pages.size().
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

abstract class PrincipalesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by position. A fragment is added when instantiateItem creates it and removed by
     * destroyItem.
     */
    SparseArray<android.support.v4.app.Fragment> fragments = new SparseArray<>();
    /**
     * A null list is allowed: getCount then reports zero pages.
     */
    List<PrincipalesDataModel> pages = new ArrayList<>();

    PrincipalesPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state rather than a new one
        // from getItem. Either way it is recorded here.
        android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removed from the map first, so the map no longer refers to the fragment that the
        // superclass then destroys.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {
        return pages == null ? 0 : pages.size();
    }

}
