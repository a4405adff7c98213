/*
 * Hosts the caller-management screen by inflating a container layout, loading
 * CallerManagerFragmentV2 into it and sharing CallerManagerViewModel with it. onCreate registers
 * two subscriptions before the fragment is loaded: a successful removal triggers a refresh, and a
 * failed save shows an error toast.
 */
package com.ui.access.ui.device.details.caller.manager.v2

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.manager.CallerManagerState
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.CallerManageArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import javax.inject.Inject

class CallerManagerActivityV2 : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    @Inject
    lateinit var appToast: AppToast
    /**
     * Obtained through activityViewModel, which the fragment can share, so its state reflects
     * requests the fragment starts.
     */
    private val viewModel: CallerManagerViewModel by activityViewModel()
    private val args: CallerManageArgs by args()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly keeps a repeated value of the same request from triggering a second refresh
        // or toast.
        viewModel.asyncSubscribe(CallerManagerState::removeRequest, uniqueOnly(), onSuccess = { viewModel.refresh() })
        viewModel.asyncSubscribe(CallerManagerState::saveRequest, uniqueOnly(), onFail = { appToast.showError(it) })
        loadRootFragment(
            R.id.container,
            CallerManagerFragmentV2()
        )
    }

    /**
     * Renders nothing from state here; the fragment draws all of the screen's content.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) = withState(viewModel) {
    }
}
