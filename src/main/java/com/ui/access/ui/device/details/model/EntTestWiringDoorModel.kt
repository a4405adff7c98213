/*
 * Epoxy model for one door row of the wiring test. Binding writes doorName into tvName, enables or
 * disables tvState through setClickEnable with canTest, and routes tvState taps to
 * callback.onTestClicked().
 */
package com.ui.access.ui.device.details.model

import com.ui.access.R
import com.ui.access.databinding.AccessEntTestWiringDoorItemLayoutBinding
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EntTestWiringDoorModel :
    ViewBindingEpoxyModelWithHolder<AccessEntTestWiringDoorItemLayoutBinding>() {
    var callback: Callback? = null
    var doorName: String = ""
    /**
     * Defaults to true and is reapplied to tvState on every bind, so a recycled row never keeps an
     * old enabled state.
     */
    var canTest: Boolean = true

    override fun AccessEntTestWiringDoorItemLayoutBinding.bind() {
        tvName.setText(doorName)
        tvState.setClickEnable(canTest)
        // The lambda reads callback at tap time, so a callback assigned after bind is still used,
        // and a null one makes the tap a no-op.
        tvState.setOnClickListener {
            callback?.onTestClicked()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_ent_test_wiring_door_item_layout

    interface Callback {
        fun onTestClicked()
    }
}
