/*
 * ButterKnife binding that looks up the two refresh layouts and the RecyclerView in an inflated
 * layout, writes them into a Pedido and nulls them again on unbind.
 */
package com.telrivan.marchantetienda.tabs.pedido;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class Pedido_ViewBinding implements Unbinder {
    private Pedido target;

    public Pedido_ViewBinding(Pedido target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or has another type; the quoted
        // text names the field in that error.
        target.swiperefresh = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.swiperefresh_empty = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.swipe_container_empty, "field 'swiperefresh_empty'", SwipeRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rvPedido, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Pedido target = this.target;
        // unbind works once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefresh = null;
        target.swiperefresh_empty = null;
        target.recyclerView = null;
    }
}
