/*
 * Receives each object posted on the presenter's event bus, on the main thread, and turns it into
 * one call on the presenter's view. Events are matched by type in a fixed if-else order, the first
 * match wins, and objects of any other type are ignored.
 */
package com.telrivan.marchantetienda.main;

import io.reactivex.functions.Consumer;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.settings.SettingsFragment;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import com.telrivan.marchantetienda.tools.CheckVersion;
import com.telrivan.marchantetienda.tools.PullPedidoService;

final class PresenterEventHandler implements Consumer {
  private final MainPresenter presenter;

  PresenterEventHandler(MainPresenter targetPresenter) {
    presenter = targetPresenter;
  }

  @Override
  public final void accept(Object obj) {
    // The two pedidos tab events choose the toolbar icon animation: PopBackEvent runs
    // showMenuIndicator and ShowPedidosRootEvent runs showBackArrow.
    if (obj instanceof PedidosTabFragment.PopBackEvent) {
      if (presenter.view != null) {
        presenter.view.showMenuIndicator();
      }
    } else if (obj instanceof PedidosTabFragment.ShowPedidosRootEvent) {
      if (presenter.view != null) {
        presenter.view.showBackArrow();
      }
    } else if (obj instanceof PullPedidoService.ErrorEvent) {
      // The service's error text is shown in the non-cancelable warning dialog.
      PullPedidoService.ErrorEvent event = (PullPedidoService.ErrorEvent) obj;
      if (presenter.view != null) {
        presenter.view.showWarningDialog(event.message);
      }
    } else if (obj instanceof MainPresenter.ShowProgressEvent) {
      presenter.view.showNetworkProgress();
    } else if (obj instanceof MainPresenter.HideProgressEvent) {
      presenter.view.hideNetworkProgress();
    } else if (obj instanceof CheckVersion.UpdateAvailableEvent) {
      // All four dialog texts are read from string resources through the presenter's context and
      // passed as title, positive button, negative button and message, in that order.
      presenter.view.showAlertDialog(presenter.context.getResources().getString(R.string.alerta_pago_titulo), presenter.context.getResources().getString(R.string.alerta_pago_bt_positivo), presenter.context.getResources().getString(R.string.alerta_pago_bt_negativo), presenter.context.getResources().getString(R.string.nueva_version_titulo));
    } else if (obj instanceof SettingsFragment.RestartEvent) {
      presenter.view.restartApp();
    } else if (obj instanceof MainPresenter.FinishEvent) {
      presenter.view.closeActivity();
    } else if (obj instanceof MainPresenter.MessageEvent) {
      // The toast shows the text the MessageEvent was built with.
      presenter.view.showToast(((MainPresenter.MessageEvent) obj).message);
    }
  }
}
