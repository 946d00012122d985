/*
 * Connects Detalle's 21 @BindView fields to views in an inflated layout and later releases them.
 * The constructor looks up each id in source and assigns the cast view to the matching field.
 * unbind clears each of those fields and rejects a second call. ButterKnife.bind creates an
 * instance when Detalle calls it in onCreateView.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class Detalle_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind checks for null here to detect a
     * repeated call.
     */
    private Detalle target;

    /**
     * source must be the root of the inflated layout, because every lookup searches only within
     * it.
     */
    public Detalle_ViewBinding(Detalle target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is not in source or the
        // view has another type. The quoted text names the field in that error message.
        target.lltotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lltotaldetalle, "field 'lltotal'", LinearLayout.class);
        target.tvtotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvtotaldetalle, "field 'tvtotal'", TextView.class);
        target.llenvio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llenviodetalle, "field 'llenvio'", LinearLayout.class);
        target.tvenvio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvenviodetalle, "field 'tvenvio'", TextView.class);
        target.lliva = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llivadetalle, "field 'lliva'", LinearLayout.class);
        target.tviva = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvivadetalle, "field 'tviva'", TextView.class);
        target.tvtotalgral = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvtotalfinaldetalle, "field 'tvtotalgral'", TextView.class);
        target.indicaciones = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDetalles, "field 'indicaciones'", TextView.class);
        target.llmsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llMensajeC, "field 'llmsg'", LinearLayout.class);
        target.tvTituloMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTituloMsgCliente, "field 'tvTituloMsg'", TextView.class);
        target.etmensaje = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etMensajeC, "field 'etmensaje'", EditText.class);
        target.enviar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btEnviarPedido, "field 'enviar'", Button.class);
        target.rechazar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btRechazarPedido, "field 'rechazar'", Button.class);
        target.btdetalle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btDetallePedido, "field 'btdetalle'", Button.class);
        target.cierrepedido = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btCierraPedido, "field 'cierrepedido'", Button.class);
        target.btnotificaenvio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btPedidoEnviado, "field 'btnotificaenvio'", Button.class);
        target.btverificar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btVerificarPago, "field 'btverificar'", Button.class);
        target.observaciones = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDetalleObs1, "field 'observaciones'", TextView.class);
        target.llobs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llObsDetalle, "field 'llobs'", LinearLayout.class);
        target.bdireccionenvio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btDireccionEnvio, "field 'bdireccionenvio'", Button.class);
        target.binfofiscal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btInformacionFiscal, "field 'binfofiscal'", Button.class);
    }

    @Override
    public void unbind() {
        Detalle target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer refers to the fragment.
        this.target = null;

        // Nulling the fields lets the old views be garbage collected while the fragment object
        // itself lives on, for example between destroying and recreating its view.
        target.lltotal = null;
        target.tvtotal = null;
        target.llenvio = null;
        target.tvenvio = null;
        target.lliva = null;
        target.tviva = null;
        target.tvtotalgral = null;
        target.indicaciones = null;
        target.llmsg = null;
        target.tvTituloMsg = null;
        target.etmensaje = null;
        target.enviar = null;
        target.rechazar = null;
        target.btdetalle = null;
        target.cierrepedido = null;
        target.btnotificaenvio = null;
        target.btverificar = null;
        target.observaciones = null;
        target.llobs = null;
        target.bdireccionenvio = null;
        target.binfofiscal = null;
    }
}
