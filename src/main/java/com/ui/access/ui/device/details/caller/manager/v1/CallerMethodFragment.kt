/*
 * Shows a two-option picker for the call method (Directory or Direct Call) and saves the chosen
 * option back to the activity-scoped CallerManagerViewModel. The fragment keeps the pending choice
 * in currentType, and the inner Controller renders one check row per option from it. Tapping a row
 * updates currentType, turns the toolbar save button on or off and rebuilds the rows. Save sends
 * the choice with changeDirectoryMethod and closes the screen, while back closes it without
 * sending anything.
 */
package com.ui.access.ui.device.details.caller.manager.v1

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.manager.CallerManagerState
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class CallerMethodFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {
    private val viewModel: CallerManagerViewModel by activityViewModel()
    /**
     * Pending selection, separate from the saved value. It stays null until onViewCreated copies
     * state.callMethod, and it reaches the view model only when Save is pressed.
     */
    private var currentType: CallMethodType? = null

    inner class Controller(val context: Context) : AccessMultiStatusController() {
        /**
         * Latest state pushed in by invalidate, read only for the save-button check. While it is
         * null, any tap enables Save, because a non-null type never equals null.
         */
        var mState: CallerManagerState? = null

        override fun buildContentModels() {
            ItemCheckModel_()
                .id("directory")
                .title(context.getString(R.string.access_directory))
                .editEnable(true)
                .checked(currentType == CallMethodType.DIRECTORY)
                .titleDescRes(R.drawable.icon_light_blue_warn)
                .layoutBg(R.drawable.bg_round_top_item)
                .titleDescListener { _ ->
                    showTipDialog(
                        R.string.access_directory,
                        R.string.access_directory_change_method_directory_tip
                    )
                }
                .itemOnClicked {
                    currentType = CallMethodType.DIRECTORY
                    // Save is enabled only when the pick differs from the saved method. For
                    // example, if the saved method is DIRECT_CALL, tapping Directory enables Save,
                    // and tapping Direct Call again disables it.
                    binding.uiToolbarView.updateSaveBtnEnabled(currentType != mState?.callMethod)
                    // The checked flags are computed only at build time, so without a rebuild the
                    // check marks would not move.
                    requestModelBuild()
                }
                .addTo(this)
            ItemCheckModel_()
                .id("direct call")
                .title(context.getString(R.string.access_manage_doorbell_call))
                .editEnable(true)
                .checked(currentType == CallMethodType.DIRECT_CALL)
                .titleDescRes(R.drawable.icon_light_blue_warn)
                .layoutBg(R.drawable.bg_round_bottom_item)
                .showDivider(false)
                .titleDescListener { _ ->
                    showTipDialog(
                        R.string.access_manage_doorbell_call,
                        R.string.access_directory_change_method_direct_call_tip
                    )
                }
                .itemOnClicked {
                    currentType = CallMethodType.DIRECT_CALL
                    binding.uiToolbarView.updateSaveBtnEnabled(currentType != mState?.callMethod)
                    requestModelBuild()
                }
                .addTo(this)
        }
    }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val controller: Controller by lazy { Controller(requireContext()) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    /**
     * Refreshes the controller's state copy on every state change but never touches currentType,
     * so the user's unsaved pick survives updates.
     */
    override fun invalidate(binding: UumTitleListLayoutBinding) = withState(viewModel) { state ->
        controller.mState = state
        controller.showContent(true)
    }

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) = with(binding) {
        // The saved method is read once, as the starting pick.
        withState(viewModel) { state ->
            currentType = state.callMethod
        }
        uiToolbarView.init(
            title = getString(R.string.access_manage_directory_call_method),
            mode = UiToolbarMode.Edit,
            onBackClick = { pop() },
            onSaveBtnClick = {
                currentType?.let { viewModel.changeDirectoryMethod(it) }
                pop()
            }
        )
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        // Epoxy supplies the adapter; the rows come from buildContentModels.
        rvList.adapter = controller.adapter
        rvList.withOuterPadding(
            top = BusinessR.dimen.zero_space
        )
    }

    /**
     * Shows the info dialog opened from a row's warning icon, using the row title and its
     * explanation text.
     */
    private fun showTipDialog(@StringRes title: Int, @StringRes tip: Int) {
        DialogUtils.showDialogWithTitle(
            requireActivity(),
            getString(title),
            getString(tip)
        )
    }
}
