/*
 * Epoxy model for the wrong-result door row. Binding shows doorName and routes taps on
 * tvRePairReader and tvTestAgain to the matching Callback methods.
 */
package com.ui.access.ui.device.details.model

import com.ui.access.R
import com.ui.access.databinding.AccessEntTestWiringTestingWrongItemLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EntTestWiringWrongModel :
    ViewBindingEpoxyModelWithHolder<AccessEntTestWiringTestingWrongItemLayoutBinding>() {
    var callback: Callback? = null
    var doorName: String = ""

    override fun AccessEntTestWiringTestingWrongItemLayoutBinding.bind() {
        tvName.setText(doorName)
        // Both listeners read callback only when tapped, so it can be set after bind, and a null
        // callback turns both taps into no-ops.
        tvRePairReader.setOnClickListener {
            callback?.onRePairReaderClicked()
        }
        tvTestAgain.setOnClickListener {
            callback?.onTestAgainClicked()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_ent_test_wiring_testing_wrong_item_layout

    interface Callback {
        fun onRePairReaderClicked()

        fun onTestAgainClicked()
    }
}
