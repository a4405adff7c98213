package com.privovio.basebusiness.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

private val springs = WeakHashMap<View, MutableMap<DynamicAnimation.ViewProperty, WeakReference<SpringAnimation>>>()

/**
 * The view's spring for [property], made on first use and kept while in use, so later calls move the same
 * running animation on to a new final position.
 */
fun View.spring(property: DynamicAnimation.ViewProperty): SpringAnimation {
    val cached = springs.getOrPut(this) { mutableMapOf() }
    return cached[property]?.get() ?: SpringAnimation(this, property).also { cached[property] = WeakReference(it) }
}

/**
 * Gives the view a ripple on touch, bounded by a shape of [radius] dp corners (0: unbounded
 * circle), in [colorRes] or a light grey.
 */
fun <T : View> T.withButtonRipple(radius: Float, @ColorRes colorRes: Int = 0): T {
    val color = if (colorRes != 0) ContextCompat.getColor(context, colorRes) else Color.parseColor("#1F000000")
    val mask = if (radius > 0) {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = radius.dp.toFloat()
        }
    } else {
        null
    }
    background = RippleDrawable(ColorStateList.valueOf(color), background, mask)
    isClickable = true
    return this
}

/**
 * The behaviour of the sheet this fragment shows.
 */
fun BottomSheetDialogFragment.getBehavior(): BottomSheetBehavior<*> =
    (requireDialog() as BottomSheetDialog).behavior
