package com.ui.systemlog.ui.capture.v2

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ui.systemlog.R

fun Activity.initBottomSheetBehavior(content: View) {
    BottomSheetBehavior.from(content).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging down skips the collapsed stop and goes to hidden, which finishes the activity.
        skipCollapsed = true
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            private var currentStatusBarColor = ContextCompat.getColor(content.context, R.color.black)
            private var otherStatusBarColor = ContextCompat.getColor(content.context, R.color.systemPrimary)

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    // The sheet has already slid away, so the activity closes without its own
                    // transition.
                    overridePendingTransition(0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Maps slideOffset from -1..1 to 0..1. Example: 1 (expanded) gives 1, so the
                // status bar is black; 0 gives 0.5, an even blend.
                val newProgress = (slideOffset + 1.0f) / 2.0f
                val color = ColorUtils.blendARGB(currentStatusBarColor, otherStatusBarColor, 1.0f - newProgress)
                window.apply {
                    // statusBarColor only applies while the window draws the system bar
                    // backgrounds.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = color
                }
            }
        })
    }
}
