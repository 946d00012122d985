/*
 * Shows a locally supplied Bitmap in place of a network image: setLocalImageBitmap stores it and
 * requests layout, onLayout reapplies it on each pass, and setImageUrl switches back to network
 * loading.
 */
package com.telrivan.marchantetienda.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class CustomNetworkImageView extends NetworkImageView {
    private Bitmap localBitmap;

    private boolean hasLocalBitmap;

    public CustomNetworkImageView(Context context) {
        this(context, null);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void setImageUrl(String url, ImageLoader imageLoader) {
        this.hasLocalBitmap = false;

        super.setImageUrl(url, imageLoader);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Set after super.onLayout so the local bitmap overrides whatever image the superclass
        // applies during layout.
        if (this.hasLocalBitmap) {
            setImageBitmap(this.localBitmap);
        }
    }

    public void setLocalImageBitmap(Bitmap bitmap) {
        // A null bitmap leaves the flag unchanged; if the flag was already true, later layouts
        // apply the null bitmap.
        if (bitmap != null) {
            this.hasLocalBitmap = true;
        }
        this.localBitmap = bitmap;
        requestLayout();
    }
}
