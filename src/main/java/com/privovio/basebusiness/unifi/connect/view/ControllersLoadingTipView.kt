/*
 * Shows a fixed cloud-loading tip. During construction it inflates its layout into itself, puts
 * the progress view in the loading state and fills the status text from a string resource.
 */
package com.privovio.basebusiness.unifi.connect.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.changeText

class ControllersLoadingTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val connectingCloudStatus: ConnectingStepProgressView by lazy { findViewById(R.id.connectingCloudStatus) }
    private val tvStatus: TextView by lazy { findViewById<TextView>(R.id.tvStatus) }

    init {
        // Must run before the lazy lookups are first read on the next lines; otherwise
        // findViewById would find no child views.
        inflate(context, R.layout.ulp_controllers_loading_tip, this)
        connectingCloudStatus.showStatus(ConnectingStepProgressView.Status.LOADING)
        changeStatus(context.getString(R.string.ulp_controllers_loading_tip))
    }

    private fun changeStatus(statusStr:String) {
        tvStatus.changeText(statusStr)
    }
}
