/*
 * Provides TextView and View helpers for setting clickable spanned text, swapping text with a
 * short transition, toggling fake bold, and switching click state. Each helper acts directly on
 * the receiver. The text swap only animates when the view's parent is a ConstraintLayout, and the
 * bold toggles redraw through postInvalidate.
 */
package com.privovio.basebusiness.extensions

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.transitionseverywhere.ChangeText

/**
 * 特殊处理点击事件
 *
 * @param spannableString SpannableString
 */
fun TextView.setSpanText(spannableString: SpannableString) {
    // 针对从右到左布局的特殊处理
    if (parent?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        // In a right-to-left parent, the whole text is aligned to the opposite edge.
        spannableString.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannableString
    // Without this, ClickableSpan links in the text would not receive taps.
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.changeText(newText: String?) {
    // A null is ignored, and text equal to the current text is not set again, so no transition
    // runs.
    if (newText != null && this.text != newText) {
        // Any failure while starting the transition is swallowed, and the text is still set below.
        kotlin.runCatching {
            (parent as? ConstraintLayout)?.let {
                it.clearAnimation()
                // A 20 ms ChangeText transition targets only this view. It starts before the text
                // changes so that the change is captured.
                TransitionSet()
                    .addTransition(ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_IN))
                    .addTarget(this)
                    .setDuration(20)
                    .let { set ->
                        TransitionManager.beginDelayedTransition(it, set)
                    }
            }
        }
        this.text = newText
    }
}

/**
 * 设置文字加粗
 */
fun TextView.setTextBold() {
    // Bold is drawn by the paint instead of a bold typeface, and any exception is swallowed.
    kotlin.runCatching {
        paint?.isFakeBoldText = true
        postInvalidate()
    }
}

/**
 * 设置文字不加粗
 */
fun TextView.setNoTextBold() {
    kotlin.runCatching {
        paint?.isFakeBoldText = false
        postInvalidate()
    }
}

/**
 * 是否控件是否响应onClick事件
 */
fun View.setClickEnable(enable: Boolean){
    this.isEnabled = enable
    // Disabled views are shown at half opacity.
    this.alpha = if (enable) 1.0f else 0.5f
}

/**
 * @receiver View 同时设置onClickListener，control isClickable，focusable
 * 扩展View的click属性，isClickable，focusable
 */
fun View.setClickWithFocusable(clickListener: View.OnClickListener?) {
    setOnClickListener(clickListener)
    // Passing null clears the listener and also makes the view neither clickable nor focusable.
    isClickable = clickListener != null
    isFocusable = clickListener != null
}
