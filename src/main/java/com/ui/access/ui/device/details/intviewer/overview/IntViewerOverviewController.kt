/*
 * Extends the reader overview controller for intercom viewer devices, so reader information is
 * shown through the shared showInformation call and the latest viewer state can be stored here
 * from outside.
 */
package com.ui.access.ui.device.details.intviewer.overview

import android.content.Context
import com.ui.access.ui.device.details.common.reader.ReaderOverviewController
import com.ui.access.ui.device.details.intviewer.IntViewerDetailsViewState
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class IntViewerOverviewController(context: Context, uniFiScopesValidator: UniFiScopesValidator) :
    ReaderOverviewController(context, uniFiScopesValidator) {

    /**
     * Stays null until the owning fragment assigns it just before content is shown.
     */
    var intViewerState: IntViewerDetailsViewState? = null

    /**
     * Replaces the base reader display with a plain showInformation call for the same device.
     */
    override fun showReaderInformation(device: Device) {
        showInformation(device)
    }
}
