/*
 * Process-wide holder of one Volley request queue and one image loader, created on the first
 * getInstance call with that call's context. The image loader shares the queue and caches decoded
 * bitmaps in a BitmapLruCache sized from the screen.
 */
package com.telrivan.marchantetienda.tools;

import android.content.Context;
import android.util.DisplayMetrics;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public final class VolleyManager {
    private static VolleyManager instance;
    public ImageLoader imageLoader;

    private RequestQueue requestQueue;

    private static Context appContext;

    private VolleyManager(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();

        final DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        // Byte budget for three full-screen images at four bytes per pixel. A 1080 by 1920 screen
        // has 2,073,600 pixels, and times 12 that gives 24,883,200 bytes.
        final int screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * 4 * 3;
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(screenSize));
    }

    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    public final RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }
}
