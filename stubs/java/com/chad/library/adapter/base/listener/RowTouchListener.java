/**
 * Part of the stand-in for the RecyclerView adapter helper's listeners (OnItemClickListener,
 * OnItemLongClickListener): added with RecyclerView.addOnItemTouchListener, it finds the row under a
 * tap or a long press and reports it with the row's adapter position.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

abstract class RowTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    abstract void onRow(BaseQuickAdapter adapter, View view, int position, boolean longPress);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return row(rv, e, false);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    row(rv, e, true);
                }
            });
            // Taps only: a second quick tap is a tap too, not half of a double tap.
            gestureDetector.setOnDoubleTapListener(null);
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private boolean row(RecyclerView rv, MotionEvent e, boolean longPress) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return false;
        }
        int position = rv.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION) {
            onRow((BaseQuickAdapter) rv.getAdapter(), child, position, longPress);
        }
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
