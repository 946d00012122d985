/*
 * Callable that RVCatalogo runs on the io() scheduler. It loads the stored bitmap for a key such
 * as c12, using the adapter's context.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.concurrent.Callable;

final class LocalImageCallable implements Callable {
    private final RVCatalogo adapter;
    private final String cacheKey;

    LocalImageCallable(RVCatalogo adapter, String cacheKey) {
        this.adapter = adapter;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        return AppUtils.loadBitmap(cacheKey, adapter.context);
    }
}
