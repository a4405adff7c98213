package com.ui.core.ui.sso.trusted

import com.ui.core.ui.sso.arch.vm.UiViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * View model backing [UiTrustedDevice].
 */
public abstract class UiTrustedDeviceVM: UiViewModel() {

    /**
     * Calling this method informs the ViewModel that the consumer wants to create a trusted device
     * out of the current context.
     * @param deviceId represents the id of the device that should be marked as 'trusted'
     */
    public abstract fun onTrustClicked(
        deviceId: String
    )

    /**
     * Calling this method informs the [UiTrustedDeviceVM] that the consumer cancelled the screen.
     */
    public abstract fun onCancelClicked()

    /**
     * Returns the state of the screen. A consumer can check if the
     * [UiTrustedDeviceLayout.State.deviceData] is null to know whether device data is available.
     */
    public abstract fun state(): StateFlow<UiTrustedDeviceLayout.State?>

}
