/*
 * Reader manage screen that reboots the device through the DA view model. It shows a progress
 * dialog while the reboot request is loading, then a toast once the request succeeds or fails.
 */
package com.ui.access.ui.device.details.da

import com.airbnb.mvrx.Loading
import com.ui.access.R
import com.ui.access.ui.device.details.common.reader.ReaderManagerFragment

open class DaDetailsManageFragment : ReaderManagerFragment() {

    override fun realRebootDevice() {
        daViewModel.rebootDevice()
    }

    override fun initViewModelRequest() {
        super.initViewModelRequest()

        // uniqueOnly() stops a repeated state emission from showing the same toast twice; both
        // outcomes close the dialog opened in withDaViewModelState.
        daViewModel.asyncSubscribe(
            DaDetailsViewState::rebootRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                baseActivity.hideProgressDialog()
            },
            onSuccess = {
                appToast.showSuccess(getString(R.string.uum_done), true)
                baseActivity.hideProgressDialog()
            }
        )
    }

    override fun withDaViewModelState(daState: DaDetailsViewState) {
        super.withDaViewModelState(daState)
        if (daState.rebootRequest is Loading) baseActivity.showProgressDialog()
    }
}
