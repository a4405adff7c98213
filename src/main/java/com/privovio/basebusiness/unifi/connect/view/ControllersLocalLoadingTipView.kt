/*
 * Shows a fixed local-loading tip. During construction it inflates its local layout into itself,
 * sets the progress view to loading and fills the status text from its string resource.
 */
package com.privovio.basebusiness.unifi.connect.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.changeText

class ControllersLocalLoadingTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val connectingCloudStatus: ConnectingStepProgressView by lazy { findViewById(R.id.connectingCloudStatus) }
    private val tvStatus: TextView by lazy { findViewById<TextView>(R.id.tvStatus) }

    init {
        // Inflation has to come before the lazy properties are first read below, or their
        // findViewById lookups would find no child views.
        inflate(context, R.layout.ulp_local_controllers_loading_tip, this)
        connectingCloudStatus.showStatus(ConnectingStepProgressView.Status.LOADING)
        changeStatus(context.getString(R.string.ulp_controllers_local_loading_tip))
    }

    private fun changeStatus(statusStr:String) {
        tvStatus.changeText(statusStr)
    }
}
