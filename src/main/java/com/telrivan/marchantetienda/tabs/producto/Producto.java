package com.telrivan.marchantetienda.tabs.producto;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tabs.CatalogosContainerFragment;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.RecyclerItemTouchListener;

import java.util.List;
import java.util.Locale;

/**
 * Lists the articles of one catalogo, chosen by the "idCatalogo" argument.
 */
public class Producto extends android.support.v4.app.Fragment implements ProductoView {

    @BindView(R.id.rvProducto) RecyclerView recyclerView;
    RVProducto adapter;
    ProductoPresenter presenter;

    /**
     * Returns 0 when the argument is missing.
     */
    private int getIdCatalogo() {return getArguments().getInt("idCatalogo", 0);}

    @SuppressWarnings("NullableProblems")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rvproductos, container,false);
        ButterKnife.bind(this, v);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A tap and a long press do the same thing: both select the item, which posts a
        // CatalogoPrincipalEvent with that position.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new AppUtils.ItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                presenter.selectItem(position);
            }

            @Override
            public final void onItemLongClick(int position) {
                presenter.selectItem(position);
            }
        }));
        return v;
    }

    @Override
    public final void onAttach(Context context){
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.setHasStableIds(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.view = this;
        presenter.eventBus = ((Aplicacion) presenter.view.getContext().getApplicationContext()).getBusHolder();
        // A new subscription group is created each time the view is created, and onPause() calls
        // its clear().
        presenter.subscriptions = new io.reactivex.disposables.CompositeDisposable();
        // Keeps the selected index in sync with the items chosen elsewhere
        presenter.subscriptions.add(presenter.eventBus.bus.subscribe(new ProductoIdListener(presenter)));
    }

    @Override
    public final void showItems(List<ProductoDataModel> items) {
        // A null list leaves the adapter empty.
        if (items != null) {
            adapter.items.clear();
            adapter.items.addAll(items);
        } else {
            adapter.items.clear();
        }
        // The list is changed first, then message 0 goes to the adapter's handler, whose
        // handleMessage ignores the message contents.
        adapter.handler.sendEmptyMessage(0);
    }

    @Override
    public final void scrollToItem(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public final void openItem(int position) {
        int idCatalogo = getIdCatalogo();
        presenter.eventBus.post(new CatalogosContainerFragment.CatalogoPrincipalEvent(position, idCatalogo));
    }

    @Override
    public final Context getContext() {
        return getActivity();
    }

    @Override
    public final void onResume() {
        super.onResume();
        int idCatalogo = getIdCatalogo();
        // Locale.US formats the id with ASCII digits whatever the device locale. For example, 12
        // always becomes "12".
        String selection = "idcatalogo=" + String.format(Locale.US, "%d", idCatalogo);
        // The query starts only while no subscription exists, so repeated onResume() calls do not
        // open a second one. onPause() sets it back to null.
        if (presenter.subscription == null) {
            presenter.briteResolver = new com.squareup.sqlbrite2.SqlBrite.Builder().build().wrapContentProvider(presenter.resolver, io.reactivex.schedulers.Schedulers.io());
            presenter.subscription = presenter.briteResolver.createQuery(MarchanteProvider.articuloqUri, null, selection, null, "_id ASC", false)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProductoCursorListener(presenter));
        }
        // Runs on every onResume() with selectedIndex, which ProductoIdListener updates from the
        // bus.
        presenter.view.scrollToItem(presenter.selectedIndex);
    }

    @Override
    public final void onPause() {
        // Assumes onResume() ran first, so subscription is non-null here.
        presenter.subscription.dispose();
        presenter.subscription = null;
        presenter.subscriptions.clear();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Clears the presenter's references. view and eventBus are set again in
        // onViewCreated(View, Bundle), and briteResolver in onResume().
        presenter.view = null;
        presenter.resolver = null;
        presenter.briteResolver = null;
        presenter.eventBus = null;
        super.onDestroy();
    }

}
