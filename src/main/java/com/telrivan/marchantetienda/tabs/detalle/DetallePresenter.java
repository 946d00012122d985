package com.telrivan.marchantetienda.tabs.detalle;

import android.content.ContentResolver;
import android.content.Context;

import b.a.c_2;

import com.telrivan.marchantetienda.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Starts background work for one order's detail. Every result consumer calls view, so view must be
 * set before any load starts.
 */
public final class DetallePresenter {
    ContentResolver contentResolver;
    Context context;
    DetalleView2 view;

    DetallePresenter(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    final void resetSendFlag(int pedidoId) {
        b.a.h.a_2.a().a().a(new ResetSendFlagRunnable(this, pedidoId));
    }

    final void loadObservaciones(int pedidoId, String estatus) {
        c_2.a(new ObservacionesQuery(this, pedidoId, estatus))
                .b(b.a.h.a_2.a())
                .a(b.a.a.b.a_2.a())
                .a(new StringResultConsumer(this));
    }

    /**
     * The calendar is read here, so the stored payment date is the day of the request, not the day
     * the work runs.
     */
    final void verifyPago(int pedidoId, String estatus, int valor) {
        Calendar calendar = Calendar.getInstance();
        c_2.a(new FechaPagoCallable(this, pedidoId, estatus, calendar, valor))
                .b(b.a.h.a_2.a())
                .a(b.a.a.b.a_2.a())
                .a(new BooleanResultConsumer(this));
    }

    final void savePago(int pedidoId, String estatus, String observacion) {
        Calendar calendar = Calendar.getInstance();
        // This locale is built from the lenguaje and pais string resources and is used to format
        // the history date.
        Locale locale = new Locale(context.getResources().getString(R.string.lenguaje),
                context.getResources().getString(R.string.pais));
        b.a.h.a_2.a().a().a(
                new SavePagoRunnable(this, pedidoId, estatus,
                        locale, calendar, observacion));
    }

    /**
     * NO_OP discards the result, so the view is not told whether the row was updated.
     */
    final void insertPago(String estatus, float monto, int pedidoId) {
        c_2.a(new InsertPagoCallable(this, estatus, monto, pedidoId))
                .b(b.a.h.a_2.a())
                .a(b.a.a.b.a_2.a())
                .a(NoOpConsumer.NO_OP);
    }
}
