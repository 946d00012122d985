/*
 * State shared by the pedido fragment and its two subscribers. The fragment sets view, briteDb and
 * both disposables through its lifecycle, and the subscribers read view. The presenter also passes
 * item clicks back to the view and records and requests the promotions sync.
 */
package com.telrivan.marchantetienda.tabs.pedido;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.BusHolder;

import java.util.Locale;

public final class PedidoPresenter{

    public PedidoPresenter(Context context, BusHolder bus, SharedPreferences prefs){
        this.bus = bus;
        this.contentResolver = context.getContentResolver();
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * Null before onViewCreated and after onDestroy, and openPedido and both subscribers
     * dereference it.
     */
    PedidoView view;
    ContentResolver contentResolver;
    com.squareup.sqlbrite2.BriteContentResolver briteDb;
    private Context context;
    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Null means no active query, and only then does Pedido.onResume subscribe.
     */
    io.reactivex.disposables.Disposable queryDisposable = null;
    BusHolder bus;
    SharedPreferences prefs;

    public final void openPedido(int position){
        view.onPedidoSelected(position);
    }

    final void syncPromotions(String today, int ntienda){
        SharedPreferences.Editor e = prefs.edit();
        // The date is saved before the sync is requested, so onRefresh waits five days before
        // asking again whatever the sync's outcome.
        e.putString("syncatprom", today);
        e.apply();
        Account account = AppUtils.findSyncAccount(context);
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        extras.putString("item", "2");
        extras.putString("param1",String.format(Locale.US,"%d",ntienda));
        extras.putBoolean("unotificaiton",false);
        extras.putString("uleyenda","");
        // Asks for a sync of the provider authority on the account AppUtils finds, with these
        // extras passed to the sync as given.
        ContentResolver.requestSync(account, "com.telrivan.marchantetienda.provider", extras);
    }


}
