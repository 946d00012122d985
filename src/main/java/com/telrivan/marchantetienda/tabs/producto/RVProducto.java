/*
 * RecyclerView adapter for the Producto list. Producto.showItems refills items and sends an empty
 * message to handler, whose handleMessage calls notifyDataSetChanged. Each row shows the name
 * parsed as HTML, the price formatted by AppUtils.formatCurrency and an image fetched through the
 * shared Volley ImageLoader. Item ids come from each model's id, which the stable ids set in
 * Producto.onCreate depend on.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.VolleyManager;

import java.util.ArrayList;
import java.util.List;

public final class RVProducto extends RecyclerView.Adapter {

    /**
     * Starts as an empty list in the constructor. Producto.showItems clears and refills this same
     * list rather than replacing it.
     */
    List<ProductoDataModel> items;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    @Override
    public final int getItemCount(){
        return (null != items ? items.size(): 0);
    }

    @Override
    public final long getItemId(int position) {
        // With stable ids on, this value must stay the same for a given row; it is the row's _id.
        return items.get(position).id;
    }

    RVProducto(Context context){
        super();
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        imageLoader = VolleyManager.getInstance(context.getApplicationContext()).imageLoader;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.producto_item, parent, false);
        return new PViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        PViewHolder holder = (PViewHolder) h;
        String htmlString = items.get(position).nombre;
        final Spanned resulting;
        // The two-argument fromHtml exists only from API 24 (N); earlier devices use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            resulting = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        else
            //noinspection deprecation
            resulting = Html.fromHtml(htmlString);

        holder.nombre.setText(resulting);
        holder.tvCantidad.setText(AppUtils.formatCurrency(items.get(position).precio));
        String imageURL = items.get(position).imageUrl;
        holder.mNetworkImageView.addOnLayoutChangeListener(new HideProgressListener(holder));
        // The image listener gets 0 for both the default and the error image. Max width and height
        // of 0 request the image without a size limit, scaled with CENTER_INSIDE.
        imageLoader.get(imageURL, ImageLoader.getImageListener(holder.mNetworkImageView, 0, 0), 0, 0, ImageView.ScaleType.CENTER_INSIDE);
        // Transition names exist only from API 21 (Lollipop). This early return skips them below
        // that level, so any step added after it would also be skipped there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        // Example: position 3 gets the name item3, so each bound row has a distinct name.
        holder.mNetworkImageView.setTransitionName("item"+position);
    }

    class PViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProductoNombre) TextView nombre;
        @BindView(R.id.tvDetalleItemCantidad) TextView tvCantidad;
        @BindView(R.id.networkImageView) RoundedImageView mNetworkImageView;
        @BindView(R.id.progressBar3) ProgressBar pbar;

        PViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Created with the adapter, so it runs on the looper of the thread that builds the adapter.
     * Producto.showItems posts to it rather than calling notifyDataSetChanged itself.
     */
    ProductoHandler handler = new ProductoHandler(this);

    static final class ProductoHandler extends Handler {
        RVProducto adapter;
        ProductoHandler(RVProducto adapter){this.adapter = adapter;}

        @Override
        public final void handleMessage(Message m) {
            // The message content is ignored; any message refreshes every row.
            adapter.notifyDataSetChanged();
        }
    }

}
