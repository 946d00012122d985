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

        target.tvMonto = butterknife.a.a_2.a(source, R.id.tvMontoDetalleItems, "field 'tvMonto'", TextView.class);
        target.recyclerView = butterknife.a.a_2.a(source, R.id.rvDetalle, "field 'recyclerView'", RecyclerView.class);
    }
}
