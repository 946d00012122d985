/*
 * Turns touches on a RecyclerView into tap and long-press callbacks that carry the adapter
 * position of the row under the finger. A GestureDetector works out which gesture happened.
 * onInterceptTouchEvent reports taps, and the detector's onLongPress reports long presses.
 */
package com.telrivan.marchantetienda.tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    private GestureDetector gestureDetector;
    final AppUtils.ItemClickListener listener;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, AppUtils.ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true at the end of a single tap is what makes onInterceptTouchEvent report
            // a click.
            @Override public final boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public final void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if( child!=null && RecyclerItemTouchListener.this.listener != null ){
                    RecyclerItemTouchListener.this.listener.onItemLongClick(recyclerView.getChildAdapterPosition(child));
                }
                super.onLongPress(e);
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit order, the detector only sees events while a child is under
        // the finger and a listener is set. Returning false never takes the gesture away, so child
        // views still receive it.
        if(child!=null && this.listener!=null && gestureDetector.onTouchEvent(e)){
            this.listener.onItemClick(view.getChildAdapterPosition(child));
        }
        return false;
    }
}
