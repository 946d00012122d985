/*
 * On every layout change of the product image view, hides the progress bar once the image has a
 * drawable. INVISIBLE keeps the bar's space, and nothing here shows it again.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.view.View;

final class ImageLayoutListener implements
		View.OnLayoutChangeListener {

	private final Principal_Producto productView;

	ImageLayoutListener(Principal_Producto view) {
		productView = view;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (productView.mNetworkImageView.getDrawable() != null) {
			productView.pbar.setVisibility(View.INVISIBLE);
		}
	}
}
