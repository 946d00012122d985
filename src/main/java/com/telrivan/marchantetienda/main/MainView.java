/*
 * Contract for the main screen: callers use it to switch the navigation icon, show network
 * progress, open sections, show toasts and dialogs, and enable or disable drawer items by id.
 */
package com.telrivan.marchantetienda.main;

/**
 * What MainPresenter and PresenterEventHandler ask of the main screen.
 */
public interface MainView {
    void showMenuIndicator();

    void showBackArrow();

    void openDrawer();

    void closeActivity();

    void restartApp();

    void showNetworkProgress();

    void hideNetworkProgress();

    void refreshOptionsMenu();

    void showPedidos();

    void showSettings();

    void showAbout();

    void shareApp();

    void showToast(String mensaje);

    void showAlertDialog(String titulo, String btPositivo, String btNegativo, String mensaje);

    void showWarningDialog(String mensaje);

    void setNavItemState(int item_id, boolean state);
}
