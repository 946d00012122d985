package com.telrivan.marchantetienda.tabs.principales;

import android.support.v4.b.t;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

abstract class PrincipalesPagerAdapter extends t {

    /**
     * Keyed by position. A fragment is added when a(container, position) creates it and removed by
     * the three-argument a.
     */
    SparseArray<android.support.v4.b.i> fragments = new SparseArray<>();
    List<PrincipalesDataModel> pages = new ArrayList<>();

    PrincipalesPagerAdapter(android.support.v4.b.n fm) {
        super(fm);
    }

    @Override
    public final Object a(ViewGroup container, int position) {
        android.support.v4.b.i fragment = (android.support.v4.b.i) super.a(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.a(container, position, object);
    }

    @Override
    public final int c() {
        // A null page list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

}
