/*
 * Holds the main screen's shared state and drawer selection logic. MainActivity fills view,
 * eventBus, syncHandle and subscription in onCreate and clears them in onDestroy, while context
 * and preferences come from the constructor. The sync observer turns sync state into showing or
 * hiding the network progress item. The nested classes are the messages exchanged on the event
 * bus.
 */
package com.telrivan.marchantetienda.main;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncStatusObserver;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.BusHolder;

import java.util.Arrays;
import java.util.List;

public final class MainPresenter {
    /**
     * The four drawer items that updateMenuSelection sets; an id missing from this list is never
     * reset by it.
     */
    private List<Integer> menuItemIds = Arrays.asList(R.id.navigation_pedidos, R.id.navigation_settings, R.id.navigation_share, R.id.navigation_acercade);
    MainView view;
    Object syncHandle;
    io.reactivex.disposables.CompositeDisposable subscription;
    BusHolder eventBus;
    Context context;
    SharedPreferences preferences;
    SyncStatusObserver syncObserver = new SyncStatusObserver() {
        @Override
        public void onStatusChanged(int which) {
            // With no sync account nothing can be syncing, so the progress item is hidden;
            // otherwise it shows while a sync for the provider authority is running or queued.
            // Example: active false and pending true shows it.
            Account mAccount = AppUtils.findSyncAccount(context);
            if (mAccount == null) {
                //Sin cuenta
                if (view != null) {
                    view.hideNetworkProgress();
                }
            } else {
                boolean isSyncActive = ContentResolver.isSyncActive(mAccount, "com.telrivan.marchantetienda.provider");
                boolean isSyncPending = ContentResolver.isSyncPending(mAccount, "com.telrivan.marchantetienda.provider");

                if (view != null) {
                    if (!isSyncActive && !isSyncPending) {
                        view.hideNetworkProgress();
                    } else {
                        view.showNetworkProgress();
                    }
                }
            }
        }
    };

    MainPresenter(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    final void updateMenuSelection(int item_id) {
        for (int menuItemId :menuItemIds) {
            // Example: item_id = navigation_share checks and disables share and resets the other
            // three; an id not in the list resets all four. view must be set before this is
            // called.
            if (menuItemId == item_id)
                this.view.setNavItemState(menuItemId, true);
            else
                this.view.setNavItemState(menuItemId, false);
        }
    }

    /**
     * Marker events carry no data; subscribers such as PresenterEventHandler check only their
     * type.
     */
    public static final class BackPressEvent {
    }

    public static final class HideProgressEvent {
    }

    public static final class ShowProgressEvent {
    }

    public static final class FinishEvent {
    }

    public static final class NavigateEvent {
    }

    public static final class MessageEvent {
        String message;

        public MessageEvent(String message) {
            this.message = message;
        }
    }
}
