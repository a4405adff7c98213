/*
 * Adds an intercom state slot and a callback holder to the reader overview controller, whose
 * rendering it keeps; onClear releases the callback before the superclass clears.
 */
package com.ui.access.ui.device.details.intercom.overview

import android.content.Context
import com.ui.access.ui.device.details.common.reader.ReaderOverviewController
import com.ui.access.ui.device.details.intercom.IntercomDetailsViewState
import com.privovio.basebusiness.utils.UniFiScopesValidator

class IntercomOverviewController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator
) : ReaderOverviewController(
    context = context,
    uniFiScopesValidator = uniFiScopesValidator
) {

    private var hasShowIntViewers = false
    /**
     * Null until the fragment assigns it from the intercom view model in showContentView.
     */
    var intercomState: IntercomDetailsViewState? = null
    var callback: Callback? = null

    override fun showExtraOverview() {
        super.showExtraOverview()

    }

    override fun onClear() {
        callback = null
        super.onClear()
    }

    interface Callback
}
