/*
 * Binds DetalleItem's total TextView and its item RecyclerView from an inflated layout, failing
 * with the field name in the message when an id is missing or has the wrong type. unbind() nulls
 * both fields and can run only once per binding.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class DetalleItem_ViewBinding implements Unbinder {
    private DetalleItem target;

    public DetalleItem_ViewBinding(DetalleItem target, View source) {
        this.target = target;

        target.tvMonto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvMontoDetalleItems, "field 'tvMonto'", TextView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvDetalle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetalleItem target = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonto = null;
        target.recyclerView = null;
    }
}
