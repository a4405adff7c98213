package com.ui.systemlog.ui.capture.v3

import android.app.Activity
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ui.systemlog.R

/**
 * Returns null and leaves the sheet untouched unless its behaviour is
 * CustomDraggableBottomSheetBehaviour; from throws if the view has no BottomSheetBehavior.
 */
fun Activity.initBottomSheetBehavior(content: View): CustomDraggableBottomSheetBehaviour<*>? {
    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(content)

    if (behavior is CustomDraggableBottomSheetBehaviour) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped, dragging down goes straight to hidden, which closes the
        // activity.
        behavior.skipCollapsed = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var currentStatusBarColor = ContextCompat.getColor(content.context, R.color.black)
            private var otherStatusBarColor = ContextCompat.getColor(content.context, R.color.systemPrimary)
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    // Zero animations avoid a second exit transition after the sheet has already
                    // slid away.
                    overridePendingTransition(0, 0)
                }
            }

            // slideOffset 1 (expanded) gives black, -1 (hidden) systemPrimary, 0 an even mix.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Blend the status bar colour as the sheet slides between hidden and expanded
                val finalColor = ColorUtils.blendARGB(currentStatusBarColor, otherStatusBarColor, 1f - (slideOffset + 1f) / 2f)
                // The status bar colour only shows while the window draws system bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this@initBottomSheetBehavior.window.statusBarColor = finalColor
            }
        })
        return behavior
    }
    return null
}
