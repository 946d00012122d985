/*
 * When the privacy button is tapped, replaces the about screen in the container's flAbout slot
 * with a PrivacyFragment. The step is recorded on the container's back stack and in its
 * privacyDepth counter. Transitions are set only where the platform supports them.
 */
package com.telrivan.marchantetienda.settings;

import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;

import com.telrivan.marchantetienda.R;

final class PrivacyClickListener implements View.OnClickListener {
    private final Marchante fragment;

    PrivacyClickListener(Marchante fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            fragment.setExitTransition(TransitionInflater.from(fragment.getActivity()).inflateTransition(R.transition.transition_a));
        }
        // Only an AboutContainerFragment parent is expected; with no parent the tap does nothing,
        // and any other parent type fails the cast.
        AboutContainerFragment container = ((AboutContainerFragment)fragment.getParentFragment());
        if(container != null)
        {
            PrivacyFragment newFragment = new PrivacyFragment();
            FragmentTransaction transaction = container.getChildFragmentManager().beginTransaction();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // Inflate transitions to apply
                Transition enterTransition = TransitionInflater.from(container.getActivity()).inflateTransition(R.transition.transition_a);
                Transition exitTransition = TransitionInflater.from(container.getActivity()).inflateTransition(R.transition.transition_a);
                newFragment.setEnterTransition(enterTransition);
                newFragment.setExitTransition(exitTransition);
            }else
            {
                // Below Lollipop a fade stands in for the inflated transitions.
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
            // Keep the transaction on the back stack so the user can navigate back

            transaction.addToBackStack(null);

            // Replace the content of flAbout with the privacy screen and commit
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.flAbout, newFragment, "privacyfrag").commit();

            // Paired with the decrement in AboutEventSubscriber. One tap makes it 1, the next back
            // press pops the screen and returns it to 0, and the press after that posts
            // FinishEvent.
            container.privacyDepth++;
        }
    }
}
