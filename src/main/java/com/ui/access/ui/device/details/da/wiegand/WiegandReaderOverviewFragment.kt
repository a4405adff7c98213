/*
 * Sets up the overview screen for a Wiegand reader by handing the shared reader overview a
 * controller that turns off two of its sections. The fragment gives the controller the injected
 * app preference along with its context and scopes validator.
 */
package com.ui.access.ui.device.details.da.wiegand

import android.content.Context
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.reader.ReaderOverviewController
import com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import javax.inject.Inject

class WiegandReaderOverviewFragment : ReaderOverviewFragment() {

    @Inject
    lateinit var appPreference: AppPreference

    override fun initDeviceOverviewController(): DeviceOverviewController {
        return WiegandReaderOverviewController(requireContext(), uniFiScopesValidator, appPreference)
    }

    class WiegandReaderOverviewController(
        context: Context,
        uniFiScopesValidator: UniFiScopesValidator,
        val appPreference: AppPreference
    ) : ReaderOverviewController(context, uniFiScopesValidator) {
        /**
         * The empty override stops the base controller from adding reader information for this
         * device type.
         */
        override fun showReaderInformation(device: Device) {
            // ignore
        }

        /**
         * The empty override adds nothing, so this overview has no extra section.
         */
        override fun showExtraOverview() {
            // ignore
        }
    }
}
