package com.telrivan.marchantetienda.settings;

import com.telrivan.marchantetienda.main.MainPresenter;

/**
 * On a back press, pops one privacy screen while privacyDepth is above zero, otherwise posts
 * FinishEvent.
 */
final class AboutEventSubscriber implements io.reactivex.functions.Consumer
{
    private final AboutContainerFragment container;

    AboutEventSubscriber(AboutContainerFragment container) {
        this.container = container;
    }

    @Override
    public void accept(Object event)
    {
        if ((event instanceof MainPresenter.BackPressEvent))
        {
            // Runs before the pop, so the child back stack count still includes the entry this
            // back press removes.
            container.updateNavigation();
            if (container.privacyDepth>0)
            {
                container.getChildFragmentManager().popBackStack();
                container.privacyDepth--;
            }else
            {
                container.eventBus.post(new MainPresenter.FinishEvent());
            }
        }
    }
}
