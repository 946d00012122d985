/*
 * Adapter for the catalog grid. Catalogo.showCatalogos() replaces items, and RefreshHandler
 * redraws the grid. Each bind renders the name as HTML and then loads the cell's image off the
 * main thread, first from local storage through LocalImageCallable. If no local image is found,
 * ImageLoadConsumer falls back to the row's url and sets needsRefresh.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.CustomNetworkImageView;
import com.telrivan.marchantetienda.tools.VolleyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RVCatalogo extends RecyclerView.Adapter {
    /**
     * Set by ImageLoadConsumer when a cell had no local image. Catalogo.onResume() reads it and
     * clears it.
     */
    boolean needsRefresh = false;
    /**
     * Built with the adapter, so it handles messages on the Looper of the thread that constructed
     * the adapter.
     */
    RefreshHandler uiHandler = new RefreshHandler(this);
    private LayoutInflater inflater;
    com.android.volley.toolbox.ImageLoader imageLoader;
    Context context;
    List<AutoValue_CatalogoDataModel> items;
    io.reactivex.disposables.CompositeDisposable disposables;

    static final class RefreshHandler extends Handler {
        RVCatalogo adapter;

        RefreshHandler(RVCatalogo adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void handleMessage(Message message) {
            this.adapter.notifyDataSetChanged();
        }
    }

    RVCatalogo(Context context) {
        this.inflater = LayoutInflater.from(context);
        // imageLoader comes from the VolleyManager instance obtained with the application context.
        this.imageLoader = VolleyManager.getInstance(context.getApplicationContext())
                .imageLoader;
        this.context = context;
        items = new ArrayList<>();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    final public int getItemCount() {
        // A null list counts as zero cells.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    final public long getItemId(int position) {
        // Returns the row's _ID column value, the stable id that Catalogo turns on.
        return this.items.get(position).id;
    }

    class MTViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCatalogoIcon)
        CustomNetworkImageView imageview;
        @BindView(R.id.tvCatalogoNombre)
        TextView textView;

        MTViewHolder(View iv) {
            super(iv);
            ButterKnife.bind(this, iv);
        }
    }

    @Override
    final public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = inflater.inflate(R.layout.catalogo_item, parent, false);
        return new MTViewHolder(itemLayoutView);
    }

    @Override
    final public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        MTViewHolder holder = (MTViewHolder) vh;
        Spanned html;
        // The overload with flags needs Android N; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            html = Html.fromHtml(items.get(position).nombre, Html.FROM_HTML_MODE_LEGACY);
        else
            html = Html.fromHtml(items.get(position).nombre);
        holder.textView.setText(html);
        // Look for a locally stored image first, else load it from its url
        String fileKey = String.format(Locale.US, "c%d", (items.get(position).idCatalogo));
        // ImageLoadConsumer keeps this bind's position and uses it to look up the url in items
        // when the result arrives.
        io.reactivex.Single.fromCallable(new LocalImageCallable(this, fileKey))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ImageLoadConsumer(this, holder, position));
    }
}
