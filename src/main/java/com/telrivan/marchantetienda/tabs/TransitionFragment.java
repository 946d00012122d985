package com.telrivan.marchantetienda.tabs;

import android.os.Build;
import android.support.v4.b.i;
import android.support.v4.b.n;
import android.support.v4.b.u;
import android.transition.TransitionInflater;

import com.telrivan.marchantetienda.R;

public abstract class TransitionFragment extends i {

    /**
     * Navigates to the given fragment. The given fragment is
     * added to the back stack when {@code back} is true.
     *
     */
    protected final void replaceFragment(final int containerViewId, final i fragment,
                                         n fragmentManager, final String fragmentTag,
                                         Boolean back, String backstack) {
        u transaction = fragmentManager.a();

        // On API 21 and up, the one transition resource goes through all four calls, so every
        // direction animates the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.a(TransitionInflater.from(this.h()).
                    inflateTransition(R.transition.transition_a));
            fragment.b(TransitionInflater.from(this.h()).
                    inflateTransition(R.transition.transition_a));

            fragment.d(TransitionInflater.from(this.h()).
                    inflateTransition(R.transition.transition_a));
            fragment.c(TransitionInflater.from(this.h()).
                    inflateTransition(R.transition.transition_a));
        } else {
            transaction.a();
        }

        // back is unboxed here, so callers must pass a non-null Boolean. fragmentTag is the string
        // the container fragments later look up.
        if(back) {
            transaction.a(backstack);
            transaction.b(containerViewId, fragment, fragmentTag);
        }
        else
        {
            transaction.a(containerViewId, fragment, fragmentTag);
        }

        transaction.e();
        transaction.b();
    }
}
