/*
 * Bus subscriber that, on a MainPresenter.NavigateEvent, notifies observers of the loader's uri
 * through its resolver; every other event is ignored.
 */
package com.telrivan.marchantetienda.tabs.principales;

import com.telrivan.marchantetienda.main.MainPresenter;

final class LoaderChangeListener implements io.reactivex.functions.Consumer{

    private final ProductosLoader loader;

    LoaderChangeListener(ProductosLoader loader){
        this.loader = loader;
    }

    @Override
    public final void accept(Object event) {
        if (event instanceof MainPresenter.NavigateEvent)
            loader.resolver.notifyChange(loader.uri, null);
    }
}
