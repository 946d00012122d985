/*
 * Turns login results from the event bus into view calls; any other object on the bus is ignored.
 */
package com.telrivan.marchantetienda.login;

import io.reactivex.functions.Consumer;

import com.telrivan.marchantetienda.tools.PushValidaEntrada;

final class LoginResultConsumer implements Consumer {
    private final LoginPresenter presenter;

    LoginResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        if (obj instanceof PushValidaEntrada.LoginResult) {
            if (((PushValidaEntrada.LoginResult) obj).success) {
                int tendero = ((PushValidaEntrada.LoginResult) obj).tenderoId;
                int idpuesto = ((PushValidaEntrada.LoginResult) obj).puestoId;
                String nickname = ((PushValidaEntrada.LoginResult) obj).nombre;
                String nombreTendero = ((PushValidaEntrada.LoginResult) obj).email;
                // The session is saved before onLoginSuccess, which requests the first sync and
                // finishes the activity.
                presenter.view.saveSession(tendero,idpuesto,nickname,nombreTendero);
                presenter.view.onLoginSuccess(idpuesto);
            }
            else {
                String mensaje = ((PushValidaEntrada.LoginResult) obj).errorMessage;
                // Restores the form so the user can retry: the login button is re-enabled, the
                // input fields are shown and the waiting view is hidden. The server's error text
                // then appears in a dialog.
                presenter.view.enableLoginButton();
                presenter.view.showDataForm();
                presenter.view.hideRedoForm();
                presenter.view.showAlertDialog(mensaje);
            }
        }
    }
}
