package com.telrivan.marchantetienda.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainPresenter;
import com.telrivan.marchantetienda.tabs.catalogo.Catalogo;
import com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment;
import com.telrivan.marchantetienda.tabs.producto.Producto;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter;
import com.telrivan.marchantetienda.tools.BusHolder;

public class CatalogosContainerFragment extends TransitionFragment implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {

    BusHolder eventBus;
    private io.reactivex.disposables.CompositeDisposable pauseSubscriptions;
    private io.reactivex.disposables.CompositeDisposable createSubscriptions;
    private int stackDepth;

    public CatalogosContainerFragment() {
        //requires a public empty constructor
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate our layout resources
        final View view = inflater.inflate(R.layout.container_catalogos, container, false);

        // A root Catalogo is added only when no child with any of the three tags exists. This way,
        // recreating this view does not stack a second root over restored children.
        if (getChildFragmentManager().findFragmentByTag("catalogosfrag") == null && getChildFragmentManager().findFragmentByTag("prodxcatalogo") == null && getChildFragmentManager().findFragmentByTag("principalxcatalogo") == null) {
            FrameLayout fl = (FrameLayout) view.findViewById(R.id.flContainerCatalogos);
            Catalogo catalogoFragment = new Catalogo();
            replaceFragment(fl.getId(), catalogoFragment, getChildFragmentManager(), "catalogosfrag", false, null);
            // stackDepth counts fragments pushed above the root. Each push below adds one, and
            // each TabOneVisibleEvent pop removes one.
            stackDepth = 0;
        }
        return view;
    }

    @Override
    public final void onBackStackChanged() {
        // We are notified that the back-stack of our child fragmentManager
        // has changed. We should synchronize navigation state.
        navigateBack();
    }



    @Override
    public final void onAttach(Context context) {
        // eventBus must be set before onCreate(Bundle) reads eventBus.bus. CatalogosMembersInjector
        // is what assigns that field.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created fragment gets its pushed screens back with the child back stack.
        stackDepth = getChildFragmentManager().getBackStackEntryCount();
        // Register as back-stack listener for our child fragment manager.
        getChildFragmentManager().addOnBackStackChangedListener(this);

        createSubscriptions = new io.reactivex.disposables.CompositeDisposable();
        // This subscription lives until onDestroy(), unlike the one made in onResume(), which is
        // dropped in onPause().
        createSubscriptions.add(eventBus.bus.subscribe(new CatalogosBusListener(this)));
    }

    public final void navigateBack() {
        // Called from onBackStackChanged() and CatalogosBusListener. A non-zero child back stack
        // count posts PopBackEvent; zero posts ShowPedidosRootEvent.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            eventBus.post(new PedidosTabFragment.PopBackEvent());
        } else {
            eventBus.post(new PedidosTabFragment.ShowPedidosRootEvent());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Subscribe to bus events
        pauseSubscriptions = new io.reactivex.disposables.CompositeDisposable();
        pauseSubscriptions.add(eventBus.bus.subscribe(event -> {
            if (event instanceof TiendaTabsPresenter.TabOneVisibleEvent) {
                if (stackDepth > 0) {
                    getChildFragmentManager().popBackStack();
                    stackDepth--;
                } else {
                    // Our stack is empty, so the main presenter handles this event.
                    eventBus.post(new MainPresenter.FinishEvent());
                }
            }
            else if (event instanceof CatalogoProductoEvent) {
                int idcatalogo = ((CatalogoProductoEvent) event).catalogoId;

                Bundle bundle = new Bundle();
                bundle.putInt("idCatalogo", idcatalogo);
                Fragment productoxcatalogoFragment = new Producto();
                productoxcatalogoFragment.setArguments(bundle);
                // The tags "prodxcatalogo" and "principalxcatalogo" must stay in the check in
                // onCreateView(LayoutInflater, ViewGroup), or a restored child would get a root
                // added over it.
                replaceFragment(R.id.flContainerCatalogos, productoxcatalogoFragment, getChildFragmentManager(), "prodxcatalogo", true ,null);
                stackDepth++;
            }
            else if (event instanceof CatalogoPrincipalEvent) {

                replaceFragment(R.id.flContainerCatalogos, PrincipalesFragment.newInstance(
                        ((CatalogoPrincipalEvent) event).item, ((CatalogoPrincipalEvent) event).idSet),
                        getChildFragmentManager(),
                        "principalxcatalogo", true, null);
                stackDepth++;
            }
        }));
    }

    @Override
    public final void onPause() {
        // Unsubscribe from bus events
        pauseSubscriptions.clear();
        // Cleared so that the next onResume() always builds a new holder.
        pauseSubscriptions = null;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Mirrors the addOnBackStackChangedListener(this) registration made in onCreate(Bundle).
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        createSubscriptions.clear();
        createSubscriptions = null;
        super.onDestroy();
    }

    public final static class CatalogoProductoEvent {

        int catalogoId;

        public CatalogoProductoEvent(int catalogoId){
            this.catalogoId = catalogoId;
        }
    }

    public final static class CatalogoPrincipalEvent {

        int item;
        int idSet;
        int tipo = 1;

        public CatalogoPrincipalEvent(int item, int idSet){
            this.item = item;
            this.idSet = idSet;
        }
    }



}
