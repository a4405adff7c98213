/*
 * Epoxy row model that shows the remote and direct average connection figures as two text values.
 */
package com.ui.app.ui.debug.console

import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.app.R
import com.ui.app.databinding.UlpDebugConsoleConnectStatAverageItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModel

abstract class ConsoleConnectStatAverageModel : ViewBindingEpoxyModel<UlpDebugConsoleConnectStatAverageItemBinding>(R.layout.ulp_debug_console_connect_stat_average_item){

    @EpoxyAttribute
    var remote: String =  ""

    @EpoxyAttribute
    var direct: String =  ""

    /**
     * Copies both attributes into their text views; an attribute that was never set shows as blank
     * text.
     */
    override fun UlpDebugConsoleConnectStatAverageItemBinding.bind() {
        tvRemote.text = remote
        tvDirect.text = direct
    }
}
