/*
 * Hosts intercom device management by installing an IntercomManageController. Its display-card
 * callback opens the custom display screen, passing the device, its alias and the view model's
 * current difConfigs. When that screen returns RESULT_OK, a success toast is shown.
 */
package com.ui.access.ui.device.details.intercom.manager

import android.app.Activity
import android.content.Intent
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment
import com.privovio.data.args.IntercomCustomDisplayArg
import com.privovio.data.models.device.Device
import com.privovio.router.Router

class IntercomManageFragment : DaDetailsManageFragment() {

    companion object {
        /**
         * The same code is checked in onActivityResult to recognize the custom display screen's
         * result.
         */
        private const val REQUEST_CUSTOM_DISPLAY = 4000
    }

    override fun initDeviceManagerController(): DeviceManagerController {
        return IntercomManageController(requireContext(), uniFiScopesValidator).apply {
            intercomManageCallback = object : IntercomManageController.IntercomManageCallback {
                override fun onDisplayCustomClicked(aliasName: String, device: Device) {
                    withState(viewModel) {
                        // The pending difConfigs from this fragment's view model are passed along,
                        // so the custom display screen starts from edits not yet saved.
                        val args = IntercomCustomDisplayArg(device, aliasName, it.difConfigs)
                        Router.build("/da/intercom/custom_display")
                            .with("mavericks:arg", args)
                            .requestCode(REQUEST_CUSTOM_DISPLAY)
                            .go(this@IntercomManageFragment)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request shows the toast; any other result is left to the
        // superclass.
        if (requestCode == REQUEST_CUSTOM_DISPLAY && resultCode == Activity.RESULT_OK) {
            appToast.showSuccess(R.string.access_device_display_updated)
        }
    }
}
