/*
 * Shows a device's overview in a RecyclerView driven by a DeviceOverviewController, and turns the
 * parent fragment's DetailsViewModel device request into loading, error or content views.
 * onViewCreated builds the controller first, wires the list, retry and pull-to-refresh, then calls
 * the overridable callback and request hooks, so subclasses can use the controller inside them.
 * Each invalidate reads the current state, and onDestroyView clears the controller.
 */
package com.ui.access.ui.device.details.common.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConnectInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import timber.log.Timber

/**
 * 统一处理了 ui 的展示逻辑，并封装了 viewModel 的获取逻辑以便子类直接使用
 */
open class DeviceOverviewFragment : MvRxFragmentWithBinding<AccessFragmentDeviceDetailV2Binding>() {

  /**
   * Assigned only in onViewCreated, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var controller: DeviceOverviewController

  @Inject
  lateinit var userProfileManager: UserProfileManager

  @Inject
  lateinit var appController: AppController

  @Inject
  lateinit var appToast: AppToast

  @Inject
  lateinit var uniFiScopesValidator: UniFiScopesValidator

  /**
   * Taken from the parent fragment, so its state is the one that parent holds rather than one
   * owned by this fragment.
   */
  val viewModel: DetailsViewModel by parentFragmentViewModel()

  val detailsMainViewModel: DetailsMainViewModel by activityViewModel()

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): AccessFragmentDeviceDetailV2Binding = AccessFragmentDeviceDetailV2Binding.inflate(inflater, container, false)

  override fun initInjector() {
    // Fills the @Inject fields, which initDeviceOverviewController and the callbacks need later.
    AccessInjector.inject(this)
  }

  override fun onViewCreated(binding: AccessFragmentDeviceDetailV2Binding, savedInstanceState: Bundle?) {
    // Must run before the list setup, the retry listener and both hooks, since each of them reads
    // controller.
    controller = initDeviceOverviewController()
    binding.rvList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = controller.adapter
      itemAnimator = null
    }

    controller.setOnRetryClickListener {
      viewModel.retry()
    }

    binding.refreshLayout.setEnableLoadMore(false)
    // A pull refreshes the view model and then runs the subclass hook.
    binding.refreshLayout.setOnRefreshListener {
      viewModel.refresh()
      onRefresh()
    }

    initControllerCallback()
    initViewModelRequest()
  }

  open fun onRefresh() {}

  open fun initViewModelRequest() {}

  open fun initControllerCallback() {
    controller.deviceCallback = (object : DeviceOverviewController.DeviceCallback {
      override fun onDeviceClicked(device: Device) {
        detailsMainViewModel.jumpExternalDeviceClicked(device)
      }

      override fun onGotoNetWorkApp(connectToDeviceInfo: DeviceConnectInfo?) {
        // Only the first emitted controller info is used; if the source ends with no item or
        // errors, the legacy network app opens instead.
        appController.controllerInfo().firstOrError().subscribe({
          AppUtils.openNetworkDeviceDetail(
            requireActivity(),
            userProfileManager.getUser()?.ssoUuid,
            it.deviceId,
            connectToDeviceInfo?.mac
          )
        }, {
          // 获取控制器信息失败时退回到旧版网络应用入口
          AppUtils.openNetworkAppLegacy(requireActivity())
        })
      }
    })
  }

  open fun initDeviceOverviewController(): DeviceOverviewController = DeviceOverviewController(
      requireContext(), uniFiScopesValidator // 构建 controller 的参数
  )

  override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
    withState(viewModel) { state ->
      when (state.deviceRequest) {
        is Loading -> {
          // With showLoading false, a Loading state leaves whatever is on screen unchanged.
          if (state.showLoading) {
            controller.showLoading()
          }
        }

        is Fail -> {
          controller.showError(ErrorUtils.getErrorMessage(state.deviceRequest.error))
          // The refresh indicator is stopped on both Fail and Success, but not while Loading.
          binding.refreshLayout.finishRefresh()
        }

        is Success -> {
          // The controller gets the new state before showContentView, so the content it shows
          // matches this state.
          controller.state = state
          binding.refreshLayout.finishRefresh()
          showContentView()
        }

        else -> {}
      }
    }
  }

  open fun showContentView() {
    Timber.d("showContentView")
    controller.showContent(true)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Runs on every view teardown, and a new controller is built on the next onViewCreated.
    controller.clear()
  }
}
