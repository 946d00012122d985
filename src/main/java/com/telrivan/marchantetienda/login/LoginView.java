/*
 * Contract between the login logic and its screen: the listeners drive form visibility, error
 * display, button state and session storage through it, and read the typed email and password
 * back.
 */
package com.telrivan.marchantetienda.login;

/**
 * What the login flow (Login's listeners and LoginResultConsumer) asks of the login screen.
 */
public interface LoginView {
    void showAlertDialog(String mensaje);

    void finishWithResult();

    void showEmailError(int id);

    void showPasswordError();

    void showLogoutButton();

    void enableLoginButton();

    void hideDataForm();

    void hideRedoForm();

    void showRedoForm();

    void showDataForm();

    void validateLogin(String email, String passwd);

    void setLoginClickListener();

    void setLogoutClickListener();

    void clearSession();

    void saveSession(int tendero, int puesto, String nickname, String nombreTendero);

    void onLoginSuccess(int idpuesto);

    String getEmail();

    String getPassword();
}
