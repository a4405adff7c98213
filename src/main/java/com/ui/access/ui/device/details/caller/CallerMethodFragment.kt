/*
 * Shows a two-row choice between the directory and direct-call methods, reading from and writing
 * to a view model scoped to the activity. Setup fills the header, hides save and attaches the
 * controller's adapter to the list. Each state change hands the state to the controller and
 * rebuilds the rows. Tapping a row sends the chosen method to the view model, and the next state
 * marks that row as checked.
 */
package com.ui.access.ui.device.details.caller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class CallerMethodFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * state.
     */
    private val viewModel: CallerManagerViewModel by activityViewModel()

    private val controller = Controller()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.access_manage_directory_call_method)
        binding.ivClose.setOnClickListener {
            pop()
        }
        // There is no save step here; each row tap calls the view model directly.
        binding.tvSave.isVisible = false

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        binding.rvList.withOuterPadding(topPadding = BaseR.dimen.zero_space)
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) = withState(this.viewModel) {
        // This must be set before showContent so that buildContentModels reads the current state.
        controller.mState = it
        controller.showContent(true)
    }

    // 点击tip
    private fun showTipDialog(@StringRes idTitle: Int, @StringRes tip: Int) {
        DialogUtils.showDialogWithTitle(
            requireContext(), requireContext().getString(idTitle),
            requireContext().getString(tip)
        )
    }

    inner class Controller : AccessMultiStatusController() {

        /**
         * This stays null until the first invalidate, so both checked comparisons are false and no
         * row is checked.
         */
        var mState: CallerManagerState? = null

        override fun buildContentModels() {
            ItemCheckModel_().apply {
                id("directory")
                title(requireContext().getString(R.string.access_directory))
                editEnable(true)
                // If the state holds DIRECT_CALL, this row is unchecked and the second row is
                // checked.
                checked(mState?.callMethod == CallMethodType.DIRECTORY)
                titleDescRes(R.drawable.icon_light_blue_warn)
                // The top and bottom rounded backgrounds on the two rows make them look like one
                // grouped card.
                layoutBg(R.drawable.bg_round_top_item)
                titleDescListener {
                    showTipDialog(
                        R.string.access_directory,
                        R.string.access_directory_change_method_directory_tip
                    )
                }
                itemOnClicked {
                    viewModel.changeDirectoryMethod(CallMethodType.DIRECTORY)
                }
                // The ids "directory" and "direct call" must stay distinct so the controller can
                // tell the two rows apart across rebuilds.
                add(this)
            }
            ItemCheckModel_().apply {
                id("direct call")
                title(requireContext().getString(R.string.access_direct_call))
                editEnable(true)
                checked(mState?.callMethod == CallMethodType.DIRECT_CALL)
                titleDescRes(R.drawable.icon_light_blue_warn)
                layoutBg(R.drawable.bg_round_bottom_item)
                // No divider after this row, because it is the last one in the group.
                showDivider(false)
                titleDescListener {
                    showTipDialog(
                        R.string.access_direct_call,
                        R.string.access_directory_change_method_direct_call_tip
                    )
                }
                itemOnClicked {
                    viewModel.changeDirectoryMethod(CallMethodType.DIRECT_CALL)
                }
                add(this)
            }
        }
    }
}
