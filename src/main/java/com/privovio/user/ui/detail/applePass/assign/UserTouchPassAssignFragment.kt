/*
 * Shows a toolbar-titled list screen whose rows come from an injected controller, and routes the
 * controller's two callbacks to the view model or an external page. The view model is
 * activity-scoped, so its state is shared with other screens of the same activity. On each
 * invalidate, the whole current state goes to the controller before it is asked to show content.
 */
package com.privovio.user.ui.detail.applePass.assign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel
import javax.inject.Inject

class UserTouchPassAssignFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {
    /**
     * Activity-scoped, so this fragment uses the same instance as sibling fragments of the
     * activity.
     */
    val viewModel: UserTouchPassViewModel by activityViewModel()

    /**
     * Filled by initInjector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: UserTouchPassAssignController

    override fun initInjector() = UserInjector.inject(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        UumTitleListLayoutBinding.inflate(inflater)

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        binding.uiToolbarView.init(
            getString(R.string.uum_access_apple_pass),
            onBackClick = { viewModel.onBackgroundClicked(false) }
        )
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Sets the list's top outer padding to zero space after setupDefList configures it.
        with(ViewUtilsK) { binding.rvList.withOuterPadding(top = BaseR.dimen.zero_space) }
        binding.rvList.overScrollMode = View.OVER_SCROLL_NEVER

        // Reassigned on every view creation, so a recreated view rebinds the callbacks.
        controller.callback = object : UserTouchPassAssignController.Callback {
            override fun onAssignPassClicked() {
                viewModel.assignPass()
            }

            override fun onLearnMoreClicked() {
                // Opens a fixed external page through the openUrl extension.
                requireContext().openUrl("https://store.example/us/en/category/all-door-access?filter=touchpass=true")
            }
        }
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) {
        withState(viewModel) { state ->
            controller.state = state
            controller.showContent(true)
        }
    }
}
