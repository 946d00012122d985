/*
 * Shows the delivery address of one order: newInstance stores the order id, and onCreateView
 * queries the app's content provider for rows whose idpedido matches it and copies the first row's
 * seven columns into the bound text views. When the cursor is null or empty, the views keep the
 * text they were inflated with.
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

public class DireccionPedido extends Fragment {

    @BindView(R.id.tvDirNombre) TextView nombre;
    @BindView(R.id.tvDirCalle) TextView calle;
    @BindView(R.id.tvDirColonia) TextView colonia;
    @BindView(R.id.tvDirMunicipio) TextView municipio;
    @BindView(R.id.tvDirEstado) TextView estado;
    @BindView(R.id.tvDirCodigo) TextView codigo;
    @BindView(R.id.tvDirTelefono) TextView telefono;

    public DireccionPedido(){
        //requires public empty constructor
    }

    /**
     * The id is kept in the arguments so it survives re-creation; onCreateView reads it back with
     * 0 as the default.
     */
    public static DireccionPedido newInstance(int pedidoid) {
        Bundle args = new Bundle();
        args.putInt("pedidoid", pedidoid);
        DireccionPedido fragment = new DireccionPedido();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate our layout resources
        final View view = inflater.inflate(R.layout.addressabono, container, false);
        ButterKnife.bind(this, view);

        // Load the order's address
        ContentResolver cr = getActivity().getContentResolver();

        // The selection is built by concatenating the id, e.g. pedidoid 42 gives idpedido=42; with
        // no argument the default 0 is used.
        String whereClause = "idpedido="+getArguments().getInt("pedidoid",0);
        Cursor cur = cr.query(MarchanteProvider.direccionPUri, null, whereClause, null, null);

        // Only the first matching row is shown; the cursor is closed in both branches once it has
        // been read.
        if(cur != null && cur.getCount() > 0){
            cur.moveToFirst();
            nombre.setText(cur.getString(cur.getColumnIndex("nombre")));
            calle.setText(cur.getString(cur.getColumnIndex("calle")));
            colonia.setText(cur.getString(cur.getColumnIndex("colonia")));
            // The municipio view is filled from the delegacion column, and the codigo view below
            // from codigop.
            municipio.setText(cur.getString(cur.getColumnIndex("delegacion")));
            estado.setText(cur.getString(cur.getColumnIndex("estado")));
            codigo.setText(cur.getString(cur.getColumnIndex("codigop")));
            telefono.setText(cur.getString(cur.getColumnIndex("telefono")));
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
