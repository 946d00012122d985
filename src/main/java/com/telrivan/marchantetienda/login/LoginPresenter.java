/*
 * Holds the state that Login and LoginResultConsumer share: the injected event bus, the
 * subscription container and the current view.
 */
package com.telrivan.marchantetienda.login;

import io.reactivex.disposables.CompositeDisposable;

import com.telrivan.marchantetienda.tools.BusHolder;

public final class LoginPresenter {

    final
    BusHolder eventBus;
    CompositeDisposable subscriptions;
    LoginView view;

    LoginPresenter(BusHolder eventBus) {
        this.eventBus = eventBus;
    }
}
