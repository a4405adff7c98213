/*
 * Hosts the terminal settings screen: a list rendered by the injected controller, plus a toolbar
 * with back, cancel and save actions. Controller callbacks forward each edit to the
 * activity-scoped view model. Invalidate then redraws from that state: it switches the toolbar to
 * edit mode when the configuration has changed and shows progress while the confirm request runs.
 * It also chooses loading, error or content for the list.
 */
package com.ui.access.ui.device.details.uel.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class UelTerminalsFragment :
	MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
	@Inject
	lateinit var controller: UelTerminalsController

	/**
	 * Scoped to the activity, so other fragments in the same activity see the same edited state.
	 */
	private val viewModel:UelTerminalsViewModel by activityViewModel()

	@Inject
	lateinit var appToast: AppToast

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): UlpFragmentListWithEditLayoutBinding {
		return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
	}

	override fun initInjector() {
		AccessInjector.inject(this)
	}

	override fun onViewCreated(
		binding: UlpFragmentListWithEditLayoutBinding,
		savedInstanceState: Bundle?,
	) {
		initView()
		initViewModelSubscribe()
		initControllerCallback()
	}

	private fun initControllerCallback() {
		controller.callback = object : UelTerminalsController.Callback {
			override fun refreshDifConfig(key: String, value: String) {
				viewModel.refreshDifConfig(key, value)
			}

			override fun onRenameFloor(key: String, titleStr: String, value: String) {
				viewModel.refreshFloorMapping(key, titleStr, value)
			}

			override fun refreshSelectedPort(port: UelTerminalsPort) {
				viewModel.refreshSelectedPort(port)
			}

			override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
				viewModel.gotoTransSelectConfigChange(commonSelectConfigArg)
			}
		}
	}

	private fun initViewModelSubscribe() {
		// With uniqueOnly, a given failure is toasted once and not again when the subscription is
		// restored.
		viewModel.asyncSubscribe(UelTerminalsViewState::confirmRequest, deliveryMode = uniqueOnly(), onFail = {
			appToast.showError(it)
		}, onSuccess = {
		})
	}

	private fun initView() {
		ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
		// With no animator, rebuilding the list on each state change plays no item change
		// animations.
		binding.rvList.itemAnimator = null
		binding.uiToolbarView.init(
			title = requireContext().getString(R.string.uum_terminal_manager),
			saveBtnText = requireContext().getString(R.string.uum_save),
			onBackClick = {
				viewModel.backPressed()
			},
			onCancelBtnClick = {
				viewModel.clearDifConfigs()
				viewModel.backPressed()
			},
			onSaveBtnClick = {
				viewModel.onConfirmClicked()
			}
		)
	}

	private fun refreshIsChanged(configChanged: Boolean) {
		binding.uiToolbarView.updateMode(if (configChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
	}

	override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
		refreshIsChanged(it.configChanged)
		binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(it.confirmRequest))
		// Uninitialized and Success both fall to the else branch and show content.
		when (val list = it.wiringConfigsRequest) {
			is Loading -> controller.showLoading()
			is Fail -> controller.showError(ErrorUtils.getErrorMessage(list.error))
			else -> {
				// The state is handed over before showContent, so the list is built from the
				// latest data.
				controller.state = it
				controller.showContent(true)
			}
		}
	}
}
