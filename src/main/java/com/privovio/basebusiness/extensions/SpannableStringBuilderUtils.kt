/*
 * Turns annotation tags in styled string resources into real spans on a SpannableStringBuilder.
 * Depending on the tag, it adds a color, a clickable link, bold, an absolute text size, or
 * replaces the tagged range with a positional argument.
 */
package com.privovio.basebusiness.extensions

import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * The annotation key picks the action. Unknown keys, style values other than "bold", and sizes
 * that don't parse are ignored. For "arg", the value is a zero-based index into args, so value "1"
 * inserts args[1]; a value that isn't an integer or is out of range throws.
 */
fun SpannableStringBuilder.applyArgAnnotations(
    @ColorInt colorInt: Int,
    vararg args: String,
    onLinkClicked: ((url: String) -> Unit)? = null
) {
    // Annotations are collected once before any edits, but each start and end is read when it is
    // used, so a range moved by an earlier "arg" replacement is read at its new place.
    getSpans(0, length, Annotation::class.java).forEach { annotation ->
        when (annotation.key) {
            "color" -> setSpan(ForegroundColorSpan(colorInt), getSpanStart(annotation), getSpanEnd(annotation), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            "link" -> setSpan(
                CustomClickableSpan({ onLinkClicked?.invoke(annotation.value) }, colorInt),
                getSpanStart(annotation),
                getSpanEnd(annotation),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            "arg" -> replace(getSpanStart(annotation), getSpanEnd(annotation), args[annotation.value.toInt()])
            "style" -> if (annotation.value == "bold") setSpan(
                StyleSpan(Typeface.BOLD),
                getSpanStart(annotation),
                getSpanEnd(annotation),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            "size" -> annotation.value.toFloatOrNull()?.let {
                // The float is truncated and read as dip because the second argument is true;
                // "14.7" gives 14dp.
                setSpan(AbsoluteSizeSpan(it.toInt(), true), getSpanStart(annotation), getSpanEnd(annotation), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

        }
    }
}
