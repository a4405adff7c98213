package com.privovio.basebusiness.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Finds a search key in a shown text and colours the match.
 */
object SearchUtils {

    /**
     * Where [key] first occurs in [text], ignoring case, or null when it does not.
     */
    fun getMatchIndex(text: String?, key: String?): IntRange? {
        if (text.isNullOrEmpty() || key.isNullOrBlank()) return null
        val start = text.indexOf(key, ignoreCase = true)
        return if (start < 0) null else start until start + key.length
    }

    /**
     * Shows [text] in [textView] with the [range] in [color].
     */
    fun setMatchTextSpan(textView: TextView, text: String?, color: Int, range: IntRange) {
        if (text == null) return
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(color),
            range.first,
            (range.last + 1).coerceAtMost(text.length),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
        textView.visibility = android.view.View.VISIBLE
    }
}
