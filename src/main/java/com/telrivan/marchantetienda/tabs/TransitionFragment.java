/*
 * Gives subclasses such as CatalogosContainerFragment and ClientesContainerFragment one helper
 * that puts a child fragment into a container with a single transaction. The helper picks the
 * animation by SDK level and chooses between a replace recorded on the back stack and a plain add.
 */
package com.telrivan.marchantetienda.tabs;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.transition.TransitionInflater;

import com.telrivan.marchantetienda.R;

public abstract class TransitionFragment extends Fragment {

    /**
     * Navigates to the given fragment. The given fragment is
     * added to the back stack when {@code back} is true.
     *
     */
    protected final void replaceFragment(final int containerViewId, final Fragment fragment,
                                         FragmentManager fragmentManager, final String fragmentTag,
                                         Boolean back, String backstack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // On Lollipop and later the fragment's own enter, return, reenter and exit transitions are
        // all set from transition_a; older versions use a fade on the transaction instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setEnterTransition(TransitionInflater.from(this.getActivity()).
                    inflateTransition(R.transition.transition_a));
            fragment.setReturnTransition(TransitionInflater.from(this.getActivity()).
                    inflateTransition(R.transition.transition_a));

            fragment.setReenterTransition(TransitionInflater.from(this.getActivity()).
                    inflateTransition(R.transition.transition_a));
            fragment.setExitTransition(TransitionInflater.from(this.getActivity()).
                    inflateTransition(R.transition.transition_a));
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }

        // With back true the replace is recorded under the backstack name, so popBackStack()
        // brings back the previous child; with back false the fragment is added with no entry, as
        // each container does for its root screen.
        if(back) {
            transaction.addToBackStack(backstack);
            transaction.replace(containerViewId, fragment, fragmentTag);
        }
        else
        {
            transaction.add(containerViewId, fragment, fragmentTag);
        }

        transaction.setReorderingAllowed(true);
        transaction.commit();
    }
}
