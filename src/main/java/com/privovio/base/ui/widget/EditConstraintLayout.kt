/*
 * Provides a ConstraintLayout in which canEdit controls both whether child touches are blocked and
 * whether the layout is dimmed to half opacity. keepAlpha overrides the dimming but not the touch
 * blocking.
 */
package com.privovio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Layout that swallows touches for its children and dims itself while editing is disabled.
 */
@Keep
class EditConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var keepAlpha = false
        set(value) {
            field = value
            // Setting keepAlpha to false does not re-dim the layout; alpha only returns to 0.5 the
            // next time canEdit is assigned false.
            if (value) alpha = 1F
        }

    var canEdit: Boolean = true
        set(value) {
            field = value
            alpha = if (value || keepAlpha) 1F else 0.5F
        }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true intercepts every gesture, so children never receive touches while editing
        // is off.
        return if (!canEdit) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

}
