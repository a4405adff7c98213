/*
 * Shows a picker for how long a call waits before moving on to the next group, offering 10, 15 or
 * 20 seconds, and hands the confirmed choice back through a callback. create stores the callback
 * and seeds both checkType (the starting value) and currentType (the working selection) with the
 * same type. The inner Controller draws three check rows whose checkmark follows currentType. Each
 * tap updates currentType, switches the toolbar between Edit and Normal by comparing it with
 * checkType, and rebuilds the rows. Only the toolbar's save button passes currentType to the
 * callback; back and cancel close the screen without reporting anything.
 */
package com.ui.access.ui.device.details.caller.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BaseBusinessR
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.data.models.device.CallNextType
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import kotlinx.coroutines.flow.update

class CallerCallNextGroupFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    private val controller: Controller by lazy { Controller(requireContext()) }

    var callback: ((CallNextType) -> Unit)? = null
    /**
     * Baseline the selection is compared against; nothing after create changes it, so it keeps the
     * value the screen opened with.
     */
    var checkType = CallNextType.SECS_10
    /**
     * Working selection; row taps change it and the save button reports it.
     */
    var currentType = CallNextType.SECS_10

    companion object {
        /**
         * Setting both fields to the same type means the selection starts out unchanged, so the
         * first comparison in a row click only differs once another row is picked.
         */
        fun create(type: CallNextType, callback: (CallNextType) -> Unit) =
            CallerCallNextGroupFragment().apply {
                this.callback = callback
                this.checkType = type
                this.currentType = type
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        // Back and cancel both just pop, which discards any change to currentType; save is the
        // only path that invokes the callback.
        binding.uiToolbarView.init(getString(R.string.uum_add_call_group_next), mode = UiToolbarMode.Normal, onBackClick = { pop() },
            onCancelBtnClick = { pop() },
            onSaveBtnClick = {
                callback?.invoke(currentType)
                pop()
            })
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            withOuterPadding(paddingHorizontal = BaseBusinessR.dimen.zero_space)
        }
        controller.showContent(true)
    }

    /**
     * Left empty because the screen keeps no MvRx state; the list is redrawn by requestModelBuild
     * in the row click handlers instead.
     */
    override fun invalidate(binding: UumTitleListLayoutBinding) {
    }

    /**
     * Inner class so its row handlers can read and write the fragment's currentType and checkType
     * and reach its binding.
     */
    inner class Controller(val context: Context) : AccessMultiStatusController() {

        public override fun buildContentModels() {

            // The three rows use top, middle and bottom backgrounds to form one rounded block, and
            // only the last one hides its divider.
            ItemCheckModel_()
                .id("10 secs")
                .title(context.getString(R.string.uum_call_group_next_group_secs, CallNextType.SECS_10.value))
                .editEnable(true)
                .checked(currentType == CallNextType.SECS_10)
                .layoutBg(R.drawable.bg_round_top_item)
                .itemOnClicked {
                    currentType = CallNextType.SECS_10
                    // For example, with checkType SECS_10, tapping the 15 row gives Edit mode and
                    // enables save; tapping 10 again returns to Normal mode with save disabled.
                    binding.uiToolbarView.uiState.update {
                        it.copy(
                            mode = if (currentType != checkType) UiToolbarMode.Edit else UiToolbarMode.Normal,
                            isSaveBtnEnabled = currentType != checkType
                        )
                    }
                    // Reruns buildContentModels so each row's checked flag is worked out again
                    // from the new currentType.
                    requestModelBuild()
                }.addTo(this)

            ItemCheckModel_()
                .id("15 secs")
                .title(context.getString(R.string.uum_call_group_next_group_secs, CallNextType.SECS_15.value))
                .editEnable(true)
                .checked(currentType == CallNextType.SECS_15)
                .layoutBg(R.drawable.bg_round_mid_item)
                .itemOnClicked {
                    currentType = CallNextType.SECS_15
                    binding.uiToolbarView.uiState.update {
                        it.copy(
                            mode = if (currentType != checkType) UiToolbarMode.Edit else UiToolbarMode.Normal,
                            isSaveBtnEnabled = currentType != checkType
                        )
                    }
                    requestModelBuild()
                }.addTo(this)

            ItemCheckModel_()
                .id("20 secs")
                .title(context.getString(R.string.uum_call_group_next_group_secs, CallNextType.SECS_20.value))
                .editEnable(true)
                .checked(currentType == CallNextType.SECS_20)
                .layoutBg(R.drawable.bg_round_bottom_item)
                .showDivider(false)
                .itemOnClicked {
                    currentType = CallNextType.SECS_20
                    binding.uiToolbarView.uiState.update {
                        it.copy(
                            mode = if (currentType != checkType) UiToolbarMode.Edit else UiToolbarMode.Normal,
                            isSaveBtnEnabled = currentType != checkType
                        )
                    }
                    requestModelBuild()
                }.addTo(this)
        }
    }
}
