/*
 * Shows an amount field and a message field in an alert. The amount starts at the "montopedido"
 * argument and is kept in US currency format while the user types. The two button listeners read
 * montoInput and mensajeInput directly to report to the target fragment.
 */
package com.telrivan.marchantetienda.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.telrivan.marchantetienda.R;

import java.text.NumberFormat;
import java.util.Locale;

public final class MontoDialogFragment extends DialogFragment {
    EditText montoInput;
    EditText mensajeInput;
    Context context;

    @Override
    public final void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.montodialog,null);
        mensajeInput = (EditText)view.findViewById(R.id.etMensajeCliente);
        montoInput = (EditText)view.findViewById(R.id.etConfirmMonto);
        // Added before setText so the preset amount also passes through the watcher: 1234.5
        // becomes "$1234.50" here and then "$1,234.50".
        montoInput.addTextChangedListener(new CurrencyTextWatcher());
        Bundle args = getArguments();
        // Defaults to 0 when the argument is absent, which shows "$0.00".
        float presupuesto = args.getFloat("montopedido",0);
        montoInput.setText(String.format(Locale.US,"$%.2f",presupuesto));
        builder.setView(view);
        String title = getResources().getString(R.string.confirm_monto_titulo);
        builder
            .setTitle(title)
            .setPositiveButton(getResources().getString(R.string.alerta_pago_bt_neutral),
                    new MontoConfirmListener(this))
            .setNegativeButton(getResources().getString(R.string.alerta_pago_bt_negativo),
                    new MontoCancelListener(this));
        return builder.create();
    }

    final class CurrencyTextWatcher implements TextWatcher {
        /**
         * Last text the watcher wrote. It starts empty so the first change is always reformatted.
         */
        private String lastText = "";

        @Override
        public final void afterTextChanged(Editable s) {
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count,
                                            int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text equal to the last formatted value needs no further work.
            if (!s.toString().equals(lastText)){
                // The watcher is detached while it rewrites the field; otherwise setText would
                // call onTextChanged again recursively.
                montoInput.removeTextChangedListener(this);
                // Every digit is treated as a cent. After "$12.34", typing 7 gives "$12.347",
                // digits "12347", value 123.47, shown as "$123.47". Deleting the 4 from "$12.34"
                // gives "123", shown as "$1.23".
                String digitos = s.toString().replaceAll("[$,.]","");
                double largo = digitos.isEmpty() ? 0 : Double.parseDouble(digitos);
                double centimos = largo / 100;
                String formateado = NumberFormat.getCurrencyInstance(Locale.US).format(centimos);
                lastText = formateado;
                montoInput.setText(formateado);
                // Keeps the cursor at the end so further typing appends digits.
                montoInput.setSelection(formateado.length());
                montoInput.addTextChangedListener(this);
            }
        }
    }
}
