/*
 * Empty-state view that inflates uum_status_empty into itself and offers setters for message,
 * extra text, image and background. Each setter ignores a zero id or empty string, so the layout's
 * defaults stay. Listeners take effect only through useProps.
 */
package com.privovio.library.epoxy.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.privovio.library.R

class EmptyStatusView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Held until useProps runs; assigning these alone attaches nothing.
     */
    var clickListener: OnClickListener? = null
    var extraListener: OnClickListener? = null

    private val tvEmpty: TextView
    private val tvExtra: TextView
    private val ivEmpty: ImageView
    private val emptyView: RelativeLayout

    init {
        View.inflate(context, R.layout.uum_status_empty, this)
        tvEmpty = findViewById<TextView>(R.id.tvEmpty)
        tvExtra = findViewById<TextView>(R.id.tvExtra)
        ivEmpty = findViewById<ImageView>(R.id.ivEmpty)
        emptyView = findViewById<RelativeLayout>(R.id.empty_view)
    }

    constructor(context: Context) : this(context, null, 0)

    /**
     * Zero means no resource here, so the current text is kept.
     */
    fun empty(@StringRes res: Int) {
        if (res != 0) {
            tvEmpty.setText(res)
        }
    }

    fun empty(error: String?) {
        if (!error.isNullOrEmpty()) {
            tvEmpty.text = error
        }
    }
    fun emptyImageResource(resId: Int) {
        if (resId != 0) {
            ivEmpty.setImageResource(resId)
        }
    }

    fun extra(@StringRes res: Int) {
        if (res != 0) {
            tvExtra.setText(res)
        }
    }

    fun extra(extra: String?) {
        if (!extra.isNullOrEmpty()) {
            tvExtra.text = extra
        }
    }

    fun background(@ColorRes color: Int) {
        if (color != 0) {
            emptyView.setBackgroundColor(ContextCompat.getColor(context, color))
        }
    }

    fun useProps() {
        // The extra label shows only when it has text, so call useProps after extra().
        tvExtra.visibility = if (tvExtra.text.isNullOrEmpty()) GONE else VISIBLE
        tvExtra.setOnClickListener(extraListener) // 额外的动作点击事件
        // A null listener removes any listener attached earlier.
        this.setOnClickListener(clickListener)
    }
}
