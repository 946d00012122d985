/*
 * Hosts the orders tab's child fragments: a root order list, with detail screens stacked over it
 * in the child back stack. Bus events received between onResume() and onPause() push a detail
 * screen, pop one level, or pop back past the order detail. A hand-kept counter, backStackDepth,
 * tracks the pushed screens alongside the child FragmentManager. Back stack changes and
 * TabZeroSelectedEvent both go through popOrShowRoot(), which only posts PopBackEvent or
 * ShowPedidosRootEvent on eventBus. eventBus must be injected in onAttach() before onCreate()
 * subscribes to it.
 */
package com.telrivan.marchantetienda.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.main.MainPresenter;
import com.telrivan.marchantetienda.tabs.detalle.Detalle;
import com.telrivan.marchantetienda.tabs.detalle_item.DetalleItem;
import com.telrivan.marchantetienda.tabs.pedido.Pedido;
import com.telrivan.marchantetienda.tabs.pedido.PedidoTodosFragment;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter;
import com.telrivan.marchantetienda.tools.BusHolder;
import com.telrivan.marchantetienda.tools.PullPedidoService;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

public class PedidosTabFragment extends TransitionFragment implements FragmentManager.OnBackStackChangedListener {

    /**
     * Set by PedidosTab_MembersInjector during onAttach(); onDestroy() sets it back to null.
     */
    BusHolder eventBus;

    public static final class PopBackEvent {
        public PopBackEvent() {
        }
    }

    public static final class ShowPedidosRootEvent {
        public ShowPedidosRootEvent() {
        }
    }

    /**
     * Event payloads like this one keep package-private fields, which the onResume() handler reads
     * to build the matching screen.
     */
    public static final class InformacionFiscalEvent {
        int pedidoId;

        public InformacionFiscalEvent(int pedidoId) {
            this.pedidoId = pedidoId;
        }
    }

    public static final class DireccionEvent {
        int pedidoId;

        public DireccionEvent(int pedidoId) {
            this.pedidoId = pedidoId;
        }
    }

    public static final class DetalleItemEvent {
        int itemId;
        String itemName;

        public DetalleItemEvent(int itemId, String itemName) {
            this.itemId = itemId;
            this.itemName = itemName;
        }
    }

    /**
     * Carries the six values that are passed, in this order, to Detalle.newInstance(). The
     * constructor stores orderedItemId as id, catalogoNombre as name and estatus as status.
     */
    public static final class DetalleXPedidoEvent {
        int id;
        float price;
        String name;
        int quantity;
        String status;
        int orderId;

        public DetalleXPedidoEvent(int orderedItemId, float price, String
                catalogoNombre, int quantity,
                                   String estatus, int orderId) {
            this.id = orderedItemId;
            this.price = price;
            this.name = catalogoNombre;
            this.quantity = quantity;
            this.status = estatus;
            this.orderId = orderId;
        }
    }

    /**
     * Each push adds one, and TabZeroVisibleEvent removes one per pop. HideLoadingEvent and a
     * fresh root in onCreateView() reset it to 0. This counter, not the child manager's own count,
     * decides between popping a screen and posting FinishEvent.
     */
    private int backStackDepth;

    /**
     * createSubscriptions lives from onCreate(Bundle) to onDestroy(). startSubscriptions lives from
     * onResume() to onPause(), so detail screens are only pushed between those two calls.
     */
    private CompositeDisposable createSubscriptions;
    private CompositeDisposable startSubscriptions;

    /**
     * Runs on every child back stack change, including the pops this class makes itself, and posts
     * from the count after the change.
     */
    @Override
    public final void onBackStackChanged() {
        popOrShowRoot();
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach(), so eventBus is set by the time onCreate()
        // subscribes to its bus.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created fragment gets its pushed screens back with the child back stack.
        backStackDepth = getChildFragmentManager().getBackStackEntryCount();
        // Registered here and unregistered in onDestroy(); keep the two paired.
        getChildFragmentManager().addOnBackStackChangedListener(this);

        createSubscriptions = new CompositeDisposable();
        // This subscription lasts the whole fragment lifetime, so TabZeroSelectedEvent reaches
        // BackPressedListener even outside onResume() and onPause().
        createSubscriptions.add(eventBus.bus.subscribe(new BackPressedListener(this)));
    }

    /**
     * Posts PopBackEvent while the child back stack count is above zero, otherwise
     * ShowPedidosRootEvent. This class only posts these events.
     */
    public final void popOrShowRoot()
    {
        // Example: with Detalle and DetalleItem pushed the count is 2, so PopBackEvent goes out.
        // Once both are popped the count is 0, and ShowPedidosRootEvent goes out.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            eventBus.post(new PopBackEvent());
        }
        else {
            eventBus.post(new ShowPedidosRootEvent());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.container_pedidos, container, false);
        // The root list is added only when none of the five tags is in the child manager. A
        // re-created fragment therefore keeps its restored screens instead of getting a second
        // list over them.
        if (getChildFragmentManager().findFragmentByTag("pedidosfrag") == null &&
                getChildFragmentManager().findFragmentByTag("detallexpedido") == null && getChildFragmentManager().findFragmentByTag("detalleitemxpedido") == null
                && getChildFragmentManager().findFragmentByTag("informacionfiscal") == null && getChildFragmentManager().findFragmentByTag("direccionpedido") == null) {
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.flContainerPedidos);
            Pedido fragment = PedidoTodosFragment.newInstance();
            // The root passes false and no back stack name, while the pushed screens pass true.
            // backStackDepth restarts at 0 to match.
            replaceFragment(frameLayout.getId(), fragment, getChildFragmentManager(), "pedidosfrag", false, null);
            backStackDepth = 0;
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new container on each resume, since onPause() clears and nulls the previous one.
        startSubscriptions = new CompositeDisposable();
        startSubscriptions.add(eventBus.bus.subscribe(o -> {
            if (o instanceof PullPedidoService.HideLoadingEvent) {
                // Pops every entry down to and including the one named nextraiz, and only Detalle
                // is pushed under that name. Example: with Detalle and then DetalleItem pushed
                // (depth 2), both go and the list is shown.
                getChildFragmentManager().popBackStack("nextraiz", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // The order detail is the first screen pushed, so no screen is left above the root.
                backStackDepth = 0;
            } else if (o instanceof InformacionFiscalEvent) {
                // Screens built from an id are each pushed onto the back stack and counted once.
                replaceFragment(R.id.flContainerPedidos,
                        InformacionFiscal.newInstance(((InformacionFiscalEvent) o).pedidoId), getChildFragmentManager(),
                        "informacionfiscal", true, null);
                backStackDepth++;
            } else if (o instanceof DireccionEvent) {
                replaceFragment(R.id.flContainerPedidos,
                        DireccionPedido.newInstance(((DireccionEvent) o).pedidoId), getChildFragmentManager(),
                        "direccionpedido", true, null);
                backStackDepth++;
            } else if (o instanceof DetalleItemEvent) {
                replaceFragment(R.id.flContainerPedidos,
                        DetalleItem.newInstance(((DetalleItemEvent) o).itemId,
                                ((DetalleItemEvent) o).itemName), getChildFragmentManager(),
                        "detalleitemxpedido", true, null);
                backStackDepth++;
            } else if (o instanceof TiendaTabsPresenter.TabZeroVisibleEvent) {
                // Go back one level, or hand over to the main screen at the root
                if (backStackDepth > 0) {
                    // popBackStack() is queued rather than run at once, so backStackDepth drops
                    // before the child manager's count does.
                    getChildFragmentManager().popBackStack();
                    backStackDepth--;
                } else {
                    // At depth 0 nothing is popped; the event is handed to MainPresenter instead.
                    eventBus.post(new MainPresenter.FinishEvent());
                }
            } else if (o instanceof DetalleXPedidoEvent) {
                // The last argument names this back stack entry nextraiz, the target that
                // HideLoadingEvent pops to.
                replaceFragment(R.id.flContainerPedidos,
                        Detalle.newInstance(((DetalleXPedidoEvent) o).id, ((DetalleXPedidoEvent) o).price,
                                ((DetalleXPedidoEvent) o).name, ((DetalleXPedidoEvent) o).quantity,
                                ((DetalleXPedidoEvent) o).status,
                                ((DetalleXPedidoEvent) o).orderId), getChildFragmentManager(), "detallexpedido", true,
                        "nextraiz");
                backStackDepth++;
            } else if (o instanceof TiendaTabsPresenter.TabZeroSelectedEvent) {
                // While the fragment is resumed, BackPressedListener also handles this event, so
                // popOrShowRoot() runs twice for each TabZeroSelectedEvent.
                popOrShowRoot();
            }
        }));
    }

    @Override
    public final void onPause() {
        // clear() ends the onResume() subscription, so no screen is pushed or popped by bus events
        // while paused.
        startSubscriptions.clear();
        startSubscriptions = null;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Undoes the registration made in onCreate().
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        // eventBus is cleared after both disposals. Any handler that ran after onDestroy() would
        // find it null.
        createSubscriptions.clear();
        createSubscriptions = null;
        eventBus = null;
        super.onDestroy();
    }
}
