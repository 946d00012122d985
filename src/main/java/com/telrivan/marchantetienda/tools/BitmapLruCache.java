/*
 * Volley image cache backed by an LruCache keyed by image URL. sizeOf counts each bitmap as its
 * row bytes times its height, so maxSize is a byte budget and the least recently used images are
 * evicted once it is exceeded.
 */
package com.telrivan.marchantetienda.tools;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

/*
 * se utiliza aqui para el cache de las imágenes
 */

public final class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    BitmapLruCache(int maxSize) {
        super(maxSize);
    }


    @Override
    protected final int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public final Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
