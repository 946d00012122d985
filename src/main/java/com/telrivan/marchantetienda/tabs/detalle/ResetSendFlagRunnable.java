package com.telrivan.marchantetienda.tabs.detalle;

import android.content.ContentValues;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

final class ResetSendFlagRunnable implements Runnable {
    private final DetallePresenter presenter;
    private final int pedidoId;

    ResetSendFlagRunnable(DetallePresenter presenter, int pedidoId) {
        this.presenter = presenter;
        this.pedidoId = pedidoId;
    }

    @Override
    public void run() {
        DetallePresenter presenter = this.presenter;
        int pedidoId = this.pedidoId;
        ContentValues values = new ContentValues();
        // Only sendflag is written, so other pedido columns keep their values. The affected-row
        // count is ignored, so an unknown id passes silently.
        values.put("sendflag", 0);
        presenter.contentResolver.update(
                MarchanteProvider.pedidoUri,
                values,
                "id=" + pedidoId,
                null
        );
    }
}
