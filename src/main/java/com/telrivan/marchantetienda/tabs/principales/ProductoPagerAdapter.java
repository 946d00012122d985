/*
 * Pager adapter that turns each PrincipalesDataModel in pages into a Principal_Producto fragment.
 * Description, price, image url and name go in as arguments, and tipo is fixed at 1.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.os.Bundle;

public final class ProductoPagerAdapter extends PrincipalesPagerAdapter {

    ProductoPagerAdapter(android.support.v4.app.FragmentManager fm){
        super(fm);
    }

    @Override
    public final android.support.v4.app.Fragment getItem(int pos){
        // getCount is zero when pages is null, so this guard matches it.
        if ( pages == null) return null;
        // pos must lie below pages.size(), or List.get throws IndexOutOfBoundsException.
        PrincipalesDataModel page = pages.get(pos);
        android.support.v4.app.Fragment fragment;
        Bundle args = new Bundle();
        args.putString("descripcion", page.description);
        args.putFloat("pmenudeo", page.price);
        args.putString("imagenurl", page.imageUrl);
        args.putInt("tipo", 1);
        args.putString("nobmre", page.name);

        try {
            // Create a new instance of Principal_Producto
            fragment = new Principal_Producto();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Provide it with a value for its input argument
        fragment.setArguments(args);
        return fragment;
    }
}
