/*
 * A horizontal scroll view that an AutoScrollViewDelegate can drive. On each computeScroll pass it
 * runs the platform scroll first and then lets the delegate take its time-based step. The delegate
 * reports the step back through handleAutoScrolled, which applies it with scrollBy.
 */
package com.ui.policy.widget.autoscroll;

import android.widget.HorizontalScrollView;

public class AutoScrollHorizontalScrollView extends HorizontalScrollView implements AutoScrollViewDelegate.Listener {
    private AutoScrollViewDelegate mAutoScrollViewDelegate;
    private float pxPerSecond;

    /**
     * Set auto scroll callback
     */
    public void setAutoScrollCallback(AutoScrollCallback listener) {
    }

    public void setVisibleWidth(int visibleWidth) {

    }

    public AutoScrollViewDelegate getAutoScrollViewDelegate() {
        return mAutoScrollViewDelegate;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // The delegate field can be null, and then only the platform scrolling runs.
        if (mAutoScrollViewDelegate != null) {
            mAutoScrollViewDelegate.computeScroll();
        }
    }

    @Override
    public void handleAutoScrolled(int scrollX, int scrollY) {
        // scrollBy moves relative to the current offset, so each frame adds its own increment.
        scrollBy(scrollX, scrollY);
    }

    public void setPxPerSecond(float pxPerSecond) {
        this.pxPerSecond = pxPerSecond;
    }

    @Override
    public int onAutoScrolled(float movedDistance) {
        return 0;
    }

    protected AutoScrollHorizontalScrollView() {
        super(null);
    }
}
