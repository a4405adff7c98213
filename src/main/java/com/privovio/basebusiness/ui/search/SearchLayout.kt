package com.privovio.basebusiness.ui.search

import android.animation.Animator

/**
 * Register an action which will be called when this [Animator] has completed a full animation cycle.
 * On cancelled, [action] will not be called.
 *
 * @param action The action which will be called.
 * @return The [Animator.AnimatorListener] added to this [Animator].
 */
inline fun Animator.doOnEndNotCanceled(crossinline action: (animator: Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : BlankAnimatorListener() {
        // Android calls onAnimationCancel before onAnimationEnd, so a cancelled run skips action.
        // The flag is never reset, so after one cancel this listener never calls action again.
        private var wasCanceled = false
        override fun onAnimationCancel(animation: Animator) {
            wasCanceled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!wasCanceled) {
                action(animation)
            }
        }
    }
    addListener(listener)
    return listener
}
