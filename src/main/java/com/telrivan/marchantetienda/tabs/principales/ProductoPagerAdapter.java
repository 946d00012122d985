package com.telrivan.marchantetienda.tabs.principales;

import android.os.Bundle;

public final class ProductoPagerAdapter extends PrincipalesPagerAdapter {

    ProductoPagerAdapter(android.support.v4.app.FragmentManager fm){
        super(fm);
    }

    @Override
    public final android.support.v4.app.Fragment getItem(int pos){
        // With no page list this returns null instead of throwing.
        if ( pages == null) return null;
        // pos must lie in 0..pages.size()-1, or List.get throws.
        PrincipalesDataModel mo = pages.get(pos);
        android.support.v4.app.Fragment rv;
        Bundle p = new Bundle();
        p.putString("descripcion", mo.description);
        p.putFloat("pmenudeo", mo.price);
        p.putString("imagenurl", mo.imageUrl);
        // Every page built by this adapter has tipo 1.
        p.putInt("tipo", 1);
        // The name goes in under the key "nobmre", so a reader must use the same spelling.
        p.putString("nobmre", mo.name);

        try {
            // Create a new instance of Principal_Producto
            rv = new Principal_Producto();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Provide it with a value for its input argument
        rv.setArguments(p);
        return rv;
    }
}
