/*
 * Shows the device detail screen: it mounts SelectIntViewerDetailFragment into the container, sets
 * up the toolbar from the activity's view model, and reports the outcome of a locate request. The
 * toolbar title is first set in onCreate and refreshed in invalidate on each state change, so a
 * change to the device name reaches the title. Locate results arrive through an async subscription
 * that shows a toast and dismisses the progress dialog on both success and failure.
 */
package com.ui.access.ui.base.select.detail.intviewer

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.databinding.UlpActivityContainerNoDividerLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.Utility
import com.privovio.data.models.device.SelectDeviceDetailArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import javax.inject.Inject

class SelectIntViewerDetailActivity : MvRxActivityWithBinding<UlpActivityContainerNoDividerLayoutBinding>() {

    private val selectIntViewerDetailViewModel: SelectIntViewerDetailViewModel by activityViewModel()
    private val args: SelectDeviceDetailArgs by args()

    @Inject
    lateinit var appToast: AppToast

    override fun createBinding(inflater: LayoutInflater) =
        UlpActivityContainerNoDividerLayoutBinding.inflate(inflater)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment renders the list content, while this activity only owns the toolbar and the
        // locate feedback.
        loadRootFragment(R.id.container, SelectIntViewerDetailFragment())
        withState(selectIntViewerDetailViewModel) {
            binding.uiToolbarView.init(
                DeviceHelper.getDeviceAliasName(
                    this,
                    it.device
                )
            ) { finish() }
        }
        // uniqueOnly keeps the same request result from being handled a second time, so a toast is
        // not shown again for an outcome already reported.
        selectIntViewerDetailViewModel.asyncSubscribe(
            SelectIntViewerViewState::locateRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                hideProgressDialog()
            },
            onSuccess = {
                appToast.showSuccess(getString(R.string.uum_done))
                hideProgressDialog()
            })
    }

    /**
     * Only the title is updated here because the back action set in onCreate does not depend on
     * state.
     */
    override fun invalidate(binding: UlpActivityContainerNoDividerLayoutBinding) {
        withState(selectIntViewerDetailViewModel) {
            binding.uiToolbarView.updateTitle(
                DeviceHelper.getDeviceAliasName(
                    this,
                    it.device
                )
            )
        }
    }
}
