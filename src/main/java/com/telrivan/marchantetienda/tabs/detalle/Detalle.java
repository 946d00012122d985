/*
 * Shows one order's detail screen and lets the store act on that order. newInstance packs the
 * order id, amount, status, AEFP type, payment code and verification flag into the arguments, and
 * the getters read them back. onResume connects the view to the presenter and starts background
 * loads for quantity, total, IVA and shipping. It then uses the status letter and the int array
 * that presenter.tabla gives for the AEFP type to choose which buttons and texts appear. Button
 * clicks open dialogs whose request codes come back through onActivityResult, which writes to the
 * store, may start PullPedidoService and posts on the event bus.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter;
import com.telrivan.marchantetienda.tools.AlertDialogFragment;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.ConfirmDialogFragment;
import com.telrivan.marchantetienda.tools.MontoDialogFragment;
import com.telrivan.marchantetienda.tools.PullPedidoService;
import com.telrivan.marchantetienda.tools.RejectReasonDialog;

import java.util.Locale;

/**
 * Modela pantalla para detalle de un pedido
 */
public class Detalle extends Fragment implements DetalleView {
    @BindView(R.id.tvTituloMsgCliente)
    TextView tvTituloMsg;
    @BindView(R.id.llMensajeC)
    LinearLayout llmsg;
    @BindView(R.id.etMensajeC)
    EditText etmensaje;
    @BindView(R.id.btEnviarPedido)
    Button enviar;
    @BindView(R.id.btRechazarPedido)
    Button rechazar;
    @BindView(R.id.btDetallePedido)
    Button btdetalle;
    @BindView(R.id.btCierraPedido)
    Button cierrepedido;
    @BindView(R.id.btPedidoEnviado)
    Button btnotificaenvio;
    @BindView(R.id.btVerificarPago)
    Button btverificar;
    @BindView(R.id.lltotaldetalle)
    LinearLayout lltotal;
    @BindView(R.id.llenviodetalle)
    LinearLayout llenvio;
    @BindView(R.id.llivadetalle)
    LinearLayout lliva;
    @BindView(R.id.llObsDetalle)
    LinearLayout llobs;
    @BindView(R.id.tvenviodetalle)
    TextView tvenvio;
    @BindView(R.id.tvivadetalle)
    TextView tviva;
    @BindView(R.id.tvtotalfinaldetalle)
    TextView tvtotalgral;
    @BindView(R.id.tvtotaldetalle)
    TextView tvtotal;
    @BindView(R.id.tvDetalles)
    TextView indicaciones;
    @BindView(R.id.tvDetalleObs1)
    TextView observaciones;
    @BindView(R.id.btDireccionEnvio)
    Button bdireccionenvio;
    @BindView(R.id.btInformacionFiscal)
    Button binfofiscal;

    /**
     * Like every listener here, it reads presenter at click time, so the presenter must already be
     * injected when the button is tapped.
     */
    View.OnClickListener infoFiscalListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            presenter.eventBus.post(new PedidosTabFragment.InformacionFiscalEvent(getPedidoId()));
        }
    };

    View.OnClickListener direccionListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            presenter.eventBus.post(new PedidosTabFragment.DireccionEvent(getPedidoId()));
        }
    };

    /**
     * Disables both action buttons before opening the amount dialog, so a second tap cannot open
     * another one. onActivityResult enables them again when request 182 comes back canceled. The
     * calls go through presenter.view, which is set only between onResume and onPause.
     */
    View.OnClickListener enviarListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            view.setEnabled(false);
            presenter.view.disableRechazar();
            presenter.view.disableEnviar();
            presenter.view.showMontoDialog();
        }
    };

    /**
     * Same pattern as enviarListener, but it opens the rejection dialog with request 190. A
     * canceled result enables both buttons again.
     */
    View.OnClickListener rechazarListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            view.setEnabled(false);
            etmensaje.getText().toString();
            presenter.view.disableEnviar();
            presenter.view.disableRechazar();
            presenter.view.showRechazoDialog();
        }
    };

    /**
     * onResume picks this listener when tipo[3] is 45 and verificarPagoListener when it is 30.
     * Both are attached to btverificar.
     */
    View.OnClickListener verificarListener = new VerifyPaymentClickListener(this);

    View.OnClickListener verificarPagoListener = new AbonoClickListener(this);

    /**
     * Opens the confirmation with request code 186. A positive answer marks the order "S" in
     * onActivityResult.
     */
    View.OnClickListener notificaEnvioListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            view.setEnabled(false);
            presenter.view.showEnvioDialog();
        }
    };

    /**
     * Opens the confirmation with request code 188. A positive answer marks the order "T" with
     * paso 6.
     */
    View.OnClickListener cierrePedidoListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            v.setEnabled(false);
            presenter.view.showCierreDialog();
        }
    };

    /**
     * Sends the order id and the current status letter on the bus. The button disables itself
     * first.
     */
    View.OnClickListener detalleListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            view.setEnabled(false);
            presenter.eventBus.post(new PedidosTabFragment.DetalleItemEvent(getPedidoId(), getStatus()));
        }
    };

    /**
     * Holds the state shared with the presenter. onResume sets view and subscriptions and onPause
     * nulls both, so presenter.view calls are valid only between those two callbacks.
     */
    DetallePresenter presenter;

    /**
     * Android recreates fragments through a public no-argument constructor, so all data goes
     * through the arguments Bundle set in newInstance.
     */
    public Detalle() { /* no-op */ }

    /**
     * Each key written here is the one its getter reads back. codepago is stored as given, even if
     * it is null.
     */
    public static Detalle newInstance(int pedido, float monto, String status, int aefp, String codepago, int verification) {
        Detalle fragment = new Detalle();
        Bundle arguments = new Bundle();
        arguments.putInt("pedidoid", pedido);
        arguments.putFloat("mpedido", monto);
        arguments.putString("spedido", status);
        arguments.putString("codepago", codepago);
        arguments.putInt("tipoaefp", aefp);
        arguments.putInt("verificacion", verification);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pedido_detalle, container, false);
        // Binds the @BindView fields to views inside the newly inflated layout before the view is
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach, which is the order Dagger's Android support uses
        // for fragments.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Wires the presenter to this view and starts every load for the order. The matching teardown
     * is onPause().
     */
    @Override
    public final void onResume() {
        super.onResume();
        presenter.view = this;
        presenter.subscriptions = new CompositeDisposable();
        // DetalleConsumer handles bus events only while subscriptions is live; onPause() disposes
        // it.
        presenter.subscriptions.add(presenter.eventBus.bus.observeOn(AndroidSchedulers.mainThread()).subscribe(new DetalleConsumer(presenter)));

        // Carga del detalle del pedido
        int pedidoId = getPedidoId();
        DetalleStore store = presenter.store;
        // Each load below is its own async chain whose result lands in an Observer on the
        // store. No order between these chains is set here.
        Observable.fromCallable(new SumCantidadQuery(store, pedidoId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IntResultConsumer(store));

        // Montos del pedido segun el tipo de AEFP
        int numeroTienda = getNumeroTienda();
        // getTipoAefp returns 0 when the argument is missing, and that 0 is then used as the
        // lookup key.
        int tipoAefp = getTipoAefp();
        float montoPedido = getMontoPedido();
        // The lookup must return an array with at least four entries, because indexes 1, 2 and 3
        // are read below. A missing entry would throw as soon as tipo[1] is read.
        int[] tipo = presenter.tabla.table.get(tipoAefp);
        // The grand total shows the argument amount at once, formatted by AppUtils. The other
        // amounts arrive later from the store loads.
        presenter.view.setTotalGral(montoPedido);
        // pendingCount starts at 2. It is set to 0, along with porcentaje, when the IVA load is
        // skipped below.
        presenter.pendingCount = 2;
        // Example: tipo[1]=1 with tipo[2]=6 hides the total row and skips its load. tipo[1]=1 with
        // tipo[2]=3 still loads it through LoadDetalleCallable.
        if (tipo[1] == 1 && tipo[2] == 6) {
            presenter.view.hideTotal();
        } else {
            Observable.fromCallable(new LoadDetalleCallable(presenter.store, pedidoId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FloatUpdateConsumer(presenter.store));
        }
        // When tipo[2] is 6, the IVA row is hidden with a zero percentage. Any other value fetches
        // the IVA by store number.
        if (tipo[2] == 6) {
            presenter.view.hideIva();
            presenter.porcentaje = 0;
            presenter.pendingCount = 0;
        } else {
            Observable.fromCallable(new IvaQuery(presenter.store, numeroTienda)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IntUpdateConsumer(presenter.store));
        }
        // For shipping, tipo[1]==1 hides the row and 4 uses MensajeriaQuery. Any other value, say
        // 6, uses MensajeriaFQuery, and each query has its own result consumer.
        if (tipo[1] == 1) {
            presenter.view.hideEnvio();
        } else if (tipo[1] == 4) {
            Observable.fromCallable(new MensajeriaQuery(presenter.store, numeroTienda)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FloatResultConsumer(presenter.store));
        } else {
            Observable.fromCallable(new MensajeriaFQuery(presenter.store, numeroTienda)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FloatResultAltConsumer(presenter.store));
        }

        // Botones disponibles segun estatus y tipo de AEFP
        String status = getStatus();
        int verificacion = getVerificacion();
        // The detail button is wired for every type and status.
        presenter.view.setDetalleListener();
        if (tipo[2] == 14) {
            presenter.view.setInfoFiscalListener();
        } else {
            presenter.view.hideInfoFiscal();
        }
        // The address button is kept only when tipo[1] is 4 or 6; every other value hides it.
        if (tipo[1] != 4 && tipo[1] != 6) {
            presenter.view.hideDireccionEnvio();
        } else {
            presenter.view.setDireccionListener();
        }
        // String.matches must match the whole string, so this is true only for a status of exactly
        // "E", not for any string that merely contains E.
        if (status.matches("E")) {
            presenter.view.setEnviarListener();
            presenter.view.setRechazarListener();
        } else {
            presenter.view.hideEnviar();
            presenter.view.hideRechazar();
        }
        // && binds tighter than ||, so this means status "R" and verificacion 0, with tipo[3]
        // either 45 or 30. Example: ("R", 30, 0) attaches verificarPagoListener and shows the
        // button, while ("R", 45, 1) hides it.
        if (status.matches("R") && tipo[3] == 45 && verificacion == 0 || status.matches("R") && tipo[3] == 30 && verificacion == 0) {
            if (tipo[3] == 45) {
                presenter.view.setVerificarListener();
            } else {
                presenter.view.setVerificarPagoListener();
            }
            presenter.view.showVerificar();
        } else {
            presenter.view.hideVerificar();
        }
        // The notify-shipped button appears for an "R" order once verificacion is nonzero and the
        // type has shipping (tipo[1] not 1).
        if (status.matches("R") && tipo[1] != 1 && verificacion != 0) {
            presenter.view.setNotificaEnvioListener();
            presenter.view.showNotificaEnvio();
        } else {
            presenter.view.hideNotificaEnvio();
        }
        // Closing the order is offered in three cases. The first is "K" with tipo[1]=1 and
        // tipo[3]=14. The second is "S" with tipo[1] 4 or 6. The third is "R" with tipo[3] 45 or
        // 30, tipo[1]=1 and a nonzero verificacion.
        if (status.matches("K") && tipo[1] == 1 && tipo[3] == 14 || status.matches("S") && (tipo[1] == 4 || tipo[1] == 6)
                || status.matches("R") && (tipo[3] == 45 || tipo[3] == 30) && tipo[1] == 1 && verificacion != 0) {
            presenter.view.showCierrePedido();
            presenter.view.setCierrePedidoListener();
        } else {
            presenter.view.hideCierrePedido();
        }

        // Mensaje del pedido segun estatus
        if (status.matches("[EKUST]")) {
            presenter.modo = 1;
            presenter.store.loadObservaciones(pedidoId, status);
        } else if (status.matches("R")) {
            // For "R", the guide title and setPedido apply only when the type has shipping and
            // tipo[3] is 14, or tipo[3] is 45 or 30 with verificacion 1. Other "R" orders load no
            // message here.
            if (tipo[1] != 1 && (tipo[3] == 45 && verificacion == 1 || tipo[3] == 30 && verificacion == 1 || tipo[3] == 14)) {
                presenter.view.setTituloMsgGuia();
                presenter.setPedido(pedidoId, status);
            }
        } else if (status.matches("Z")) {
            presenter.setPedido(pedidoId, status);
        }
    }

    @Override
    public final void onPause() {
        // Disposes every subscription made in onResume() and clears the view reference. The
        // presenter must not be used for view calls after this until onResume() runs again.
        presenter.subscriptions.clear();
        presenter.subscriptions = null;
        presenter.view = null;
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes match the setTargetFragment calls: 182 is the amount dialog, 186 the
        // shipped confirmation, 188 the close confirmation and 190 the rejection reason.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 182) {

            // Undoes the disabling done by enviarListener, so the user can try again.
            presenter.view.enableEnviar();
            presenter.view.enableRechazar();
            if (!"".equals("")) {
                presenter.view.showAlertDialog("");
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 182) {

            String strMensajeC = "";
            float nuevo = 0.00f;
            // With no Intent, the message stays empty and the amount stays 0, so the "K" payment
            // below is inserted with 0.
            if (data != null) {
                strMensajeC = data.getStringExtra("msgcliente");
                nuevo = data.getFloatExtra("montocliente", 0.0F);
            }

            float montoPedido = getMontoPedido();
            int pedidoId = getPedidoId();
            // A message is saved with the "K" status only when it is non-empty. The payment row is
            // inserted either way.
            if (!strMensajeC.equals("")) {
                presenter.store.savePago(pedidoId, "K", strMensajeC);
            }
            float monto = montoPedido == nuevo ? montoPedido : nuevo;
            presenter.store.insertPago("K", monto, pedidoId);
            // Action 2 is sent for an accepted amount; the rejection branch sends 4.
            presenter.view.startPullService(2, strMensajeC);
            // Announces the order change on the shared bus after the store calls for this order.
            presenter.eventBus.post(new TiendaTabsPresenter.PedidoActualizadoEvent());

        } else if (resultCode == Activity.RESULT_OK && requestCode == 186) {
            // For request 186, the message is read from the on-screen EditText, not from the
            // dialog's Intent.
            String mensaje = etmensaje.getText().toString();
            int pedidoId = getPedidoId();
            if (!mensaje.equals("")) {
                presenter.store.savePago(pedidoId, "S", mensaje);
            }
            // paso is stored on the presenter before the status update that receives it.
            presenter.paso = 5;
            presenter.store.verifyPago(pedidoId, "S", presenter.paso);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            int pedidoId = getPedidoId();
            // Same flow as 186, but with status "T" and paso 6, and the store receives the literal
            // 6.
            presenter.paso = 6;
            presenter.store.verifyPago(pedidoId, "T", 6);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 190) {

            String mensaje = "";
            if (data != null) {
                mensaje = data.getStringExtra("motivo");
            }

            int pedidoId = getPedidoId();
            float montoPedido = getMontoPedido();
            // Unlike 182 and 186, the reason is saved even when empty. The "Z" payment then uses
            // the original argument amount.
            presenter.store.savePago(pedidoId, "Z", mensaje);
            presenter.store.insertPago("Z", montoPedido, pedidoId);
            presenter.view.startPullService(4, mensaje);
            presenter.eventBus.post(new TiendaTabsPresenter.PedidoActualizadoEvent());

        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 190) {

            // A canceled rejection enables both buttons that rechazarListener disabled.
            presenter.view.enableRechazar();
            presenter.view.enableEnviar();
        }
    }

    @Override
    public final void setObservaciones(String observaciones) {
        // Html.fromHtml with flags exists only from API 24 (N). Older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.observaciones.setText(Html.fromHtml(observaciones, Html.FROM_HTML_MODE_LEGACY));
        } else {
            this.observaciones.setText(Html.fromHtml(observaciones));
        }
    }

    @Override
    public final void setMensaje(String mensaje) {
        // Uses the same API split as setObservaciones, but puts the parsed text into the editable
        // message field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            etmensaje.setText(Html.fromHtml(mensaje, Html.FROM_HTML_MODE_LEGACY));
        } else {
            etmensaje.setText(Html.fromHtml(mensaje));
        }
    }

    @Override
    public final void setTotal(float total) {
        // The item total and IVA use formatMoney, while setTotalGral uses AppUtils.formatCurrency,
        // so the two formats can differ.
        tvtotal.setText(formatMoney(total));
    }

    @Override
    public final void setTotalGral(float totalgral) {
        tvtotalgral.setText(AppUtils.formatCurrency(totalgral));
    }

    @Override
    public final void setIva(float iva) {
        tviva.setText(formatMoney(iva));
    }

    @Override
    public final void setEnvio(String cargoenvio) {
        // The shipping charge arrives already as a string and is shown as given.
        tvenvio.setText(cargoenvio);
    }

    @Override
    public final void setIndicaciones(final String indicaciones) {
        this.indicaciones.setText(indicaciones);
    }

    @Override
    public final void startPullService(int accion, String mensaje) {
        // The extras carry the store number as "npuesto", accion as an int under the key ending in
        // BOOLEAN, the order id under INT and the message under STRINGMSG. onActivityResult passes
        // 2 for accepted orders and 4 for rejected ones.
        Intent intent = new Intent(getActivity(), PullPedidoService.class);
        intent.putExtra("npuesto", getNumeroTienda());
        intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", accion);
        intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.INT", getPedidoId());
        intent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG", mensaje);
        getActivity().startService(intent);
    }

    /**
     * Passes the order amount to MontoDialogFragment. The result returns as request 182 with the
     * "msgcliente" and "montocliente" extras.
     */
    @Override
    public final void showMontoDialog() {
        Bundle params = new Bundle();
        params.putFloat("montopedido", getMontoPedido());
        DialogFragment confirmMonto = new MontoDialogFragment();
        confirmMonto.setTargetFragment(this, 182);
        confirmMonto.setArguments(params);
        confirmMonto.show(getFragmentManager(), "dialogomonto");
    }

    /**
     * The result comes back as request 190, with the reason in the "motivo" extra.
     */
    @Override
    public final void showRechazoDialog() {
        Bundle params = new Bundle();
        params.putString("diag_titulo", getString(R.string.confirm_monto_msg_rechazo));
        params.putString("diag_cancel", getString(R.string.alerta_pago_bt_negativo));
        params.putString("diag_positivo", getString(R.string.btn_confirm_rechazo));

        RejectReasonDialog motivoRechazo = new RejectReasonDialog();
        motivoRechazo.setTargetFragment(this, 190);
        motivoRechazo.setArguments(params);
        motivoRechazo.show(getFragmentManager(), "dialogmotivorechazo");
    }

    @Override
    public final void showEnvioDialog() {
        Bundle params = new Bundle();
        params.putString("diag_titulo", getString(R.string.alerta_pago_titulo));
        params.putString("diag_mensaje", getString(R.string.pregunta_pedidoenviado));
        params.putString("diag_positivo", getString(R.string.alerta_pago_bt_positivo));
        params.putString("diag_cancel", getString(R.string.alerta_pago_bt_negativo));

        DialogFragment confirmacionAbono = new ConfirmDialogFragment();
        confirmacionAbono.setArguments(params);
        confirmacionAbono.setTargetFragment(this, 186);
        confirmacionAbono.show(getFragmentManager(), "dialogconfirmation");
    }

    @Override
    public final void showCierreDialog() {

        DialogFragment cierraPedido = new ConfirmDialogFragment();

        Bundle params = new Bundle();
        params.putString("diag_titulo", getString(R.string.alerta_pago_titulo));
        params.putString("diag_mensaje", getString(R.string.pregunta_cierrapedido));
        params.putString("diag_positivo", getString(R.string.alerta_pago_bt_positivo));
        params.putString("diag_cancel", getString(R.string.alerta_pago_bt_negativo));
        cierraPedido.setArguments(params);
        cierraPedido.setTargetFragment(this, 188);
        cierraPedido.show(getFragmentManager(), "dialogcierrapedido");
    }

    @Override
    public final void showAlertDialog(final String message) {
        Bundle params = new Bundle();
        params.putString("diag_titulo", getString(R.string.alerta_pago_titulo));
        params.putString("diag_mensaje", message);
        params.putString("diag_neutral", getString(R.string.alerta_pago_bt_neutral));

        DialogFragment pagoDiag = new AlertDialogFragment();
        pagoDiag.setArguments(params);
        pagoDiag.setTargetFragment(this, 180);
        pagoDiag.show(getFragmentManager(), "dialogalerta");
    }

    @Override
    public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showObservaciones() {
        llobs.setVisibility(View.VISIBLE);
    }

    /**
     * Each set...Listener method only attaches a listener. Visibility is set by separate show and
     * hide calls in onResume.
     */
    @Override
    public final void setDetalleListener() {
        btdetalle.setOnClickListener(detalleListener);
    }

    @Override
    public final void setRechazarListener() {
        rechazar.setOnClickListener(rechazarListener);
    }

    @Override
    public final void setEnviarListener() {
        enviar.setOnClickListener(enviarListener);
    }

    @Override
    public final void setNotificaEnvioListener() {
        btnotificaenvio.setOnClickListener(notificaEnvioListener);
    }

    @Override
    public final void setVerificarListener() {
        btverificar.setOnClickListener(verificarListener);
    }

    @Override
    public final void setVerificarPagoListener() {
        btverificar.setOnClickListener(verificarPagoListener);
    }

    @Override
    public final void setCierrePedidoListener() {
        cierrepedido.setOnClickListener(cierrePedidoListener);
    }

    @Override
    public final void setTituloMsgGuia() {
        tvTituloMsg.setText(getString(R.string.detalle_guia));
    }

    @Override
    public final void showMensaje() {
        llmsg.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setInfoFiscalListener() {
        binfofiscal.setOnClickListener(infoFiscalListener);
    }

    @Override
    public final void setDireccionListener() {
        bdireccionenvio.setOnClickListener(direccionListener);
    }

    /**
     * GONE removes the view from the layout so it takes no space, unlike INVISIBLE.
     */
    @Override
    public final void hideEnviar() {
        enviar.setVisibility(View.GONE);
    }

    @Override
    public final void hideRechazar() {
        rechazar.setVisibility(View.GONE);
    }

    @Override
    public final void hideDireccionEnvio() {
        bdireccionenvio.setVisibility(View.GONE);
    }

    @Override
    public final void hideInfoFiscal() {
        binfofiscal.setVisibility(View.GONE);
    }

    /**
     * enviarListener and rechazarListener disable this pair, and the cancel branches of
     * onActivityResult call these enable methods.
     */
    @Override
    public final void enableEnviar() {
        enviar.setEnabled(true);
    }

    @Override
    public final void enableRechazar() {
        rechazar.setEnabled(true);
    }

    @Override
    public final void hideTotal() {
        lltotal.setVisibility(View.GONE);
    }

    @Override
    public final void hideEnvio() {
        llenvio.setVisibility(View.GONE);
    }

    @Override
    public final void hideIva() {
        lliva.setVisibility(View.GONE);
    }

    @Override
    public final void hideObservaciones() {
        llobs.setVisibility(View.GONE);
    }

    /**
     * invalidate only schedules a redraw and does not reload any data.
     */
    @Override
    public final void refrescarObservaciones() {
        llobs.invalidate();
    }

    @Override
    public final void disableRechazar() {
        rechazar.setEnabled(false);
    }

    @Override
    public final void disableEnviar() {
        enviar.setEnabled(false);
    }

    @Override
    public final void enableNotificaEnvio() {
        btnotificaenvio.setEnabled(true);
    }

    @Override
    public final void hideNotificaEnvio() {
        btnotificaenvio.setVisibility(View.GONE);
    }

    @Override
    public final void showNotificaEnvio() {
        btnotificaenvio.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showVerificar() {
        btverificar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideVerificar() {
        btverificar.setVisibility(View.GONE);
    }

    @Override
    public final void enableCierrePedido() {
        cierrepedido.setEnabled(true);
    }

    @Override
    public final void hideCierrePedido() {
        cierrepedido.setVisibility(View.GONE);
    }

    @Override
    public final void showCierrePedido() {
        cierrepedido.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the field read-only. A null key listener stops typing and the transparent background
     * drops the input look, but the text stays visible.
     */
    @Override
    public final void disableMensajeEdit() {
        etmensaje.setFocusable(false);
        etmensaje.setEnabled(false);
        etmensaje.setCursorVisible(false);
        etmensaje.setKeyListener(null);
        etmensaje.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Locale.US keeps the dot as the decimal separator on every device. For example, 12.5f becomes
     * "$12.50" and 3f becomes "$3.00".
     */
    private static String formatMoney(float quantity) {
        return String.format(Locale.US, "$%.2f", quantity);
    }

    private float getMontoPedido() {
        // Bundle.getFloat returns 0.0 when the key is absent.
        return getArguments().getFloat("mpedido");
    }

    private int getNumeroTienda() {
        // Reads the store number from the default shared preferences, or 0 when "ntienda" was
        // never stored.
        return PreferenceManager.getDefaultSharedPreferences(getActivity().getApplication()).getInt("ntienda", 0);
    }

    @Override
    public final int getPedidoId() {
        // Returns 0 when the argument is missing, as the verificacion and tipoaefp getters also
        // do.
        return getArguments().getInt("pedidoid", 0);
    }

    @Override
    public final String getMensaje() {
        // Returns the current text, including any edits the user made after setMensaje.
        return etmensaje.getText().toString();
    }

    @Override
    public final String getStatus() {
        // Returns null when "spedido" is missing. onResume calls matches on this value, so the
        // argument must be set.
        return getArguments().getString("spedido");
    }

    @Override
    public final String getCodePago() {
        return getArguments().getString("codepago");
    }

    @Override
    public final int getVerificacion() {
        return getArguments().getInt("verificacion");
    }

    @Override
    public final int getTipoAefp() {
        return getArguments().getInt("tipoaefp", 0);
    }
}
