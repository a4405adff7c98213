/*
 * An abstract RecyclerView that owns an AutoScrollViewDelegate and registers itself as both its
 * listener and its target view. Each computeScroll runs the RecyclerView's own scrolling first and
 * then the delegate's step. The delegate turns speed times elapsed time into a distance and asks
 * onAutoScrolled for whole pixels. It then passes those pixels to handleAutoScrolled, which calls
 * scrollBy.
 */
package com.ui.policy.widget.autoscroll;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseAutoScrollRecyclerView extends TouchDisablingRecyclerView implements AutoScrollViewDelegate.Listener {
    /**
     * This is created during field initialization and is never reassigned, so computeScroll needs
     * no null check.
     */
    private AutoScrollViewDelegate mAutoScrollViewDelegate = new AutoScrollViewDelegate(this, this);

    public BaseAutoScrollRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseAutoScrollRecyclerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoScrollViewDelegate getAutoScrollViewDelegate() {
        return mAutoScrollViewDelegate;
    }

    @Override
    public void handleAutoScrolled(int scrollX, int scrollY) {
        scrollBy(scrollX, scrollY);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // The delegate runs after super, so its step adds to whatever fling or scroll the
        // RecyclerView has just applied.
        mAutoScrollViewDelegate.computeScroll();
    }

    public int getViewWidth() {
        return getWidth();
    }

    /**
     * Called when view is scrolling.
     *
     * @param movedDistance A float indicating how many pixels this view moves.
     * @return the number of pixels to scroll horizontally
     */
    @Override
    public int onAutoScrolled(float movedDistance) {
        // Subclasses override this to turn the delegate's distance into pixels; for example, at
        // 300 px/s with 16 ms between frames the delegate passes 4.8.
        return 0;
    }
}
