/*
 * Shows the billing details of one order, laid out like DireccionPedido but querying
 * direccionFpUri and showing an RFC field instead of a phone. onCreateView reads the stored id,
 * selects rows whose idpedido equals it, and copies the first row's seven columns into the bound
 * views; with a null cursor or no rows the views stay as inflated.
 */
package com.telrivan.marchantetienda.tabs;

import android.app.ActionBar;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;

public class InformacionFiscal extends Fragment {

    @BindView(R.id.tvIFNombre) TextView nombre;
    @BindView(R.id.tvIFCalle) TextView calle;
    @BindView(R.id.tvIFColonia) TextView colonia;
    @BindView(R.id.tvIFMunicipio) TextView municipio;
    @BindView(R.id.tvIFEstado) TextView estado;
    @BindView(R.id.tvIFCodigo) TextView codigo;
    @BindView(R.id.tvIFRFC) TextView rfc;

    public InformacionFiscal(){
        //requires public empty constructor
    }

    /**
     * pedidoid is stored under "pedidoid", the key the query reads, so callers must pass the id
     * that the billing rows carry in idpedido.
     */
    public static InformacionFiscal newInstance(int pedidoid) {
        Bundle args = new Bundle();
        args.putInt("pedidoid", pedidoid);
        InformacionFiscal fragment = new InformacionFiscal();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate our layout resources
        final View view = inflater.inflate(R.layout.informacionfiscal, container, false);
        // Binding comes before the cursor is read, since the setText calls below use the fields it
        // assigns.
        ButterKnife.bind(this, view);

        // Load the order's billing information
        ContentResolver cr = getActivity().getContentResolver();

        // With no argument the default 0 is used; e.g. newInstance(7) yields the selection
        // idpedido=7.
        String whereClause = "idpedido="+getArguments().getInt("pedidoid",0);
        Cursor cur = cr.query(MarchanteProvider.direccionFpUri, null, whereClause, null, null);

        // Only the first matching row is displayed and later rows are ignored; the cursor is
        // closed in either branch.
        if(cur != null && cur.getCount() > 0){
            cur.moveToFirst();
            nombre.setText(cur.getString(cur.getColumnIndex("nombre")));
            calle.setText(cur.getString(cur.getColumnIndex("calle")));
            colonia.setText(cur.getString(cur.getColumnIndex("colonia")));
            municipio.setText(cur.getString(cur.getColumnIndex("delegacion")));
            estado.setText(cur.getString(cur.getColumnIndex("estado")));
            codigo.setText(cur.getString(cur.getColumnIndex("codigop")));
            // The rfc view reads the RFC column; as in DireccionPedido, delegacion fills municipio
            // and codigop fills codigo.
            rfc.setText(cur.getString(cur.getColumnIndex("RFC")));
            cur.close();
        }
        else if(cur != null)
        {
            cur.close();
        }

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
