/*
 * Turns each emission of the pedido query into a list of PedidoDataModel and hands it to the
 * presenter's current view. It runs on the main thread as subscribed in Pedido.onResume and reads
 * presenter.view again at every emission. A null or empty cursor is reported as null instead of a
 * list.
 */
package com.telrivan.marchantetienda.tabs.pedido;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class PedidoCursorSubscriber implements io.reactivex.functions.Consumer{
    private final PedidoPresenter presenter;

    PedidoCursorSubscriber(PedidoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object query) {
        // run() executes the query at this moment and may return null.
        Cursor c = ((com.squareup.sqlbrite2.SqlBrite.Query) query).run();
        if( c != null){
            try {
                // An empty cursor goes out as null, which showPedidos turns into an empty list.
                if(c.getCount() > 0) {
                    PedidoView view = presenter.view;
                    List<PedidoDataModel> pedidos = new ArrayList<>();
                    // Indexes are looked up once per emission; a missing column gives -1, and
                    // reading it fails.
                    int idIndex = c.getColumnIndex("_id");
                    int idServerIndex = c.getColumnIndex("id");
                    int idPuestoIndex = c.getColumnIndex("idpuesto");
                    int fechaIndex = c.getColumnIndex("fecha");
                    int montoIndex = c.getColumnIndex("monto");
                    int idClienteIndex = c.getColumnIndex("idcliente");
                    int estatusIndex = c.getColumnIndex("estatus");
                    int nombreIndex = c.getColumnIndex("nombre");
                    int tipoIndex = c.getColumnIndex("tipo");
                    int sendFlagIndex = c.getColumnIndex("sendflag");
                    int verificacionIndex = c.getColumnIndex("verificacion");
                    int pagoIndex = c.getColumnIndex("pagodata");
                    // The cursor starts before the first row, so moveToNext visits each row once.
                    while (c.moveToNext()) {
                        // A null in fecha, estatus, nombre or pagodata makes the constructor throw
                        // and aborts the whole emission.
                        pedidos.add(new PedidoDataModel(c.getInt(idIndex), c.getInt(idServerIndex),
                                c.getInt(idPuestoIndex), c.getString(fechaIndex), c.getFloat(montoIndex),
                                c.getInt(idClienteIndex), c.getString(estatusIndex), c.getString(nombreIndex),
                                c.getInt(tipoIndex), c.getInt(sendFlagIndex), c.getInt(verificacionIndex),
                                c.getString(pagoIndex)));
                    }
                    view.showPedidos(pedidos);
                } else
                    presenter.view.showPedidos(null);
            } finally {
                // Only a non-null cursor is closed, also when a row fails to copy.
                c.close();
            }
        }else
            presenter.view.showPedidos(null);
    }


}
