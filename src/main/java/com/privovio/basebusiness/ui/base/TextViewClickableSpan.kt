/*
 * Makes a span of text clickable and passes each click's view to the given lambda. The span is
 * drawn in the uiBlue6 colour without the default link underline.
 */
package com.privovio.basebusiness.ui.base

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R

open class TextViewClickableSpan(private val context: Context, private val click: (v: View) -> Unit) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(context, R.color.uiBlue6)
    }
    override fun onClick(view: View) {
        click.invoke(view)
    }
}
