/*
 * Shows a fixed tip while local controllers load: at construction it inflates
 * ulp_local_controllers_loading_tip, starts the progress indicator in LOADING and writes the
 * ulp_controllers_local_loading_tip string into the status text. There is no public API, so this
 * state stays as set.
 */
package com.privovio.basebusiness.unifi.controller.connector.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.changeText

class ControllersLocalLoadingTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookups first run inside init, after inflate has created the views with these ids.
     */
    private val connectingCloudStatus by lazy { findViewById<ConnectingStepProgressView>(R.id.connectingCloudStatus) }
    private val tvStatus by lazy { findViewById<TextView>(R.id.tvStatus) }

    init {
        inflate(context, R.layout.ulp_local_controllers_loading_tip, this)

        connectingCloudStatus.showStatus(
            ConnectingStepProgressView.Status.LOADING
        )
        changeStatus(context.getString(R.string.ulp_controllers_local_loading_tip))
    }

    private fun changeStatus(message: String) = tvStatus.changeText(message)

}
