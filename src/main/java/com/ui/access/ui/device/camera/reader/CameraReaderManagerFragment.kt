/*
 * Adapts the camera manager screen for the reader variant by supplying a reader-specific
 * controller. It also adds a watcher that tells the view model when the two-factor settings differ
 * from their original values. The watcher is registered after the base callbacks are wired, and it
 * acts only once the two-factor request has succeeded.
 */
package com.ui.access.ui.device.camera.reader

import com.airbnb.mvrx.withState
import com.ui.access.ui.device.camera.CameraDetailsViewState
import com.ui.access.ui.device.camera.CameraManagerFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.data.models.device.AuthType

class CameraReaderManagerFragment : CameraManagerFragment() {
    override fun initCameraManagerController(): CameraReaderManagerController {
        return CameraReaderManagerController(
            requireContext(),
            uniFiScopesValidator
        )
    }

    override fun initControllerCallback() {
        super.initControllerCallback()
        // The lambda runs when any of the three watched properties changes; uniqueOnly() delivery
        // skips repeats of a value that was already delivered.
        viewModel.onEach(
            CameraDetailsViewState::accessDeviceAuth,
            CameraDetailsViewState::orgAccessDeviceAuth,
            CameraDetailsViewState::deviceTwoAuthRequest,
            deliveryMode = uniqueOnly()
        ) { easyAccessDeviceAuth, orgDeviceAuth, deviceTwoAuthRequest ->
            if (ViewUtilsK.isSuccess(deviceTwoAuthRequest)) {
                // withState reads the current state synchronously, to get the access-method data
                // that is not passed to the lambda.
                withState(viewModel) { state ->
                    val emptyAccessMethods = state.difConfigs.isEmpty()
                    // Example: enabled, TWO_METHODS and accessMethodCount 1 give true, which
                    // suppresses the change notice below.
                    val enableThreeOption =
                        easyAccessDeviceAuth?.enable == true &&
                                easyAccessDeviceAuth.authTypeEnum == AuthType.TWO_METHODS &&
                                state.accessMethodCount < 2

                    // Notify a changed two-factor config unless it is unchanged, has requirements,
                    // or is a two-method setup without enough access methods
                    if (easyAccessDeviceAuth?.equals(orgDeviceAuth) != true
                        && easyAccessDeviceAuth?.hasRequires != true
                        && !enableThreeOption
                    ) {
                        viewModel.twoFaConfigChanged()
                    }
                }
            }
        }
    }
}
