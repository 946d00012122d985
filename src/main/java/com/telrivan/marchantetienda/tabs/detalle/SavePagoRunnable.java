package com.telrivan.marchantetienda.tabs.detalle;

import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Appends an order-history entry. It runs with no result, so the view gets no confirmation.
 */
final class SavePagoRunnable implements Runnable {
    private final DetallePresenter presenter;
    private final Locale locale;
    private final Calendar calendar;
    private final int pedidoId;
    private final String estatus;
    private final String observacion;

    SavePagoRunnable(DetallePresenter presenter, int pedidoId, String estatus,
                     Locale locale, Calendar calendar, String observacion) {
        this.presenter = presenter;
        this.pedidoId = pedidoId;
        this.estatus = estatus;
        this.locale = locale;
        this.calendar = calendar;
        this.observacion = observacion;
    }

    @Override
    public void run() {
        DetallePresenter presenter = this.presenter;
        int pedidoId = this.pedidoId;
        String estatus = this.estatus;
        Locale locale = this.locale;
        Calendar calendar = this.calendar;
        String observacion = this.observacion;

        AppUtils.insertOrderHistory(
                presenter.context,
                pedidoId,
                estatus,
                String.format(locale, "%tF", calendar),
                observacion
        );
    }
}
