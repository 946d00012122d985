/*
 * Hides a product row's progress bar on a layout change once the row's image view holds a
 * drawable.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.view.View;

final class HideProgressListener implements View.OnLayoutChangeListener {

    private final RVProducto.PViewHolder holder;

    HideProgressListener(RVProducto.PViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {

        // With no drawable yet, the bar is left visible for a later layout pass.
        if (holder.mNetworkImageView.getDrawable() != null) {
            holder.pbar.setVisibility(View.INVISIBLE);
        }
    }
}
