/*
 * Keeps the inherited reader overview behaviour and fills the reader-information section by
 * passing the device unchanged to the base class's showInformation.
 */
package com.ui.access.ui.device.details.da.g2flex

import android.content.Context
import com.ui.access.ui.device.details.common.reader.ReaderOverviewController
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class G2FlexReaderOverviewController(context: Context, uniFiScopesValidator: UniFiScopesValidator) :
    ReaderOverviewController(context, uniFiScopesValidator) {

    override fun showReaderInformation(device: Device) {
        showInformation(device)
    }
}
