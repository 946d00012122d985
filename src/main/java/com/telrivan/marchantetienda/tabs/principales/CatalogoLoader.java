/*
 * Loads the articles of one catalogo for the principales pager. It supplies the content URI, a
 * selection on idcatalogo, a fixed projection and an ascending _id sort. It also turns a result
 * cursor into PrincipalesDataModel items. LoaderResultListener calls parseCursor on each query
 * result and passes selectedIndex, set from the constructor's item, to the view with those items.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tools.BusHolder;

import java.util.ArrayList;
import java.util.List;

public final class CatalogoLoader extends ProductosLoader {

    /**
     * Assigned only in the constructor and read only by getSelection.
     */
    private int catalogoId;

    CatalogoLoader(Context context, BusHolder eventBus, int catalogoId, int item) {
        super(context, eventBus);
        this.catalogoId = catalogoId;
        // item becomes the selected index handed to showProductos.
        selectedIndex = item;
    }

    @Override
    public final Uri getUri(){
        return MarchanteProvider.articuloqUri;
    }

    @Override
    public final List<PrincipalesDataModel> parseCursor(Cursor cursor) {
        List<PrincipalesDataModel> items = new ArrayList<>();
        // Columns are looked up by name, so these names must match getProjection; all six are in
        // it.
        int descripcionColumn = cursor.getColumnIndex("descripcion");
        int precioColumn = cursor.getColumnIndex("preciomen");
        int imagenColumn = cursor.getColumnIndex("imagenurl");
        int nombreColumn = cursor.getColumnIndex("nombre");
        int idColumn = cursor.getColumnIndex("id");
        int idPuestoColumn = cursor.getColumnIndex("idpuesto");

        // A fresh cursor sits before its first row, so this loop visits every row once.
        while (cursor.moveToNext())
            items.add(new PrincipalesDataModel(cursor.getString(descripcionColumn), cursor.getFloat(precioColumn),
                    cursor.getString(imagenColumn), cursor.getString(nombreColumn), cursor.getInt(idColumn), cursor.getInt(idPuestoColumn)));
        return items;
    }

    @Override
    public final String getSelection(){
        // Example: catalogoId 7 gives the clause idcatalogo = 7. The number is written into the
        // text directly, with no selection arguments.
        return "idcatalogo = " + catalogoId;
    }

    @Override
    public final String getSortOrder(){
        return "_id ASC";
    }

    @Override
    public final String[] getProjection(){
        // _id is fetched for the sort order; parseCursor does not read it.
        return new String[] {"_id", "id", "idpuesto", "descripcion", "imagenurl", "preciomen", "nombre"};
    }
}
