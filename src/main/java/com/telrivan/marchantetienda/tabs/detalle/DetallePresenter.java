/*
 * Drives an order's detail screen: as DetalleStore's listener it receives the store's results
 * through the show callbacks, formats them and pushes them into DetalleView, so view must be set
 * before any result arrives. Total and tax percentage come back separately and meet in monto,
 * porcentaje and pendingCount, so tax is computed only once both are counted down. The item count
 * becomes instruction text picked from a LookupTable row, and showPagado acts on paso.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import java.util.Locale;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter.TabZeroVisibleEvent;
import com.telrivan.marchantetienda.tools.BusHolder;
import com.telrivan.marchantetienda.tools.LookupTable;

/**
 * Presenter de la vista de detalle.
 */
public final class DetallePresenter implements DetalleStoreListener {

    io.reactivex.disposables.CompositeDisposable subscriptions;
    DetalleView view;
    /**
     * Results still awaited before tax is applied; showTotal and showIva each decrement it and
     * apply tax once it is zero or below, so starting from 2 the later of the two triggers it.
     */
    int pendingCount;
    private String indicacionesText = "";
    int porcentaje = 0;
    private float monto = 0f;
    /**
     * Where showObservaciones puts its text: 0 the message box, 1 the observations panel;
     * setPedido resets it to 0.
     */
    int modo = 0;
    /**
     * Only 5 and 6 have branches in showPagado, and nothing in this class changes it from 5.
     */
    int paso = 5;
    LookupTable tabla;
    DetalleStore store;
    private PaymentMessages strings;

    BusHolder eventBus;

    /**
     * Registers itself as the store's listener, so the store's results come back through the
     * DetalleStoreListener methods below.
     */
    DetallePresenter(LookupTable tabla, DetalleStore store, BusHolder eventBus, PaymentMessages strings) {
        this.tabla = tabla;
        this.store = store;
        this.strings = strings;
        store.listener = this;
        this.eventBus = eventBus;
    }

    private void decrementPending(){
        pendingCount -= 1;
    }

    /**
     * Tax is monto times porcentaje over 100, e.g. 250.0 at 16 gives 40.0; a 0 percentage leaves
     * the view's tax field untouched.
     */
    private void aplicarIva(float monto, int porcentaje){
        if(porcentaje != 0) {
            view.setIva((monto * porcentaje) / 100);
        }
    }

    public static final class Payload {

        String payload;

        public Payload(String payload) {
            this.payload = payload;
        }
    }

    @Override
    public final void showMensajeria(float envio) {
        if (envio == 0) {
            view.setEnvio("");
        } else {
            view.setEnvio(String.format(Locale.US, "$%.2f", envio));
        }
    }

    /**
     * Column 1 of the row picks one of three template groups (1, 4, anything else), and columns 2
     * and 3 pick one of six templates in it; any other pair leaves the instructions empty.
     */
    @Override
    public final void showCantidad(int cantidad) {
        int tipo = view.getTipoAefp();
        int[] fila = tabla.table.get(tipo);
        String cantidadText = String.format(Locale.US, "%d", cantidad);
        String edo_final = view.getStatus();
        String leyenda = "";

        int modo_verificacion = view.getVerificacion();

        // A column 3 of 30 always gets a payment note: the code from the view when verification
        // mode is 1, otherwise the pending-verification text.
        if (fila[3] == 30) {
            if (modo_verificacion == 1) {
                leyenda = String.format(strings.pagoConCodigoText, view.getCodePago());
            } else {
                leyenda = strings.pagoPorVerificarText;
            }
        }

        // A column 3 of 45 gets a note only for status "R"; otherwise the template's second
        // placeholder is filled with an empty string.
        if (fila[3] == 45 && edo_final.equals("R")) {
            if (modo_verificacion == 1) {
                leyenda = String.format(strings.pagoConCodigoText, view.getCodePago());
            } else {
                leyenda = strings.verificarPagoText;
            }
        }


        // Elige la indicación según las columnas 1, 2 y 3 de la fila

        String[] indicaciones = strings.mensajes;

        String texto = "";

        if (fila[1] == 1) {

            if ((fila[2] == 14) && (fila[3] == 14)) {

                texto = String.format(indicaciones[2], cantidadText);
            }
            else if ((fila[2] == 14) && (fila[3] == 30)) {
                texto = String.format(indicaciones[6], cantidadText, leyenda);
            }
            else if ((fila[2] == 14) && (fila[3] == 45)) {
                texto = String.format(indicaciones[12], cantidadText, leyenda);
            }
            else if ((fila[2] == 6) && (fila[3] == 14)) {
                texto = String.format(indicaciones[3], cantidadText);
            }
            else if ((fila[2] == 6) && (fila[3] == 30)) {
                texto = String.format(indicaciones[9], cantidadText, leyenda);
            }
            else if ((fila[2] == 6) && (fila[3] == 45)) {
                texto = String.format(indicaciones[15], cantidadText, leyenda);
            }


        }
        else if (fila[1] == 4) {

            // Example: a row with 4, 6 and 30 in columns 1 to 3 takes template 10, filled with the
            // count and the payment note.
            if ((fila[2] == 14) && (fila[3] == 14)) {
                texto = String.format(indicaciones[0], cantidadText);
            }
            else if ((fila[2] == 14) && (fila[3] == 30)) {
                texto = String.format(indicaciones[7], cantidadText, leyenda);
            }
            else if ((fila[2] == 14) && (fila[3] == 45)) {
                texto = String.format(indicaciones[13], cantidadText, leyenda);
            }
            else if ((fila[2] == 6) && (fila[3] == 14)) {
                texto = String.format(indicaciones[4], cantidadText);
            }
            else if ((fila[2] == 6) && (fila[3] == 30)) {
                texto = String.format(indicaciones[10], cantidadText, leyenda);
            }
            else if ((fila[2] == 6) && (fila[3] == 45)) {
                texto = String.format(indicaciones[16], cantidadText, leyenda);
            }



        } else {

            if ((fila[2] == 14) && (fila[3] == 14)) {
                texto = String.format(indicaciones[1], cantidadText);
            }
            else if ((fila[2] == 14) && (fila[3] == 30)) {
                texto = String.format(indicaciones[8], cantidadText, leyenda);
            }
            else if ((fila[2] == 14) && (fila[3] == 45)) {
                texto = String.format(indicaciones[14], cantidadText, leyenda);
            }
            else if ((fila[2] == 6) && (fila[3] == 14)) {
                texto = String.format(indicaciones[5], cantidadText);
            }
            else if ((fila[2] == 6) && (fila[3] == 30)) {
                texto = String.format(indicaciones[11], cantidadText, leyenda);
            }
            else if ((fila[2] == 6) && (fila[3] == 45)) {
                texto = String.format(indicaciones[17], cantidadText, leyenda);
            }



        }

        indicacionesText = texto;

        // vista
        view.setIndicaciones(indicacionesText);
    }

    /**
     * Resets modo to 0 so the observations the store loads for this order and status come back
     * into the message box.
     */
    final void setPedido(int pedidoid, String status) {

        modo = 0;

        // consultar y mostrar observaciones
        this.store.loadObservaciones(pedidoid, status);
    }

    /**
     * At paso 5, success clears the send flag, starts the pull service with 6 and the current
     * message, and posts TabZeroVisibleEvent; paso 6 does the same with 8 and no message. Failure
     * shows an error and re-enables that step's control. A null result throws on unboxing.
     */
    @Override
    public final void showPagado(Boolean success){
        if(paso == 5) {
            if (success) {

                int pedidoid = view.getPedidoId();
                String status = view.getMensaje();
                this.store.resetSendFlag(pedidoid);
                view.startPullService(6, status);
                this.eventBus.post(new TabZeroVisibleEvent());
            } else {
                view.showAlertDialog(store.context.getString(R.string.error_actualiza_pedido));
                view.enableNotificaEnvio();
            }
        }
        if(paso == 6) {
            if (success) {
                int pedidoid = view.getPedidoId();
                this.store.resetSendFlag(pedidoid);
                view.startPullService(8, "");
                this.eventBus.post(new TabZeroVisibleEvent());
            } else {
                view.showAlertDialog(store.context.getString(R.string.error_actualiza_pedido));
                view.enableCierrePedido();
            }
        }
    }


    /**
     * Modo 0 always shows and fills the message box, blank for empty text; modo 1 shows the
     * observations panel only for non-empty text and refreshes it either way. A null text throws
     * in both modes.
     */
    @Override
    public final void showObservaciones(String observaciones) {
        if(modo == 0) {
            view.showMensaje();
            // The message box is shown first; an empty text leaves the field blank.
            if (!observaciones.equals("")) {
                view.setMensaje(observaciones);
            } else {
                view.setMensaje("");
            }
        }
        if(modo == 1) {
            if (!observaciones.equals("")) {
                view.showObservaciones();
                view.setObservaciones(observaciones);
            } else {
                view.hideObservaciones();
            }
            view.refrescarObservaciones();
        }
    }

    @Override
    public final void showTotal(float total) {
        // guardar total y decremento
        monto = total;
        view.setTotal(total);
        // Decrementing before the check lets whichever of showTotal and showIva arrives last see
        // the counter reach zero.
        decrementPending();

        if(pendingCount <= 0) {
            aplicarIva(monto, porcentaje);
        }
    }

    @Override
    public final void showIva(int porcentaje) {
        this.porcentaje = porcentaje;
        decrementPending();

        if(pendingCount <= 0) {
            aplicarIva(monto, this.porcentaje);
        }
    }
}
