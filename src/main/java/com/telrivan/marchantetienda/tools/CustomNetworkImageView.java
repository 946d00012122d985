package com.telrivan.marchantetienda.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class CustomNetworkImageView extends NetworkImageView {
    private Bitmap localBitmap;

    private boolean hasLocalBitmap;

    public CustomNetworkImageView(Context paramContext) {
        this(paramContext, null);
    }

    public CustomNetworkImageView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public CustomNetworkImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    public final void setImageUrl(String paramString, ImageLoader paramImageLoader) {
        // Loading from a URL turns the local override off, so the next layout keeps the network
        // image.
        this.hasLocalBitmap = false;

        super.setImageUrl(paramString, paramImageLoader);
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        if (this.hasLocalBitmap) {
            // Applied after the superclass layout so the local bitmap replaces whatever that step
            // set.
            setImageBitmap(this.localBitmap);
        }
    }

    public void setLocalImageBitmap(Bitmap paramBitmap) {
        // A null bitmap leaves the flag as it was; only the URL path above clears it.
        if (paramBitmap != null) {
            this.hasLocalBitmap = true;
        }
        this.localBitmap = paramBitmap;
        // Forces a layout pass so onLayout applies the new bitmap.
        requestLayout();
    }
}
