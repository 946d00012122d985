/*
 * Shows one client's name, email and phone, read from the arguments that newInstance stores, and
 * offers a button that asks for that client's orders. The name is rendered as HTML, with the call
 * chosen by SDK level, and the button is handled by ClienteDetalleClickListener, which reads the
 * "cid" argument set here.
 */
package com.telrivan.marchantetienda.tabs;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;

public class ClienteDetalle extends Fragment {

    @BindView(R.id.tvCDNombre) TextView nombre;
    @BindView(R.id.tvCDEmail) TextView email;
    @BindView(R.id.tvCDTelefono) TextView telefono;
    @BindView(R.id.btCDPedidos) Button botonpedidos;

    public ClienteDetalle(){
        //requires public empty constructor
    }



    /**
     * The four values go into the argument Bundle rather than fields, so they are still there when
     * the fragment is re-created; cid is read later by the click listener.
     */
    public static ClienteDetalle newInstance(String cnombre, String cemail, String ctelefono, int cidcliente) {
        Bundle args = new Bundle();
        args.putString("cnombre", cnombre);
        args.putString("cemail", cemail);
        args.putString("ctelefono", ctelefono);
        args.putInt("cid",cidcliente);
        ClienteDetalle fragment = new ClienteDetalle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty string when the key is absent or holds null, so fromHtml always gets
     * non-null text.
     */
    private String getNombre() {
        return getArguments().getString("cnombre", "");
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate our layout resources
        final View view = inflater.inflate(R.layout.clientedetalle, container, false);
        // Binding must come before the setText calls below, since it assigns nombre, email,
        // telefono and botonpedidos.
        ButterKnife.bind(this, view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            nombre.setText(Html.fromHtml(getNombre(), Html.FROM_HTML_MODE_LEGACY));
        }
        else{
            //HTML.FROM_HTML_MODE_LEGACY is only available on api 24+
            @SuppressWarnings("deprecation")
            Spanned result = Html.fromHtml(getNombre());
            nombre.setText(result);
        }

        email.setText(getArguments().getString("cemail", ""));
        telefono.setText(getArguments().getString("ctelefono", ""));

        botonpedidos.setOnClickListener(new ClienteDetalleClickListener(this));

        return view;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the up button in the action bar
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


}
