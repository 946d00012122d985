package com.telrivan.marchantetienda.tabs.principales;

import android.content.Intent;
import android.os.Parcelable;

/**
 * Handles a result cast to java.util.Optional. Nothing is shared when its isPresent() returns
 * false.
 */
final class ShareImageListener implements io.reactivex.functions.Consumer {

    private final Principales fragment;
    private final String shareText;

    ShareImageListener(Principales fragment, String shareText){
        this.fragment = fragment; this.shareText = shareText;
    }

    @Override
    public final void accept(Object result) {
        java.util.Optional image = (java.util.Optional) result;
        if (image.isPresent()) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) image.get());
            // "Marchante" and shareText are joined with no separator. For example, shareText "
            // hola" gives "Marchante hola".
            String text = "Marchante" + shareText;
            intent.putExtra("android.intent.extra.SUBJECT", "Marchante App");
            intent.putExtra("android.intent.extra.TEXT", text);
            Intent chooser = Intent.createChooser(intent, "Comparte Imagen de Marchante");
            // Starting an activity needs the fragment to be attached to its host
            fragment.startActivity(chooser);
        }
    }
}
