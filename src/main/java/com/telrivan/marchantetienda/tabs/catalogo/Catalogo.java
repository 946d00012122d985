/*
 * Shows catalogs as a two-column grid that a SqlBrite content provider query keeps current, and
 * posts CatalogoProductoEvent when a cell is tapped. The fragment, the bus and cursor listeners
 * and SaveDateTask share state through CatalogoPresenter's package-private fields. onResume()
 * attaches the view, rebuilds the bus subscription and the query, and may start the image service;
 * onPause() and onDestroy() tear that down. Pull-to-refresh runs SaveDateTask off the main thread,
 * and CatalogoRefreshListener stops the spinner when that task posts ShowLoadingEvent.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tabs.CatalogosContainerFragment;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.LoadLocalImages;
import com.telrivan.marchantetienda.tools.RecyclerItemTouchListener;

import java.util.List;

public class Catalogo extends android.support.v4.app.Fragment implements SwipeRefreshLayout.OnRefreshListener , CatalogoView {

    /**
     * presenter, context and adapter are filled by injection in onAttach(), before any later
     * lifecycle method reads them.
     */
    CatalogoPresenter presenter;
    Context context;
    RVCatalogo adapter;

    @BindView(R.id.rvCatalogo)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_catalogo)
    SwipeRefreshLayout swiperefresh;

    @Override
    public final Boolean isRefreshNeeded()
    {
        // True after ImageLoadConsumer finds a cell with no locally stored image.
        return adapter.needsRefresh;
    }

    @Override
    public final void clearRefreshNeeded()
    {
        adapter.needsRefresh = false;
    }

    /**
     * Marks the presenter ready on every layout pass. The image-service check in onResume() is
     * skipped until this has fired at least once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver
            .OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            presenter.layoutReady = true;
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rvcatalogos, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setAdapter(adapter);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tap and long tap act the same: both post the tapped row's idCatalogo, not its row id.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView,
                new AppUtils.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        presenter.eventBus.post(new CatalogosContainerFragment.CatalogoProductoEvent(
                                adapter.items.get(position).idCatalogo()));
                    }

                    @Override
                    public void onItemLongClick(int position) {
                        presenter.eventBus.post(new CatalogosContainerFragment.CatalogoProductoEvent(
                                adapter.items.get(position).idCatalogo()));
                    }
                }));
        // Removed again in onPause().
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return rootView;
    }

    @Override
    public final void onRefresh() {
        // Hands SaveDateTask to an io() worker instead of running it here. The task reads
        // presenter.view, so it needs that field set.
        io.reactivex.schedulers.Schedulers.io().createWorker().schedule(new SaveDateTask(presenter));
    }

    @Override
    public final void onAttach(Context context) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stable ids must be set before onCreateView() attaches the adapter, because
        // RecyclerView.Adapter throws IllegalStateException once it has observers. getItemId()
        // supplies the ids.
        adapter.setHasStableIds(true);
    }

    @Override
    public final void showCatalogos(List<AutoValue_CatalogoDataModel> catalogos) {
        // A null list, which CatalogoCursorListener sends when there is no cursor or no row,
        // empties the grid.
        if (catalogos != null) {
            adapter.items.clear();
            adapter.items.addAll(catalogos);
        } else {
            adapter.items.clear();
        }
        // The redraw goes through uiHandler, whose handleMessage() calls notifyDataSetChanged() on
        // the thread of the handler's Looper.
        adapter.uiHandler.sendEmptyMessage(0);
    }

    @Override
    public final void hideRefreshing() {
        swiperefresh.setRefreshing(false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because swiperefresh is bound only once onCreateView() has run.
        swiperefresh.setOnRefreshListener(this);
    }

    @Override
    public final Context getAppContext() {
        return context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set first, because the query listener, the bus listener and the refresh check below all
        // read presenter.view.
        presenter.view = this;
        // Old bus subscriptions are dropped before new ones are added, so repeated onResume() calls
        // leave exactly one CatalogoRefreshListener.
        presenter.unsubscribe();
        presenter.disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter.disposables.add(presenter.eventBus.bus.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CatalogoRefreshListener(presenter)));

        // Re-run the query for the catalogos that are not marked as deleted
        presenter.unsubscribeDisposable();
        // unsubscribeDisposable always leaves queryDisposable null, so every onResume() builds a
        // new resolver and a new query.
        if (presenter.queryDisposable == null) {
            // A new SqlBrite wrapper on each resume, running its queries on the io() scheduler.
            presenter.briteResolver = new com.squareup.sqlbrite2.SqlBrite.Builder().build().wrapContentProvider(presenter.contentResolver, io.reactivex.schedulers.Schedulers.io());
            // SqlBrite emits once on subscribe and again on each change notified for catalogoUri.
            // Each emission reaches CatalogoCursorListener on the main thread.
            presenter.queryDisposable = presenter.briteResolver
                    .createQuery(MarchanteProvider.catalogoUri, null, "estatus <> 'D'", null, null, false)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CatalogoCursorListener(presenter));
        }
        // Runs only after a first layout pass and only when some cell lacked a local image. The
        // flag is cleared first, so each request triggers a single check.
        if (presenter.layoutReady && presenter.view.isRefreshNeeded()) {
            presenter.view.clearRefreshNeeded();
            Context appContext = presenter.view.getAppContext().getApplicationContext();
            ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            boolean executing = false;
            // Scans the running services by class name, and LoadLocalImages is started only when
            // none of them matches.
            for (ActivityManager.RunningServiceInfo service :
                    manager.getRunningServices(Integer.MAX_VALUE))
                if (LoadLocalImages.class.getName().equals(service.service.getClassName())) {
                    executing = true;
                    break;
                }
            if (!executing) {
                appContext.startService(new Intent(appContext, LoadLocalImages.class));
            }
        }
    }

    @Override
    public final void onPause() {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Listeners that check presenter.view for null stop touching this fragment after onPause().
        presenter.view = null;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Both subscriptions end before the presenter's view and bus fields are nulled, so its
        // listeners see presenter.view as null from then on.
        adapter.disposables.clear();
        presenter.briteResolver = null;
        presenter.contentResolver = null;
        presenter.unsubscribe();
        presenter.unsubscribeDisposable();
        presenter.view = null;
        presenter.eventBus = null;
        super.onDestroy();
    }
}
