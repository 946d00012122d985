/*
 * Calls Catalogo offers to the presenter, the cursor listener and the refresh listener, which
 * reach it through presenter.view.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import android.content.Context;

import java.util.List;

interface CatalogoView {
    Boolean isRefreshNeeded();
    void clearRefreshNeeded();
    void showCatalogos(List<AutoValue_CatalogoDataModel> catalogos);
    void hideRefreshing();
    Context getAppContext();
}
