package com.telrivan.marchantetienda.tools;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

/*
 * se utiliza aqui para el cache de las imágenes
 */

public final class BitmapLruCache extends android.support.v4.util.LruCache implements ImageLoader.ImageCache {
    BitmapLruCache(int maxSize) {
        super(maxSize);
    }


    @Override
    protected final int sizeOf(Object key, Object value) {
        // Entry size in bytes: row bytes times height, e.g. 400 bytes × 100 rows = 40,000.
        // VolleyManager's budget is computed in bytes to match.
        Bitmap bitmap = (Bitmap) value;
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public final Bitmap getBitmap(String url) {
        return (Bitmap) get((Object)url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
