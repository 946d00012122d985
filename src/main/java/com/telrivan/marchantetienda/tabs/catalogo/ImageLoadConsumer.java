package com.telrivan.marchantetienda.tabs.catalogo;

import com.telrivan.marchantetienda.tools.AppUtils;

final class ImageLoadConsumer implements io.reactivex.functions.Consumer {
    private final RVCatalogo adapter;
    private final RVCatalogo.MTViewHolder holder;
    private final int position;

    ImageLoadConsumer(RVCatalogo adapter, RVCatalogo.MTViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void accept(Object o) {
        AppUtils.LoadedBitmap bitmap = (AppUtils.LoadedBitmap) o;
        // A local bitmap is shown directly. Otherwise the cell loads url through imageLoader, and
        // needsRefresh makes Catalogo.onResume() check the image service.
        if (bitmap.loaded) {
            holder.imageview.setLocalImageBitmap(bitmap.bitmap);
        } else {
            adapter.needsRefresh = true;
            // position is the value captured at bind time and indexes the current items list.
            holder.imageview.setImageUrl(adapter.items.get(position).url, adapter.imageLoader);
        }
    }
}
