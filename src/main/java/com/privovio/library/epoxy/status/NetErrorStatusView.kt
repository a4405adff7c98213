/*
 * Network-error view matching ErrorStatusView apart from its layout and retry view id. error()
 * keeps the layout's text when given 0 or an empty string, and useProps attaches clickListener to
 * the retry view.
 */
package com.privovio.library.epoxy.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.privovio.library.R

class NetErrorStatusView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    var clickListener: OnClickListener? = null

    private val tvError: TextView
    private val btRetry: View

    init {
        View.inflate(context, R.layout.uum_status_network_error, this)
        tvError = findViewById<TextView>(R.id.tvError)
        btRetry = findViewById<View>(R.id.no_network_retry_view)
    }

    constructor(context: Context) : this(context, null, 0)

    fun error(@StringRes res: Int) {
        if (res != 0) {
            tvError.setText(res)
        }
    }

    fun error(error: String?) {
        if (!error.isNullOrEmpty()) {
            tvError.text = error
        }
    }

    fun useProps() {
        // Retry clicks reach clickListener only after this call; reassigning the field later needs
        // another call.
        btRetry.setOnClickListener(clickListener)
    }
}
