/*
 * Routes a tap on the floating action button to Principales.shareCurrentPage, which shares the
 * page the pager currently shows.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.view.View;

final class FabClickListener implements View.OnClickListener {
	private final Principales principales;

	FabClickListener(Principales principales) {
		this.principales = principales;
	}

	@Override
	public void onClick(View v) {
		principales.shareCurrentPage();
	}
}
