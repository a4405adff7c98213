/*
 * A RecyclerView that can swallow all touch input. While the disable flag is set,
 * dispatchTouchEvent reports every event as handled without passing it on. As a result, neither
 * the list, its children nor its item touch listeners see the event.
 */
package com.ui.policy.widget.autoscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchDisablingRecyclerView extends RecyclerView {

    private boolean mDisableAllTouch = false;

    public TouchDisablingRecyclerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TouchDisablingRecyclerView(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
    }

    public void setDisableAllTouch(final boolean disable) {
        mDisableAllTouch = disable;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionevent) {
        if (mDisableAllTouch) {
            // Returning true claims the event, so parent views do not treat it as unhandled
            // either.
            return true;
        }

        return super.dispatchTouchEvent(motionevent);
    }
}
