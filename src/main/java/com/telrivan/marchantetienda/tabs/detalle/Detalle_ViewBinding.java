package com.telrivan.marchantetienda.tabs.detalle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class Detalle_ViewBinding implements Unbinder {
    private Detalle target;

    public Detalle_ViewBinding(Detalle target, View source) {
        this.target = target;
        // The quoted text names the target field, so a lookup problem can be traced to the field
        // it concerns.
        target.lltotal = butterknife.a.a_2.a(source, R.id.lltotaldetalle, "field 'lltotal'", LinearLayout.class);
        target.tvtotal = butterknife.a.a_2.a(source, R.id.tvtotaldetalle, "field 'tvtotal'", TextView.class);
        target.llenvio = butterknife.a.a_2.a(source, R.id.llenviodetalle, "field 'llenvio'", LinearLayout.class);
        target.tvenvio = butterknife.a.a_2.a(source, R.id.tvenviodetalle, "field 'tvenvio'", TextView.class);
        target.lliva = butterknife.a.a_2.a(source, R.id.llivadetalle, "field 'lliva'", LinearLayout.class);
        target.tviva = butterknife.a.a_2.a(source, R.id.tvivadetalle, "field 'tviva'", TextView.class);
        target.tvtotalgral = butterknife.a.a_2.a(source, R.id.tvtotalfinaldetalle, "field 'tvtotalgral'", TextView.class);
        target.indicaciones = butterknife.a.a_2.a(source, R.id.tvDetalles, "field 'indicaciones'", TextView.class);
        target.llmsg = butterknife.a.a_2.a(source, R.id.llMensajeC, "field 'llmsg'", LinearLayout.class);
        target.tvTituloMsg = butterknife.a.a_2.a(source, R.id.tvTituloMsgCliente, "field 'tvTituloMsg'", TextView.class);
        target.etmensaje = butterknife.a.a_2.a(source, R.id.etMensajeC, "field 'etmensaje'", EditText.class);
        target.enviar = butterknife.a.a_2.a(source, R.id.btEnviarPedido, "field 'enviar'", Button.class);
        target.rechazar = butterknife.a.a_2.a(source, R.id.btRechazarPedido, "field 'rechazar'", Button.class);
        target.btdetalle = butterknife.a.a_2.a(source, R.id.btDetallePedido, "field 'btdetalle'", Button.class);
        target.cierrepedido = butterknife.a.a_2.a(source, R.id.btCierraPedido, "field 'cierrepedido'", Button.class);
        target.btnotificaenvio = butterknife.a.a_2.a(source, R.id.btPedidoEnviado, "field 'btnotificaenvio'", Button.class);
        target.btverificar = butterknife.a.a_2.a(source, R.id.btVerificarPago, "field 'btverificar'", Button.class);
        target.observaciones = butterknife.a.a_2.a(source, R.id.tvDetalleObs1, "field 'observaciones'", TextView.class);
        target.llobs = butterknife.a.a_2.a(source, R.id.llObsDetalle, "field 'llobs'", LinearLayout.class);
        target.bdireccionenvio = butterknife.a.a_2.a(source, R.id.btDireccionEnvio, "field 'bdireccionenvio'", Button.class);
        target.binfofiscal = butterknife.a.a_2.a(source, R.id.btInformacionFiscal, "field 'binfofiscal'", Button.class);
    }
}
