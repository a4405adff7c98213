/*
 * Bottom sheet behavior that can exclude one rectangle from drag handling. A touch event whose
 * point falls inside noDragRect is never intercepted, so the views under it keep the gesture.
 */
package com.ui.systemlog.ui.capture.v3

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class CustomDraggableBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    /**
     * Uses the CoordinatorLayout's coordinates, the same space as the event's x and y; null turns
     * the exclusion off.
     */
    var noDragRect: Rect? = null

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        val rect = noDragRect
        if (rect != null && rect.contains(
                event.x.toInt(),
                event.y.toInt()
            )
        ) {
            return false
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }

}
