/*
 * Base fragment that shows a list of pedidos read from the content provider, refreshes it on a
 * pull gesture and sends the selected pedido out on an event bus. The two shown subclasses set
 * presenter and adapter in onCreate. Then onCreateView attaches the adapter and onViewCreated
 * makes this fragment the presenter's view. Each onResume subscribes a sqlbrite query, filtered by
 * idcliente when the arguments hold a non-zero id, plus a bus subscription, and onPause disposes
 * both. Query rows reach showPedidos through PedidoCursorSubscriber, and a
 * PullPedidoService.ShowLoadingEvent reaches hideRefreshing through PullDoneSubscriber.
 */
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
import com.telrivan.marchantetienda.tabs.PedidosTabFragment.DetalleXPedidoEvent;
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
 * The lifecycle methods are final, so subclasses take part only by filling the presenter and
 * adapter fields.
 */
public abstract class Pedido extends android.support.v4.app.Fragment implements
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener, PedidoView{

    /**
     * Must be set before onCreateView, which attaches it to the RecyclerView; showPedidos rewrites
     * its items list in place.
     */
    protected PedidoAdapter adapter;
    /**
     * Shared with the two subscribers built in onResume; must be non-null before onViewCreated,
     * which writes presenter.view.
     */
    protected PedidoPresenter presenter;

    public Pedido() {
    }

    /**
     * Both refresh layouts get this fragment as listener, so a pull on either one runs onRefresh,
     * and hideRefreshing stops both.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.swipe_container_empty)
    SwipeRefreshLayout swiperefresh_empty;
    @BindView(R.id.rvPedido)
    RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rvpedidos, container, false);
        ButterKnife.bind(this, view);
        // The adapter is attached here, before onResume subscribes, so the first showPedidos
        // already fills the list on screen.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tap and long press do the same thing: presenter.openPedido calls back onPedidoSelected
        // with the tapped position.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(),recyclerView,
                new AppUtils.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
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
    public final void onRefresh() {
        // Falls back to 0 when no store id was saved, and that 0 is passed on to both the pull and
        // the sync.
        int ntienda = presenter.prefs.getInt("ntienda",0);
        // The pull starts on every refresh, whatever the promotions check below decides.
        presenter.view.pullPedido(ntienda);
        // Locale.US keeps the month abbreviation in English, so a date saved by syncPromotions
        // with this pattern parses back here.
        SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        String today = format.format(new Date());
        String syncatdate = presenter.prefs.getString("syncatprom","");
        // No stored date means promotions were never synced, so the sync is requested at once.
        if(syncatdate.equals(""))
            presenter.syncPromotions(today, ntienda);
        else{
            Calendar cont = Calendar.getInstance();
            try{
                cont.setTime(format.parse(syncatdate));
                // parse gives midnight of the stored day D; adding 5 days gives midnight of D+5,
                // so a refresh at any moment after that midnight requests a new sync.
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter calls back into this view until onDestroy() clears it again.
        presenter.view = this;
    }

    //View Interface

    @Override
    public final void showPedidos(List<PedidoDataModel> pedidos) {
        // A null list, which the cursor subscriber sends for a null or empty cursor, leaves the
        // list empty.
        if (pedidos != null) {
            adapter.items.clear();
            adapter.items.addAll(pedidos);
        } else {
            adapter.items.clear();
        }
        // The change is signalled by sending message 0 to the adapter's handler rather than by a
        // direct notify call.
        adapter.handler.sendEmptyMessage(0);
    }

    @Override
    public final void hideRefreshing() {
        // Both layouts are stopped because the refresh may have begun from either one.
        swiperefresh.setRefreshing(false);
        swiperefresh_empty.setRefreshing(false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners are set here, after onCreateView has bound both layouts.
        swiperefresh.setOnRefreshListener(this);
        swiperefresh_empty.setOnRefreshListener(this);
    }

    @Override
    public final void onPedidoSelected(int position){
        // position must be a valid index into the current items, or get throws.
        PedidoDataModel item = adapter.items.get(position);
        String pago = item.pago;
        // A non-empty pago is parsed as JSON and replaced by response.id, e.g.
        // {"response":{"id":"abc"}} becomes "abc".
        if (!pago.equals("")) {
            try {
                pago = new JSONObject(pago).getJSONObject("response").getString("id");
            } catch (JSONException e) {
                // payment data without a response id is passed on as stored
            }
        }
        // The detail leaves as a bus event carrying the server id, not the local _id.
        presenter.bus.post(new DetalleXPedidoEvent(item.idServer, item.monto, item.ultimoEstatus,
                item.tipo, pago, item.verificacion));
    }

    @Override
    public final void pullPedido(int puestoId) {
        // The store id travels as extra npuesto, and the BOOLEAN-named extra is set to the int 0.
        Intent i = new Intent(getActivity(),PullPedidoService.class);
        i.putExtra("npuesto",puestoId);
        i.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0);
        getActivity().startService(i);
    }

    /**
     * Argument key written by both factories' newInstance and read back in onResume.
     */
    protected static String cidPedidoKey = "cidpedido";

    @Override
    public final void onResume() {
        super.onResume();
        // getArguments() must not be null, which holds for fragments made by either factory; a
        // missing key reads as 0 and lists all pedidos.
        int cId = getArguments().getInt(cidPedidoKey, 0);
        // Only one query subscription per presenter. The null reset in onPause() lets the next
        // onResume() subscribe again.
        if(presenter.queryDisposable == null) {
            String filter;
            // For example, cId 12 gives the selection idcliente=12; Locale.US keeps the digits
            // ASCII.
            if(cId != 0)// for PedidoClienteFragment
                filter = "idcliente=" + String.format(Locale.US,"%d",cId);
            else // for PedidoTodosFragment
                filter = null;

            // A new BriteContentResolver is built for each subscription, and queries run on the io
            // scheduler.
            presenter.briteDb = new com.squareup.sqlbrite2.SqlBrite.Builder().build().wrapContentProvider(presenter.contentResolver, io.reactivex.schedulers.Schedulers.io());

            // Rows come newest fecha first, then by estatus ascending, and reach the subscriber on
            // the main thread because it updates views; false means changes under child uris do
            // not rerun the query.
            presenter.queryDisposable = presenter.briteDb.createQuery(MarchanteProvider.pedidoViewUri,
                    null,filter,null,"fecha DESC, estatus ASC",false)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PedidoCursorSubscriber(presenter));
        }
        // Delivered on the main thread because PullDoneSubscriber calls hideRefreshing.
        if(presenter.disposables == null){
            presenter.disposables = new io.reactivex.disposables.CompositeDisposable();
            presenter.disposables.add(presenter.bus.bus.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PullDoneSubscriber(presenter)));
        }
    }

    // Subscription and presenter actions
    @Override
    public final void onPause() {
        // Both subscriptions are disposed and nulled here so that onResume() recreates them rather
        // than skipping.
        presenter.queryDisposable.dispose();
        presenter.queryDisposable = null;
        // clear() disposes the bus subscription, and dropping the container makes onResume build a
        // new one.
        presenter.disposables.clear();
        presenter.disposables = null;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Clears the back reference set in onViewCreated(View, Bundle). Subscribers must not reach
        // presenter.view after this.
        presenter.view = null;
        // Dropped so the next onResume builds a fresh resolver together with its query.
        presenter.briteDb = null;
        super.onDestroy();
    }
}
