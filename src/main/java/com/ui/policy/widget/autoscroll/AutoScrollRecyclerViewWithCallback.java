/*
 * A BaseAutoScrollRecyclerView that also exposes setAutoScrollCallback, which takes an
 * AutoScrollCallback.
 */
package com.ui.policy.widget.autoscroll;

/**
 * RecyclerView with auto scroll callback.
 */
public class AutoScrollRecyclerViewWithCallback extends BaseAutoScrollRecyclerView {
    @Override
    public int onAutoScrolled(float scrolledDistance) {
        return 0;
    }

    public void setAutoScrollCallback(AutoScrollCallback listener) {
    }

    protected AutoScrollRecyclerViewWithCallback() {
        super(null, null);
    }
}
