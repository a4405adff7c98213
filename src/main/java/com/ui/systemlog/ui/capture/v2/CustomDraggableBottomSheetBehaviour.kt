package com.ui.systemlog.ui.capture.v2

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Lets an area of the sheet opt out of dragging.
 */
class CustomDraggableBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    constructor() : super()
    /**
     * This constructor lets the behaviour be set from layout XML.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    private var noDragRect: Rect? = null

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // noDragRect must be in parent coordinates. Touches inside it are never intercepted, so
        // the child gets them. When the rect is null, the base behaviour handles the touch.
        return if (noDragRect?.contains(event.x.toInt(), event.y.toInt()) == true) {
            false
        } else {
            super.onInterceptTouchEvent(parent, child, event)
        }
    }
}
