package com.telrivan.marchantetienda.tabs.catalogo;

import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.PullPedidoService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class SaveDateTask implements Runnable {
    private final CatalogoPresenter presenter;

    SaveDateTask(CatalogoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The month is written as an English name (Locale.US), the form Pedido reads back, in
        // every language.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        String date_now = formatter.format(new Date());
        // Throws NullPointerException if presenter.view was cleared before the task ran.
        AppUtils.requestPromotionSync(presenter.view.getAppContext().getApplicationContext(), date_now);
        // The syncs are asked for: CatalogoRefreshListener stops the spinner on this event.
        presenter.eventBus.post(new PullPedidoService.ShowLoadingEvent());
    }
}
