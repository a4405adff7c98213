/*
 * Hosts the manage tab, wiring the controller's terminal callback to open the terminals page and
 * applying the configs that page sends back. A tap passes a config key, and the view model's
 * current device and configs are packed into an argument for the page, started with request code
 * 3000. When the page returns OK under that code, the returned parameter bundle refreshes the view
 * model's device configs.
 */
package com.ui.access.ui.device.details.ultra.manager

import android.app.Activity
import android.content.Intent
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.common.hub.HubManagerFragment
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.access.UahTerminalsParamArg
import com.privovio.router.Router

internal class UltraManagerFragment : HubManagerFragment() {

    override fun initDeviceManagerController(): DeviceManagerController {
        return UltraManagerController(
            context = requireContext(),
            uniFiScopesValidator = uniFiScopesValidator,
            appPreference = appPreference
        ).apply {
            terminalConfigsCallback = object : UltraManagerController.TerminalConfigsCallback {
                override fun onTerminalConfigsClicked(key: String) {
                    val fragment = this@UltraManagerFragment
                    withState(viewModel) {
                        // Without a device in state, the tap opens nothing.
                        it.device ?: return@withState

                        val arg = UahTerminalsArg(
                            it.device,
                            null,
                            configKey = key,
                            terminalsParamArg = UahTerminalsParamArg(it.difConfigs, it.difExtensionsConfigs)
                        )
                        // The request code must match the 3000 branch in onActivityResult, or
                        // returned configs are ignored.
                        Router.build("/da/ultra/terminals")
                            .with("mavericks:arg", arg)
                            .requestCode(3000)
                            .go(fragment)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before any request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // revise configs from terminals page
            3000 -> {
                // Any exception while reading the extra or refreshing is printed and not rethrown;
                // a missing extra is skipped silently.
                runCatching {
                    val uahTerminalsParamArgs = data?.getParcelableExtra<UahTerminalsParamArg>("EXTRA_DATA")
                    uahTerminalsParamArgs?.let {
                        viewModel.refreshDeviceConfigs(it)
                    }
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    companion object
}
