/*
 * Shows or hides the console list overlay on the main activity binding with a 300 ms fade of its
 * background and a vertical slide of its fragment container. refreshConsoleState routes to the
 * open or close path. Opening blocks focus on the main container behind the overlay. Closing
 * restores that focus and hides the overlay root only once its fade finishes. Both paths share the
 * one interpolator and duration held by the object.
 */
package com.ui.app.ui.main.dashboard

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.ui.app.databinding.UlpActivityMainBinding
import com.privovio.basebusiness.extensions.getDp
import java.util.concurrent.TimeUnit

object DashboardConsoleHelper {

    private var toolbarAnimationDuration: Long = TimeUnit.MILLISECONDS.toMillis(300L)
    private var toolbarAnimationInterpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

    fun refreshConsoleState(isOpen: Boolean, binding: UlpActivityMainBinding) {
        if (isOpen) {
            openConsoleList(binding)
        } else {
            closeConsoleList(binding)
        }
    }

    private fun openConsoleList(binding: UlpActivityMainBinding) {
        binding.container.isFocusable = false
        // Keeps focus from reaching views behind the open list; closeConsoleList sets both values
        // back.
        binding.container.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        binding.consoleListContainer.root.visibility = View.VISIBLE

        binding.consoleListContainer.consoleListBackground.alpha = 0f
        binding.consoleListContainer.consoleListBackground.animate()
            .alpha(1f)
            .setInterpolator(toolbarAnimationInterpolator)
            .setDuration(toolbarAnimationDuration)
            .withEndAction(null)

        binding.consoleListContainer.consoleListFragmentContainer.apply {
            // A translation of 0 means the container is at rest, as on the first open, so it
            // starts 100 dp above. After a close it already sits at minus its height and slides
            // down from there.
            if (translationY == 0f) {
                translationY = -getDp(100).toFloat()
            }
            animate()
                .translationY(0f)
                .setInterpolator(toolbarAnimationInterpolator)
                .setDuration(toolbarAnimationDuration)
                .withEndAction { }
        }
    }

    private fun closeConsoleList(binding: UlpActivityMainBinding) {
        binding.btnOpenConsoleList.close()
        binding.container.isFocusable = true
        binding.container.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

        binding.consoleListContainer.consoleListBackground.alpha = 1f
        binding.consoleListContainer.consoleListBackground.animate()
            .alpha(0f)
            .setInterpolator(toolbarAnimationInterpolator)
            .setDuration(toolbarAnimationDuration)
            .withEndAction {
                // The root is hidden only at the end of the fade so the background stays visible
                // while it fades out.
                binding.consoleListContainer.root.visibility = View.GONE
            }

        binding.consoleListContainer.consoleListFragmentContainer.apply {
            val height = this.height.toFloat()
            animate()
                .translationY(-height)
                .setInterpolator(toolbarAnimationInterpolator)
                .setDuration(toolbarAnimationDuration)
                .withEndAction {
                    // Pins the offset at its final value so the next open sees a nonzero
                    // translation and slides from here.
                    translationY = -height
                }
        }
    }
}
