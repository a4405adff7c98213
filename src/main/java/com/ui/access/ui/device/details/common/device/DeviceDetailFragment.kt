/*
 * Base for a tabbed device detail screen that shares the parent fragment's DetailsViewModel. After
 * the view is created it subscribes to the device request and to the device. A failed request
 * shows an error, while a successful one hides a progress dialog still shown for it and builds the
 * tabs. Each non-null device value triggers initData. The tab getters read the current state,
 * return null when no device is loaded, and delegate to abstract per-device factories.
 */
package com.ui.access.ui.device.details.common.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessTabViewpageLayoutBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import javax.inject.Inject

abstract class DeviceDetailFragment : DeviceDetailCommonFragment<AccessTabViewpageLayoutBinding>() {

  /**
   * Scoped to the parent fragment, so sibling fragments under that parent see the same state.
   */
  val viewModel: DetailsViewModel by parentFragmentViewModel()

  @Inject
  lateinit var appPreference: AppPreference

  @Inject
  lateinit var appToast: AppToast

  @Inject
  lateinit var uniFiScopesValidator: UniFiScopesValidator

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): AccessTabViewpageLayoutBinding {
    // Inflated without attaching, since the fragment framework adds the returned root view itself.
    return AccessTabViewpageLayoutBinding.inflate(inflater, container, false)
  }

  override fun initInjector() {
    // Fills the injected lateinit fields, which throw if read before this runs.
    AccessInjector.inject(this)
  }

  override fun invalidate(binding: AccessTabViewpageLayoutBinding) {
  }

  override fun onViewCreated(binding: AccessTabViewpageLayoutBinding, savedInstanceState: Bundle?) {
    initViewModelRequest()
  }

  open fun initViewModelRequest() {
    // uniqueOnly() keeps a result already handled from being handled again when the subscription
    // is set up anew.
    viewModel.asyncSubscribe(
      DetailsViewState::deviceRequest, uniqueOnly(), onFail = {
        binding.statusView.showError()
      }, onSuccess = {
        withState(viewModel) {
          // Dismiss the progress dialog if it is still shown for this request
          if (it.showLoading) {
            baseActivity.hideProgressDialog()
            WithData(Unit)
          } else {
            Otherwise
          }
        }
        initTab(binding)
      })

    viewModel.selectSubscribe(DetailsViewState::device, uniqueOnly()) {
      // A null device is ignored, so initData only ever sees state that has a device.
      it ?: return@selectSubscribe
      withState(viewModel) {
        initData(it)
      }
    }
  }

  abstract fun initData(state: DetailsViewState)

  override fun getOverviewFragment(): Fragment? {
    return withState(viewModel) {
      val device =
        it.device ?: return@withState null
      getOverviewFragment(device)
    }
  }

  override fun getLogFragment(): Fragment? {
    return withState(viewModel) { state ->
      // The log tab is only available with permission to view the access system log
      if (uniFiScopesValidator.canViewAccessSystemLog().not()) {
        return@withState null
      }
      val device =
        state.device ?: return@withState null
       // The extras may be null and are passed through as they are.
       getLogFragment(device, state.deviceExtensionsExtras)
    }
  }

  override fun getManageFragment(): Fragment? {
    return withState(viewModel) {
      val device =
        it.device ?: return@withState null
      getManageFragment(device)
    }
  }

  /**
   * These factories are only called once the state holds a device.
   */
  abstract fun getOverviewFragment(device: Device): Fragment?

  abstract fun getLogFragment(
    device: Device,
    deviceExtensionsExtras: DeviceExtensionsExtras?
  ): Fragment?

  abstract fun getManageFragment(device: Device): Fragment?
}
