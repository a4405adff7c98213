/*
 * Epoxy model for a door row that offers three answers to a running test. Binding sets doorName on
 * tvName and gives tvCorrect, tvWrong and tvAnother each a listener that calls its own Callback
 * method. The model keeps no state beyond doorName and callback.
 */
package com.ui.access.ui.device.details.model

import com.ui.access.R
import com.ui.access.databinding.AccessEntTestWiringTestingItemLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EntTestWiringResultModel :
    ViewBindingEpoxyModelWithHolder<AccessEntTestWiringTestingItemLayoutBinding>() {
    var callback: Callback? = null
    var doorName: String = ""

    override fun AccessEntTestWiringTestingItemLayoutBinding.bind() {
        tvName.setText(doorName)
        tvCorrect.setOnClickListener {
            callback?.onCorrectClicked()
        }
        tvWrong.setOnClickListener {
            callback?.onWrongClicked()
        }
        tvAnother.setOnClickListener {
            callback?.onTestAnotherClicked()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_ent_test_wiring_testing_item_layout

    /**
     * Each listener uses a safe call on callback when tapped, so all three taps do nothing while
     * callback is null.
     */
    interface Callback {
        fun onCorrectClicked()

        fun onWrongClicked()

        fun onTestAnotherClicked()
    }
}
