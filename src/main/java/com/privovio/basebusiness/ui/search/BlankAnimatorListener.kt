/*
 * Gives empty bodies for all four animator callbacks, so subclasses override only the events they
 * need.
 */
package com.privovio.basebusiness.ui.search

import android.animation.Animator

/**
 * A convenience implementation of [Animator.AnimatorListener].
 */
open class BlankAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
