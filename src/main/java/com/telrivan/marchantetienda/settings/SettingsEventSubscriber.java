/*
 * Turns every BackPressEvent seen on the bus into a FinishEvent and ignores other events; no child
 * back stack is popped first.
 */
package com.telrivan.marchantetienda.settings;

import com.telrivan.marchantetienda.main.MainPresenter;

final class SettingsEventSubscriber implements io.reactivex.functions.Consumer
{
    private final SettingsFragment fragment;

    SettingsEventSubscriber(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object event)
    {
        if ((event instanceof MainPresenter.BackPressEvent))
        {
            fragment.eventBus.post(new MainPresenter.FinishEvent());
        }
    }
}
