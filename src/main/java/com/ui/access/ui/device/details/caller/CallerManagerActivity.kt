/*
 * Hosts the caller management screen by loading DirectoryManagerFragment into the container and
 * watching CallerManagerViewModel's async requests. When a remove request succeeds, edit mode is
 * refreshed. When a save request succeeds, the activity returns RESULT_OK and finishes. While the
 * save request is loading, a progress dialog is shown.
 */
package com.ui.access.ui.device.details.caller

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.CallerManageArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import javax.inject.Inject

class CallerManagerActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding =
        ActivityDfContainerBinding.inflate(inflater)

    private val args: CallerManageArgs by args()

    private val viewModel: CallerManagerViewModel by activityViewModel()

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly makes each successful result trigger its handler once, not again when the
        // subscription is re-delivered.
        asyncSubscribe(viewModel, CallerManagerState::removeRequest, uniqueOnly()) {
            viewModel.refreshEditMode()
        }
        asyncSubscribe(viewModel, CallerManagerState::saveRequest, uniqueOnly()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        loadRootFragment(R.id.container, DirectoryManagerFragment())
    }

    /**
     * Runs on every state change; only a loading save request, not a remove request, keeps the
     * progress dialog visible.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) {
        withState(viewModel) {
            if (it.saveRequest is Loading) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

}
