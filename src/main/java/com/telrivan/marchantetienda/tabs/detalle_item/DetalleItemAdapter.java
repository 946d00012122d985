/*
 * Feeds a RecyclerView with the rows of one order: each row shows the item name parsed as HTML,
 * the quantity, the price as a dollar amount with two decimals and an image loaded by URL through
 * Volley's ImageLoader. The owning fragment replaces the contents of items directly and then sends
 * any message to refreshHandler, which calls notifyDataSetChanged on the thread whose looper built
 * the adapter, so the list on screen only changes after that message is handled.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.VolleyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DetalleItemAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    List<DetalleItemModel> items;
    RefreshHandler refreshHandler;

    DetalleItemAdapter(Context context) {
        // Handler's no-argument constructor binds to the looper of the thread running this
        // constructor, so the adapter has to be built on a thread that has one, such as the main
        // thread, or the constructor throws.
        this.refreshHandler = new RefreshHandler(this);
        this.inflater = LayoutInflater.from(context);
        this.imageLoader =  VolleyManager.getInstance(context).imageLoader;
        this.items = new ArrayList<>();
    }

    static final class RefreshHandler extends Handler {

        DetalleItemAdapter adapter;

        RefreshHandler(DetalleItemAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void handleMessage(Message msg) {
            // The message content is ignored; every message causes a full rebind of all visible
            // rows.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // The constructor always sets items, so the null branch only matters if the field is later
        // set to null from outside.
        return items != null ? items.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // Returns the row's database id; RecyclerView only uses it when stable ids are turned on
        // with setHasStableIds.
        return items.get(position).id;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.detalleitemsrow,parent,false);
        // There is a single view type, so every row is built from the same layout and
        // onBindViewHolder can cast without checking.
        return new DetalleItemViewHolder(view);
    }

    final class DetalleItemViewHolder extends RecyclerView.ViewHolder {

        TextView nombreView;
        TextView cantidadView;
        TextView montoView;
        NetworkImageView imageView;

        DetalleItemViewHolder(View itemView) {
            super(itemView);

            nombreView = (TextView) itemView.findViewById(R.id.tvDetalleItemNombre);
            cantidadView = (TextView) itemView.findViewById(R.id.tvDetalleItemCantidad);
            montoView = (TextView) itemView.findViewById(R.id.tvDetalleItemMonto);
            imageView = (NetworkImageView) itemView.findViewById(R.id.nivDetalleItem);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        DetalleItemViewHolder holder = (DetalleItemViewHolder) v;

        // Titulo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the overload with flags is used; older releases only have the
            // one-argument form.
            holder.nombreView.setText(Html.fromHtml(items.get(position).nombre, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.nombreView.setText(Html.fromHtml(items.get(position).nombre));
        }

        //cantidad
        int cantidad = items.get(position).cantidad;
        String cantidadTxt = String.format(Locale.US,"%d", cantidad);
        holder.cantidadView.setText(cantidadTxt);

        //precio
        float monto = items.get(position).monto;
        // Example: monto 12.5 becomes "$12.50"; Locale.US keeps the decimal separator a period
        // whatever the device locale.
        String montoText = String.format(Locale.US, "$%.2f", monto);
        holder.montoView.setText(montoText);

        //imagen
        String url = items.get(position).imagenUrl;
        // The URL is set on every bind, which replaces whatever image a recycled holder showed for
        // its previous position.
        holder.imageView.setImageUrl(url,imageLoader);
    }
}
