package com.ui.policy.widget.autoscroll;

import android.os.SystemClock;
import android.view.View;

import timber.log.Timber;

/**
 * Drives auto scrolling of a view through its {@link Listener}.
 */
public class AutoScrollViewDelegate {
    private final View mView;

    /**
     * -1 means no reference time. computeScroll does nothing until a positive time is set.
     */
    private long mLastScrollTime = -1;
    private boolean mAutoScrolling = false;
    private float mScrollSpeed;

    private Listener mListener;

    /**
     * Create a {@link AutoScrollViewDelegate}
     * @param listener The listener to listen auto scroll event
     * @param view The target view to auto scroll
     */
    public AutoScrollViewDelegate(final Listener listener, final View view) {
        mListener = listener;
        mView = view;
    }

    /**
     * Client View should call {@link #computeScroll} in the overridden method to support auto
     * scrolling.
     */
    public void computeScroll() {
        // Returns early when auto scroll is off or there is no earlier frame time, because the
        // elapsed time would be meaningless.
        if (!mAutoScrolling || mLastScrollTime <= 0) {
            return;
        }
        final long currentTime = SystemClock.uptimeMillis();
        // Speed is in pixels per second and elapsed time in milliseconds, e.g. 120 px/s over 16 ms
        // gives 1.92 px. This keeps the speed independent of frame rate.
        final float movedDistance = mScrollSpeed * (currentTime - mLastScrollTime) / 1000.0f;
        // The listener turns the fractional distance into whole pixels.
        final int scrolled = mListener.onAutoScrolled(movedDistance);
        Timber.d("computeScroll movedDistance: %1$s, scrolled: %2$f", scrolled, movedDistance);
        // Only horizontal auto scrolling; the vertical amount is always 0.
        mListener.handleAutoScrolled(scrolled, 0 /* scrollY */);

        // Updated after scrolling so the next frame measures only the time since this one.
        mLastScrollTime = currentTime;
    }

    /**
     * The listener to receive the auto scroll event
     */
    public interface Listener {
        /**
         * Called when computeScroll method is being called
         *
         * @param movedDistance A float indicating how many pixels this view moves.
         * @return the number of pixels to scroll horizontally
         */
        int onAutoScrolled(float movedDistance);

        /**
         * Handle the scroll event. You can just call {@code scrollBy(scrollX, scrollY)}
         * in this method.
         *
         * @param scrollX the amount of pixels to scroll by horizontally
         * @param scrollY the amount of pixels to scroll by vertically
         */
        void handleAutoScrolled(int scrollX, int scrollY);
    }
}
