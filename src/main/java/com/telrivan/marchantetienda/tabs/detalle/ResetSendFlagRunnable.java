/*
 * Background task that sets sendflag to 0 on the order row whose id matches, through the store's
 * content resolver; the count of updated rows is ignored, so a missing order goes unnoticed.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.content.ContentValues;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

final class ResetSendFlagRunnable implements Runnable {
    private final DetalleStore store;
    private final int pedidoId;

    ResetSendFlagRunnable(DetalleStore store, int pedidoId) {
        this.store = store;
        this.pedidoId = pedidoId;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("sendflag", 0);
        store.contentResolver.update(
                MarchanteProvider.pedidoUri,
                values,
                "id=" + pedidoId,
                null
        );
    }
}
