/*
 * Turns touches on a RecyclerView into row callbacks. Each intercepted event over a row is passed
 * to a GestureDetector. When that event completes a single tap, the listener gets the row view and
 * its adapter position. The listener never claims the gesture, so scrolling and the rows' own
 * handlers keep working.
 */
package com.galrazo.tally_counter.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView row with the row's view and adapter position. Scrolls and long
 * presses are not taps.
 */
public class AdapterItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    /**
     * onSingleTapUp returns true only on the up event of a tap, and that true is what
     * onInterceptTouchEvent checks.
     */
    private GestureDetector gestureDetector;

    public AdapterItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // RecyclerView reports NO_POSITION (-1) for a view it cannot map to the adapter, so a
            // listener may receive -1.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false leaves RecyclerView and its children to handle the event, and
        // onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
