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
public class Producto extends android.support.v4.b.i implements ProductoView {

    @BindView(R.id.rvProducto) RecyclerView recyclerView;
    RVProducto adapter;
    ProductoPresenter presenter;

    /**
     * Returns 0 when the argument is missing.
     */
    private int getIdCatalogo() {return p_2.getInt("idCatalogo", 0);}

    @SuppressWarnings("NullableProblems")
    @Override
    public final View a(LayoutInflater inflater, ViewGroup p) {
        View v = inflater.inflate(R.layout.rvproductos, p,false);
        ButterKnife.a(this, v);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(h());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A tap and a long press do the same thing: both select the item, which posts an
        // ItemSelectedEvent with that position.
        recyclerView.a(new RecyclerItemTouchListener(h(), recyclerView, new AppUtils.ItemClickListener() {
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
    public final void a(Context context){
        a.a.a.a_2.a(this);
        super.a(context);
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        adapter.a(true);
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        ProductoPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.settings = ((Aplicacion) presenter.view.getContext().getApplicationContext()).getBusHolder();
        // A new subscription group is created each time the view is created, and r() calls its
        // b().
        presenter.subscriptions = new b.a.b.a_2();
        // Keeps the selected index in sync with the items chosen elsewhere
        presenter.subscriptions.a(presenter.settings.bus.a(new ProductoIdListener(presenter)));
    }

    @Override
    public final void showItems(List<ProductoDataModel> items) {
        RVProducto adapter = this.adapter;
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
    public final void removeItem(int position) {
        recyclerView.a(position);
    }

    @Override
    public final void updateItem(int position) {
        ProductoPresenter presenter = this.presenter;
        int idCatalogo = getIdCatalogo();
        presenter.settings.post(new CatalogosContainerFragment.ItemSelectedEvent(position, idCatalogo));
    }

    @Override
    public final Context getContext() {
        return h();
    }

    @Override
    public final void q() {
        super.q();
        ProductoPresenter presenter = this.presenter;
        int idCatalogo = getIdCatalogo();
        // Locale.US formats the id with ASCII digits whatever the device locale. For example, 12
        // always becomes "12".
        String selection = "idcatalogo=" + String.format(Locale.US, "%d", idCatalogo);
        // The query starts only while no subscription exists, so repeated q() calls do not open a
        // second one. r() sets it back to null.
        if (presenter.subscription == null) {
            presenter.loaderManager = new com.c.a.c.a_2().a().a(presenter.resolver, b.a.h.a_2.a());
            presenter.subscription = presenter.loaderManager.a(MarchanteProvider.articuloqUri, null, selection, "id ASC")
                    .a(new ProductoCursorListener(presenter));
        }
        // Runs on every q() with selectedIndex, which ProductoIdListener updates from the bus.
        presenter.view.removeItem(presenter.selectedIndex);
    }

    @Override
    public final void r() {
        ProductoPresenter presenter = this.presenter;
        // Assumes q() ran first, so subscription is non-null here.
        presenter.subscription.a();
        presenter.subscription = null;
        presenter.subscriptions.b();
        super.r();
    }

    @Override
    public final void s() {
        ProductoPresenter presenter = this.presenter;
        // Clears the presenter's references. view and settings are set again in a(View, Bundle),
        // and loaderManager in q().
        presenter.view = null;
        presenter.resolver = null;
        presenter.loaderManager = null;
        presenter.settings = null;
        super.s();
    }

}
