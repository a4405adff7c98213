/*
 * Shows one bound touch pass device as a list with a header and an unbind row, and closes itself
 * once the unbind request succeeds. create stores the args under the key "mavericks:arg", and the
 * args property reads them back from that key for the toolbar title. Each invalidate hands the
 * view model state to the Epoxy controller, which builds the models. Confirming the unbind dialog
 * asks the view model to set the device status to DISABLED, and the changeRequest subscription
 * then runs the caller's callback and pops the fragment.
 */
package com.privovio.identification.ui.touchpass.detail.device

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.ApplePassUtils
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.ApplePassDeviceStatus
import com.privovio.identification.databinding.FragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.touchpass.model.TouchPassHeaderModel_
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import me.yokeyword.fragmentation.anim.FragmentAnimator
import javax.inject.Inject

class TouchPassDeviceFragment : MvRxFragmentWithBinding<FragmentNfcCardListBinding>() {

	@Inject
	lateinit var uniFiScopesValidator: UniFiScopesValidator

	private val viewModel: TouchPassDeviceViewModel by fragmentViewModel()

	private var callback: (() -> Unit)? = null

	/**
	 * This is null when the fragment was built without arguments, and the toolbar title is then
	 * null too.
	 */
	private val args: TouchPassDeviceArgs? by lazy {
		arguments?.getParcelable("mavericks:arg")
	}

	companion object {
		fun create(
			args: TouchPassDeviceArgs,
			callback: () -> Unit
		): TouchPassDeviceFragment {
			val fragment = TouchPassDeviceFragment()
			fragment.arguments = bundleOf("mavericks:arg" to args)
			fragment.callback = callback
			return fragment
		}
	}

	private val controller: Controller by lazy {
		Controller(requireContext())
	}

	inner class Controller(val context: Context) : AccessMultiStatusSwipeController() {

		var state: TouchPassDeviceState? by EpoxyModelProperty { null }


		override fun buildContentModels() {
			// Nothing is built until the state carries a device record, so the list stays empty
			// before then.
			state?.applePassDevice?.also { applePassDevice ->
				val applePassDeviceType =
					ApplePassUtils.getApplePassDeviceType(context, applePassDevice.device_type ?: 0)

				TouchPassHeaderModel_().apply {
					id("header")
					canEdit(false)
					name(state?.deviceName)
					iconRes(ApplePassUtils.getApplePassDeviceIcon(context, applePassDeviceType))
				}.addTo(this)

				SpaceModel_().apply {
					id("space 1")
					height(ViewUtilsK.getToPxInt(16f))
				}.addTo(this)

				// The unbind row is collected into a list and handed to addModelsAutoBgDivider
				// instead of being added directly with addTo.
				val list = mutableListOf<EpoxyModel<*>>()
				list.add(
					InfoRoundModel_()
						.id("unbind")
						.height(20f)
						.titleColor(R.color.uum_action_delete)
						.info("")
						.titleRes(R.string.uum_unbind)
						.showArrow(false)
						.clickListener { _ ->
							DialogUtils.showDialogWithTitleV2(
								context,
								context.getString(R.string.uum_unbind_device_title),
								context.getString(
									R.string.uum_unbind_device_content,
									state?.deviceName
								), R.color.uum_action_delete, null, 0,
								context.getString(R.string.uum_cancel),
								null,
								context.getString(R.string.uum_unbind),
								{
									// This runs only from the dialog's confirm button, and its
									// result arrives through changeRequest, which onViewCreated
									// subscribes to.
									viewModel.editApplePassDeviceStatus(ApplePassDeviceStatus.DISABLED)
								},
								Gravity.START
							)

						}
				)
				addModelsAutoBgDivider(list)
			}


		}

		override fun getSwipeLayoutResourceId(position: Long): Int = R.id.swipeLayout

	}

	override fun initInjector() {
		IdentificationInjector.inject(this)
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = FragmentNfcCardListBinding.inflate(inflater)

	override fun onCreateFragmentAnimator(): FragmentAnimator {
		return FragmentAnimator(
			com.privovio.identification.R.anim.h_fragment_enter,
			com.privovio.identification.R.anim.h_fragment_exit
		)
	}

	override fun onViewCreated(binding: FragmentNfcCardListBinding, savedInstanceState: Bundle?) {
		with(ViewUtilsK) {
			setupDefList(binding.rvList, controller.adapter)
			binding.uiToolbarView.init(title = args?.deviceName, onBackClick = {
				pop()
			})
			binding.rvList.withOuterPadding(top = R.dimen.page_top_space)
		}
		binding.refreshLayout.setEnableLoadMore(false)
		// Pull-to-refresh and load-more are both switched off, so the refresh layout only wraps
		// the list.
		binding.refreshLayout.setEnableRefresh(false)

		// The caller is notified before the fragment pops itself. uniqueOnly keeps the same
		// success from being delivered again when the view is recreated.
		viewModel.asyncSubscribe(TouchPassDeviceState::changeRequest, uniqueOnly()) {
			callback?.invoke()
			pop()
		}
	}


	override fun invalidate(binding: FragmentNfcCardListBinding) = withState(viewModel) {
		// Every state is pushed into the controller, and the content is shown unconditionally,
		// with no separate loading or error view.
		controller.state = it
		controller.showContent(true)
	}

}
