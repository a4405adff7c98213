/*
 * Empty-state view for a device tab that inflates its own layout and exposes setters for the
 * message, image, extra text and background. Each setter ignores a zero resource id or empty text
 * and keeps what was shown before, so a caller can set only the parts it needs. useProps applies
 * the derived state last: it shows tvExtra only when it has text and attaches the two click
 * listeners. It must run after the setters and after the listener fields are assigned, because
 * changes made later are not picked up until it is called again.
 */
package com.ui.app.ui.main.devices.model

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ui.access.app.R

class DeviceTabEmptyStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var clickListener: View.OnClickListener? = null
    var extraListener: View.OnClickListener? = null
    private val tvEmpty: TextView
    private val tvExtra: TextView
    private val ivEmpty: ImageView
    private val emptyView: RelativeLayout

    /**
     * The layout is inflated into this view, so it must contain all four ids looked up here.
     */
    init {
        View.inflate(context, R.layout.ulp_status_device_tab_empty, this)
        tvEmpty = findViewById(R.id.tvEmpty)
        tvExtra = findViewById(R.id.tvExtra)
        ivEmpty = findViewById(R.id.ivEmpty)
        emptyView = findViewById(R.id.empty_view)
    }

    fun empty(@StringRes res: Int) {
        if (res != 0) {
            tvEmpty.setText(res)
        }
    }

    fun empty(error: String?) {
        if (!TextUtils.isEmpty(error)) {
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
        if (!TextUtils.isEmpty(extra)) {
            tvExtra.text = extra
        }
    }

    /**
     * LinkMovementMethod is needed for ClickableSpans in the text to respond to taps.
     */
    fun extraSpan(extra: Spannable?) {
        if (extra == null) return
        if (!TextUtils.isEmpty(extra)) {
            tvExtra.text = extra
            tvExtra.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Takes a color resource id, resolved against the current theme through ContextCompat.
     */
    fun background(@ColorRes color: Int) {
        if (color != 0) {
            emptyView.setBackgroundColor(ContextCompat.getColor(context, color))
        }
    }

    fun useProps() {
        // Visibility follows whatever text tvExtra holds now, including text left from an earlier
        // call.
        tvExtra.visibility = if (tvExtra.text.isNullOrEmpty()) GONE else VISIBLE
        tvExtra.setOnClickListener(extraListener)
        this.setOnClickListener(clickListener)
    }
}
