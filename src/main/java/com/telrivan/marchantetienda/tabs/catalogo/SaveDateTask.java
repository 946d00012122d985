package com.telrivan.marchantetienda.tabs.catalogo;

import com.telrivan.marchantetienda.tools.AppUtils;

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
        CatalogoPresenter p = this.presenter;
        // The month is written as a name in the device locale, so the same day gives different
        // strings per language.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
        String date_now = formatter.format(new Date());
        // Throws NullPointerException if presenter.view was cleared before the task ran.
        AppUtils.requestPromotionSync(p.view.getAppContext().getApplicationContext(), date_now);
    }
}
