/*
 * Shows a fixed loading tip: it inflates ulp_controllers_loading_tip, sets its progress indicator
 * to LOADING and sets the text to the ulp_controllers_loading_tip string, all once during
 * construction. No public members are exposed, so the content does not change after init.
 */
package com.privovio.basebusiness.unifi.controller.connector.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.changeText

class ControllersLoadingTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both views are resolved on first access, which happens in init after inflate has added them.
     */
    private val connectingCloudStatus by lazy { findViewById<ConnectingStepProgressView>(R.id.connectingCloudStatus) }
    private val tvStatus by lazy { findViewById<TextView>(R.id.tvStatus) }

    init {
        inflate(context, R.layout.ulp_controllers_loading_tip, this)

        connectingCloudStatus.showStatus(
            ConnectingStepProgressView.Status.LOADING
        )
        changeStatus(context.getString(R.string.ulp_controllers_loading_tip))
    }

    private fun changeStatus(message: String) = tvStatus.changeText(message)

}
