/*
 * Hosts a Compose display timeout screen inside an Epoxy list item, passing it the editable flag
 * and the current timeout type. Changes the user makes on the screen come back through Callbacks
 * and are forwarded to changeListener.
 */
package com.ui.access.ui.device.details.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.ui.device.details.compose.AutoDisplayTimeoutScreen
import com.ui.access.ui.device.details.compose.Callbacks
import com.ui.access.ui.device.details.da.DisplayTimeoutType
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumComposeItemBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel

@EpoxyModelClass
abstract class AutoDisplayModel :
    ComponentViewBindingModel<UumComposeItemBinding>() {

    override fun getDefaultLayout(): Int = R.layout.uum_compose_item

    @EpoxyAttribute
    var editable: Boolean = false

    @EpoxyAttribute
    var displayTimeoutType: DisplayTimeoutType = DisplayTimeoutType.AutoDisplayTimeout

    /**
     * Must be set before the screen reports a change, since it is read only when the callback
     * fires and an unset value throws then.
     */
    @EpoxyAttribute
    lateinit var changeListener: ((DisplayTimeoutType) -> Unit)

    override fun UumComposeItemBinding.bind() {
        // Each bind replaces the compose content, so new attribute values reach the screen through
        // a fresh setContent call.
        composeView.setContent {
            AutoDisplayTimeoutScreen(
                editable,
                displayTimeoutType,
                object : Callbacks {
                    override fun changeListener(type: DisplayTimeoutType) =
                        this@AutoDisplayModel.changeListener.invoke(type)

                }
            )
        }
    }
}
