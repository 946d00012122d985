package com.telrivan.marchantetienda.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainPresenter;
import com.telrivan.marchantetienda.tabs.cliente.Cliente;
import com.telrivan.marchantetienda.tabs.detalle.Detalle;
import com.telrivan.marchantetienda.tabs.detalle_item.DetalleItem;
import com.telrivan.marchantetienda.tabs.pedido.PedidoClienteFragment;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter;
import com.telrivan.marchantetienda.tools.BusHolder;

public class ClientesContainerFragment extends TransitionFragment implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {

    BusHolder eventBus;
    private io.reactivex.disposables.CompositeDisposable pauseSubscriptions;
    private io.reactivex.disposables.CompositeDisposable createSubscriptions;
    private int stackDepth;

    public ClientesContainerFragment() {
        //requires a public empty constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate our layout resources
        final View view = inflater.inflate(R.layout.container_clientes, container, false);

        // The root Cliente is added only when none of the seven child tags is present, so a
        // recreated view keeps its restored children. Any new tag pushed in onResume() must join
        // this list.
        if (getChildFragmentManager().findFragmentByTag("clientesfrag") == null &&
                getChildFragmentManager().findFragmentByTag("clientedetallefrag") == null &&
                getChildFragmentManager().findFragmentByTag("pedidoxcliente") == null &&
                getChildFragmentManager().findFragmentByTag("detallexpedido") == null &&
                getChildFragmentManager().findFragmentByTag("detalleitemxpedido") == null &&
                getChildFragmentManager().findFragmentByTag("informacionfiscal") == null &&
                getChildFragmentManager().findFragmentByTag("direccionpedido") == null) {
            FrameLayout fl = (FrameLayout) view.findViewById(R.id.flContainerClientes);
            Cliente clientesFragment = new Cliente();
            replaceFragment(fl.getId(), clientesFragment, getChildFragmentManager(), "clientesfrag", false,null);
            // stackDepth counts pushes above the root. Each branch below adds one, and each
            // TabTwoVisibleEvent pop removes one.
            stackDepth=0;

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
        // eventBus must be set before onCreate(Bundle) reads eventBus.bus. ClientesMembersInjector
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
        // Lives until onDestroy(), while the subscription made in onResume() is dropped in
        // onPause().
        createSubscriptions.add(eventBus.bus.subscribe(new ClientesBusListener(this)));
    }

    public final void navigateBack() {
        // Called from onBackStackChanged() and ClientesBusListener. A non-zero child back stack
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
            if (event instanceof ClienteDetalleEvent) {
                // ClienteDetalleEvent carries the fields ClienteDetalle stores in its arguments.
                // clienteId becomes "cid", which ClienteDetalleClickListener reads later.
                replaceFragment(R.id.flContainerClientes, ClienteDetalle.newInstance( ((ClienteDetalleEvent) event).nombre,
                        ((ClienteDetalleEvent) event).email, ((ClienteDetalleEvent) event).telefono, ((ClienteDetalleEvent) event).clienteId),
                        getChildFragmentManager(), "clientedetallefrag", true, null);
                stackDepth++;

            }
            else if (event instanceof ClientePedidosEvent) {
                replaceFragment(R.id.flContainerClientes, PedidoClienteFragment.newInstance( ((ClientePedidosEvent) event).clienteId),
                        getChildFragmentManager(), "pedidoxcliente", true, null);
                stackDepth++;

            }
            else if (event instanceof PedidosTabFragment.DetalleXPedidoEvent) {
                replaceFragment(R.id.flContainerClientes, Detalle.newInstance(((PedidosTabFragment.DetalleXPedidoEvent) event).id,
                        ((PedidosTabFragment.DetalleXPedidoEvent) event).price,
                        ((PedidosTabFragment.DetalleXPedidoEvent) event).name,
                        ((PedidosTabFragment.DetalleXPedidoEvent) event).quantity,
                        ((PedidosTabFragment.DetalleXPedidoEvent) event).status,
                        ((PedidosTabFragment.DetalleXPedidoEvent) event).orderId),
                        getChildFragmentManager(), "detallexpedido", true, null);
                stackDepth++;

            }
            else if (event instanceof PedidosTabFragment.DetalleItemEvent) {
                replaceFragment(R.id.flContainerClientes, DetalleItem.newInstance(
                        ((PedidosTabFragment.DetalleItemEvent) event).itemId, ((PedidosTabFragment.DetalleItemEvent) event).itemName),
                        getChildFragmentManager(),
                        "detalleitemxpedido", true, null);
                stackDepth++;
            }
            else if (event instanceof PedidosTabFragment.InformacionFiscalEvent) {
                // pedidoId is passed as InformacionFiscal's pedidoid, which that fragment queries
                // as idpedido.
                replaceFragment(R.id.flContainerClientes, InformacionFiscal.newInstance(
                        ((PedidosTabFragment.InformacionFiscalEvent) event).pedidoId),
                        getChildFragmentManager(),
                        "informacionfiscal", true, null);
                stackDepth++;
            }
            else if (event instanceof PedidosTabFragment.DireccionEvent) {
                // pedidoId is passed as DireccionPedido's pedidoid and matched against idpedido
                // in its query, so it must be an order id.
                replaceFragment(R.id.flContainerClientes, DireccionPedido.newInstance(
                        ((PedidosTabFragment.DireccionEvent) event).pedidoId),
                        getChildFragmentManager(),
                        "direccionpedido", true, null);
                stackDepth++;
            }
            else if (event instanceof TiendaTabsPresenter.TabTwoVisibleEvent) {
                // Pops one level so stackDepth stays in step with the pushes above.
                if (stackDepth > 0) {
                    getChildFragmentManager().popBackStack();
                    stackDepth--;
                } else {
                    // Our stack is empty, so the main presenter handles this event.
                    eventBus.post(new MainPresenter.FinishEvent());
                }
            }
        }));
    }

    @Override
    public final void onPause() {
        // Unsubscribe from bus events
        pauseSubscriptions.clear();
        // Cleared so the next onResume() builds a fresh holder.
        pauseSubscriptions = null;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        createSubscriptions.clear();
        createSubscriptions = null;
        // eventBus is dropped last. Nothing in this class should use it after onDestroy().
        eventBus = null;
        super.onDestroy();
    }

    /**
     * Package-private: it is posted by ClienteDetalleClickListener in this package and handled in
     * onResume() above.
     */
    static final class ClientePedidosEvent {

        int clienteId;

        ClientePedidosEvent(int clienteId){
            this.clienteId = clienteId;
        }
    }

    public final static class ClienteDetalleEvent {

        String nombre;
        String email;
        String telefono;
        int clienteId;
        public ClienteDetalleEvent(String nombre, String email, String telefono, int clienteId){
            this.nombre = nombre;
            this.email = email;
            this.telefono = telefono;
            this.clienteId = clienteId;
        }
    }




}
