package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.util.List;
import java.util.Locale;

/**
 * Fragment con un listado de items correspondientes a un pedido seleccionado
 */

public class DetalleItem extends android.support.v4.app.Fragment implements DetalleItemView {

    /** Presenter */
    DetalleItemPresenter presenter;

    /** Adapter */
    DetalleItemAdapter adapter;

    /** Views */
    @BindView(R.id.tvMontoDetalleItems)
    TextView tvMonto;
    @BindView(R.id.rvDetalle)
    RecyclerView recyclerView;

    /**
     * newInstance con bundle de datos (id del pedido y su estatus)
     * @param orderid Id del pedido seleccionado
     * @param orderstatus Estatus del pedido seleccionado
     * @return instance of {@link DetalleItem}
     */
    public static DetalleItem newInstance(int orderid, String orderstatus){
        // The "pedidoid" key must match the one getPedidoId reads.
        Bundle args = new Bundle();
        args.putInt("pedidoid", orderid);
        args.putString("spedido", orderstatus);

        DetalleItem fragment = new DetalleItem();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Obtiene el id del pedido desde los argumentos del fragment
     * @return id del pedido
     */
    private int getPedidoId(){
        // Returns 0 when the fragment was created without a "pedidoid" argument.
        return getArguments().getInt("pedidoid", 0);
    }

    /**
     * Infla la vista con la lista de items
     * @param inflater layout inflater
     * @param container root layout
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached by the framework.
        View view = inflater.inflate(R.layout.rvdetalle, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Consumers reach the fragment only through presenter.view, so it must be set before
        // results are delivered. onDestroy() clears it again.
        presenter.view = this;
    }

    @Override
    public final void showMonto(String monto) {
        tvMonto.setText(monto);
    }

    @Override
    public final void showItems(List<DetalleItemModel> items) {

        // data
        // The refresh is sent through the adapter's Handler, so it runs on the looper thread that
        // built the adapter.
        DetalleItemAdapter.RefreshHandler handler = adapter.refreshHandler;

        // Both null and a list replace the adapter's contents. The items are copied into the
        // adapter's own list.
        if(items != null) {
            adapter.items.clear();
            adapter.items.addAll(items);
        } else {
            adapter.items.clear();
        }

        handler.sendEmptyMessage(0); // show list
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // carga inicial
        int orderid = getPedidoId();

        // Loads the order total with MontoLoader and hands the Float to MontoConsumer,
        // which writes the formatted amount.
        Observable.fromCallable(new MontoLoader(presenter, orderid))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MontoConsumer(presenter));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // listener de operacion sobre la DB
        int orderid = getPedidoId();

        // clausula
        String selection = "idpedido = " + String.format(Locale.US,"%d", orderid);

        // Subscribes only once per start. onPause() nulls the subscription, so the next onResume()
        // subscribes again. Rows come ordered by id ascending.
        if(presenter.subscription == null) {
            presenter.database = new com.squareup.sqlbrite2.SqlBrite.Builder().build().wrapContentProvider(presenter.contentResolver, io.reactivex.schedulers.Schedulers.io());

            // subscription
            presenter.subscription = presenter.database.createQuery(MarchanteProvider.detalleViewUri, null, selection, null, "id ASC", false)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DetalleItemsCursorConsumer(presenter));
        }
    }

    @Override
    public final void onPause() {
        // limpiar listener de main operacion DB
        // Requires the subscription made in onResume(); a second call without onResume() in between
        // throws NullPointerException.
        presenter.subscription.dispose();
        presenter.subscription = null;

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // limpiar presenter
        // Drops the presenter's references once the view is gone.
        presenter.database = null;
        presenter.view = null;

        super.onDestroy();
    }
}
