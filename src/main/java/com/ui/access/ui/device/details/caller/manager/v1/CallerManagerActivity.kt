/*
 * Hosts the caller manager screen by injecting dependencies, inflating a plain container layout
 * and loading CallerManagerFragment into it. The activity owns the CallerManagerViewModel that the
 * screen works through. In onCreate it subscribes to the model's remove and save requests. A
 * successful removal triggers a refresh, and a failed save shows an error toast.
 */
package com.ui.access.ui.device.details.caller.manager.v1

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

class CallerManagerActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {
  /**
   * Filled by AccessInjector.inject; as a lateinit property, reading it before injection throws.
   */
  lateinit var appToast: AppToast

  /**
   * Activity-scoped, so fragments asking for the activity view model share this instance and its
   * state.
   */
  private val viewModel: CallerManagerViewModel by activityViewModel()
  private val args: CallerManageArgs by args()

  override fun initInjector() {
    AccessInjector.inject(this)
  }

  override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
    return ActivityDfContainerBinding.inflate(inflater)
  }

  override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // uniqueOnly delivers each request result once, so one successful removal causes exactly one
    // refresh.
    viewModel.asyncSubscribe(CallerManagerState::removeRequest, uniqueOnly(), onSuccess = {
      viewModel.refresh()
    })
    viewModel.asyncSubscribe(CallerManagerState::saveRequest, uniqueOnly(), onFail = {
      appToast.showError(it)
    })
    loadRootFragment(R.id.container, CallerManagerFragment())
  }

  override fun invalidate(binding: ActivityDfContainerBinding) = withState(viewModel) { state ->
  }
}
