package com.ui.access.ui.device.details.model

import com.ui.access.R
import com.ui.access.databinding.AccessEntTestWiringProgressLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EntTestWiringProgressModel :
    ViewBindingEpoxyModelWithHolder<AccessEntTestWiringProgressLayoutBinding>() {
    var confirmedCount: Int = 0
    var totalCount: Int = 0

    override fun AccessEntTestWiringProgressLayoutBinding.bind() {
        tvProgress.setText(
            root.context.getString(
                R.string.uum_test_wiring_confirmed,
                confirmedCount,
                totalCount
            )
        )
        // Guards against division by zero, and the bar is reset to 0 when totalCount is 0.
        // Integer math truncates, so 2 of 3 gives 66 and 3 of 4 gives 75.
        if (totalCount != 0) {
            progressBar.setProgress((confirmedCount * 100) / totalCount)
        } else {
            progressBar.setProgress(0)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_ent_test_wiring_progress_layout
}
