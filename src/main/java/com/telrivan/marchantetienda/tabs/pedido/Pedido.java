package com.telrivan.marchantetienda.tabs.pedido;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tabs.DetalleXPedidoEvent;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.PullPedidoService;
import com.telrivan.marchantetienda.tools.RecyclerItemTouchListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base list of pedidos. Subclasses must set presenter and adapter before the view is built, since
 * the view and lifecycle methods use both directly.
 */
public abstract class Pedido extends android.support.v4.b.i implements
        android.support.v4.widget.SwipeRefreshLayout.b_2, PedidoView{

    protected PedidoAdapter adapter;
    protected PedidoPresenter presenter;

    public Pedido() {
    }

    @BindView
    SwipeRefreshLayout swiperefresh;
    @BindView
    SwipeRefreshLayout swiperefresh_empty;
    @BindView
    RecyclerView recyclerView;

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        // The three bound fields are null until ButterKnife runs, so they are only usable after
        // this call.
        View view = inflater.inflate(R.layout.rvpedidos, container, false);
        ButterKnife.a(this, view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(h()));
        recyclerView.a(new RecyclerItemTouchListener(h(),recyclerView,
                new AppUtils.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A tap and a long press both open the same pedido.
                        presenter.openPedido(position);
                    }
                    @Override
                    public void onItemLongClick(int position) {
                        presenter.openPedido(position);
                    }
                }));
        return view;
    }

    @Override
    public final void a() {
        // An unset store id falls back to 0. That same value goes to the pull and to the
        // promotions sync.
        int ntienda = presenter.prefs.getInt("ntienda",0);
        presenter.view.pullPedido(ntienda);
        // Locale.US fixes the month abbreviations, so a date written here can be parsed back on a
        // device with any locale.
        SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        String today = format.format(new Date());
        String syncatdate = presenter.prefs.getString("syncatprom","");
        // No stored sync date means promotions have never been synced, so sync now.
        if(syncatdate.equals(""))
            presenter.syncPromotions(today, ntienda);
        else{
            Calendar cont = Calendar.getInstance();
            try{
                cont.setTime(format.parse(syncatdate));
                // The parsed date is midnight of the stored day. A sync stored on day 1 becomes
                // due once now passes midnight of day 6.
                cont.add(Calendar.DAY_OF_MONTH,5);
                Date sixdayslater = new Date(cont.getTimeInMillis());
                if(new Date().compareTo(sixdayslater) > 0)
                    presenter.syncPromotions(today, ntienda);
            } catch (ParseException e) {
                // an unparseable stored date skips the promotions sync
            }
        }
    }

    @Override
    public final void a(View view, Bundle var2) {
        super.a(view, var2);
        // The presenter calls back into this view until s() clears it again.
        presenter.view = this;
    }

    //View Interface

    @Override
    public final void showPedidos(List<PedidoDataModel> _data) {
        // A null list empties the adapter instead of keeping old rows.
        if (_data != null) {
            adapter.items.clear();
            adapter.items.addAll(_data);
        } else {
            adapter.items.clear();
        }
        adapter.handler.sendEmptyMessage(0);
    }

    @Override
    public final void hideRefreshing() {
        // Both layouts are stopped because either one may be the one currently refreshing.
        swiperefresh.setRefreshing(false);
        swiperefresh_empty.setRefreshing(false);
    }

    @Override
    public final void c(Bundle var1) {
        super.c(var1);
        swiperefresh.setOnRefreshListener(this);
        swiperefresh_empty.setOnRefreshListener(this);
    }

    @Override
    public final void onPedidoSelected(int position){
        // The position must index adapter.items, which is replaced wholesale on every showPedidos.
        PedidoDataModel item = adapter.items.get(position);
        String pago = item.pago;
        // An empty pago is posted as the empty string. Otherwise the nested response id replaces
        // the stored JSON.
        if (!pago.equals("")) {
            try {
                pago = new JSONObject(pago).getJSONObject("response").getString("id");
            } catch (JSONException e) {
                // payment data without a response id is passed on as stored
            }
        }
        presenter.bus.post(new DetalleXPedidoEvent(item.idServer, item.monto, item.ultimoEstatus,
                item.tipo, pago, item.verificacion));
    }

    @Override
    public final void pullPedido(int puestoId) {
        Intent i = new Intent(h(),PullPedidoService.class);
        i.putExtra("npuesto",puestoId);
        i.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0);
        h().startService(i);
    }

    /**
     * Bundle key for the client id. 0 means all pedidos.
     */
    protected static String cidPedidoKey = "cidpedido";

    @Override
    public final void q() {
        super.q();
        int cId = p_2.getInt(cidPedidoKey, 0);
        // Only one query subscription per presenter. The null reset in r() lets the next q()
        // subscribe again.
        if(presenter.queryDisposable == null) {
            String filter;
            // Locale.US keeps the digits ASCII inside the SQL filter.
            if(cId != 0)// for PedidoClienteFragment
                filter = "idcliente=" + String.format(Locale.US,"%d",cId);
            else // for PedidoTodosFragment
                filter = null;

            presenter.briteDb = new com.c.a.c.a_2().a().a(presenter.contentResolver, b.a.h.a_2.a());

            presenter.queryDisposable = presenter.briteDb.a(MarchanteProvider.pedidoViewUri,
                    null,filter,"fecha DESC, estatus ASC")
                    .a(new PedidoCursorSubscriber(presenter));
        }
        // Same guard for the bus subscription that stops the refresh spinners.
        if(presenter.disposables == null){
            presenter.disposables = new b.a.b.a_2();
            presenter.disposables.a(presenter.bus.bus.a(b.a.a.b.a_2.a())
                    .a(new PullDoneSubscriber(presenter)));
        }
    }

    // Subscription and presenter actions
    @Override
    public final void r() {
        // Both subscriptions are disposed and nulled here so that q() recreates them rather than
        // skipping.
        presenter.queryDisposable.a();
        presenter.queryDisposable = null;
        presenter.disposables.b();
        presenter.disposables = null;
        super.r();
    }

    @Override
    public final void s() {
        // Clears the back reference set in a(View, Bundle). Subscribers must not reach
        // presenter.view after this.
        presenter.view = null;
        presenter.briteDb = null;
        super.s();
    }
}
