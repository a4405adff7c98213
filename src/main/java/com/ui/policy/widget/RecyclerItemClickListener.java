/*
 * Turns raw touches on a RecyclerView into item click, double-click and long-press callbacks by
 * feeding every intercepted event to a GestureDetector. Each gesture callback finds the child view
 * under the touch point, resolves its adapter position and forwards it to OnItemClickListener,
 * skipping negative positions. With double-tap support off, clicks fire on tap-up right away; with
 * it on, they wait for tap confirmation so a second tap can be reported as a double click instead.
 * Whether the RecyclerView takes over the touch stream depends on interceptTouch combined with the
 * detector's result.
 */
package com.ui.policy.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    /**
     * Decides which tap callback delivers single clicks; it is set once in the constructor and
     * also decides whether the double-tap listener stays attached.
     */
    private boolean mSupportDoubleTap;

    private OnItemClickListener clickListener;

    private GestureDetector gestureDetector;

    /**
     * When false, onInterceptTouchEvent always returns false, so child views still get every touch
     * while gestures are still detected.
     */
    private final boolean mInterceptTouch;

    public RecyclerItemClickListener(final RecyclerView recyclerView, OnItemClickListener clickListener, boolean supportDoubleTap, boolean interceptTouch) {
        mSupportDoubleTap = supportDoubleTap;
        this.clickListener = clickListener;
        mInterceptTouch = interceptTouch;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Without double-tap support there is no second tap to wait for, so the click is
                // reported at tap-up with no delay.
                if (!mSupportDoubleTap) {
                    handleClick(e);
                    return true;
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // GestureDetector calls this only after the double-tap timeout passes without a
                // second tap, so a double tap never also produces a single click.
                if (mSupportDoubleTap) {
                    handleClick(e);
                    return true;
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mSupportDoubleTap) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && RecyclerItemClickListener.this.clickListener != null) {
                        int position = recyclerView.getChildAdapterPosition(childView);
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                        // view has no current adapter position, so such taps are dropped.
                        if (position >= 0) {
                            RecyclerItemClickListener.this.clickListener.onItemDoubleClick(childView, position, e);
                        }
                        // The double tap is reported as handled even when the position was
                        // negative and no callback ran.
                        return true;
                    }
                }
                return super.onDoubleTap(e);
            }

            private void handleClick(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && RecyclerItemClickListener.this.clickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(childView);
                    if (position >= 0) {
                        RecyclerItemClickListener.this.clickListener.onItemClick(childView, position, e);
                    }
                }
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && RecyclerItemClickListener.this.clickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(childView);
                    if (position >= 0) {
                        RecyclerItemClickListener.this.clickListener.onItemLongClick(childView, position);
                    }
                }
            }
        });
        // With the double-tap listener removed, the detector stops waiting for a second tap and
        // never calls onSingleTapConfirmed or onDoubleTap.
        if (!mSupportDoubleTap) {
            gestureDetector.setOnDoubleTapListener(null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes to the detector, even when interception is off, so it sees whole
        // gestures from down to up.
        final boolean gestureReturn = gestureDetector.onTouchEvent(e);
        // Intercepts only when both are true; for example, with double tap off, a handled tap-up
        // returns true, and with interceptTouch set the RecyclerView then takes the event from its
        // children.
        return mInterceptTouch && gestureReturn;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MotionEvent motionEvent);

        void onItemDoubleClick(View view, int position, MotionEvent motionEvent);

        void onItemLongClick(View view, int position);
    }

    /**
     * Leaves double-click and long-press empty, so subclasses need to implement only onItemClick.
     */
    public static abstract class SimpleOnItemClickListener implements OnItemClickListener {

        @Override
        public void onItemDoubleClick(View view, int position, MotionEvent motionEvent) {

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    }
}
