package com.telrivan.marchantetienda.tabs.principales;

import android.content.Context;
import android.os.Bundle;

public class PrincipalesFragment extends Principales {

    CatalogoLoader productosLoader;
    ProductoPagerAdapter productoPagerAdapter;

    public int item;
    public int idSet;

    /**
     * Arguments are stored under "item" and "idset", and onAttach(Context) reads them back with the
     * same keys.
     */
    public static PrincipalesFragment newInstance(int item, int idSet){
        Bundle args = new Bundle();
        args.putInt("item", item);
        args.putInt("idset", idSet);
        PrincipalesFragment fragment = new PrincipalesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context){
        // The arguments are read before AndroidSupportInjection.inject(this) and before the
        // superclass's onAttach(context) run.
        item = getArguments().getInt("item");
        idSet = getArguments().getInt("idset");
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void loadItems(){
        // Hands the injected loader and adapter to the base class's presenter and pagerAdapter
        // fields.
        presenter = productosLoader;
        pagerAdapter = productoPagerAdapter;
    }
}
