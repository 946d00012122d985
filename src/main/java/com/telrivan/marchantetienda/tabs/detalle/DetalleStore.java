/*
 * Runs one order's detail queries and updates off the main thread with RxJava. Loads that return a
 * value wrap a Callable in an Observable that works on the io scheduler and delivers on the main
 * thread to a consumer, which passes the value to listener. Writes with no result are scheduled
 * directly on an io worker. The context and its ContentResolver are fixed at construction, and
 * every helper receives this store.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.content.ContentResolver;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.telrivan.marchantetienda.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Starts background work for one order's detail. Every result consumer calls listener, so it must be
 * set before any load starts.
 */
public final class DetalleStore {
    ContentResolver contentResolver;
    Context context;
    DetalleStoreListener listener;

    DetalleStore(Context context) {
        this.context = context;
        // Resolved once here, so the store uses the same resolver for its whole life.
        this.contentResolver = context.getContentResolver();
    }

    final void resetSendFlag(int pedidoId) {
        // The write runs on its own io worker, and nothing about its outcome reaches listener.
        Schedulers.io().createWorker().schedule(new ResetSendFlagRunnable(this, pedidoId));
    }

    /**
     * observeOn keeps the consumer, and so listener, on the main thread, where views may be
     * touched.
     */
    final void loadObservaciones(int pedidoId, String estatus) {
        Observable.fromCallable(new ObservacionesQuery(this, pedidoId, estatus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StringResultConsumer(this));
    }

    /**
     * The calendar is read here, so the stored payment date is the day of the request, not the day
     * the work runs.
     */
    final void verifyPago(int pedidoId, String estatus, int valor) {
        Calendar calendar = Calendar.getInstance();
        Observable.fromCallable(new FechaPagoCallable(this, pedidoId, estatus, calendar, valor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BooleanResultConsumer(this));
    }

    /**
     * Both the date and the locale are captured on the calling thread before the work is
     * scheduled; the runnable only receives them.
     */
    final void savePago(int pedidoId, String estatus, String observacion) {
        Calendar calendar = Calendar.getInstance();
        // This locale is built from the lenguaje and pais string resources and is used to format
        // the history date.
        Locale locale = new Locale(context.getResources().getString(R.string.lenguaje),
                context.getResources().getString(R.string.pais));
        Schedulers.io().createWorker().schedule(
                new SavePagoRunnable(this, pedidoId, estatus,
                        locale, calendar, observacion));
    }

    /**
     * NO_OP discards the result, so the listener is not told whether the row was updated.
     */
    final void insertPago(String estatus, float monto, int pedidoId) {
        Observable.fromCallable(new InsertPagoCallable(this, estatus, monto, pedidoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpConsumer.NO_OP);
    }
}
