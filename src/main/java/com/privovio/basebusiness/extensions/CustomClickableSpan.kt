/*
 * Provides a clickable text span that runs a callback on click and draws its text without
 * underline, optionally in a given color.
 */
package com.privovio.basebusiness.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan (private val onClick: () -> Unit,private val colorInt:Int?) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick()
    }
    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies link color and underline first; both are then overridden here.
        super.updateDrawState(ds)
        colorInt?.let {
            ds.color=it
        }
        ds.isUnderlineText = false
    }


}
