/*
 * Shows the door extensions from the shared view model as a list of toggleable rows under a
 * toolbar. invalidate turns the state of doorExtensionsRequest into the controller's loading,
 * error or content view. It also maps the edit flag and the pending enable/disable request onto
 * the toolbar. Each row's toggle is passed to viewModel.enableDisableDoor, and Save calls
 * onConfirmClicked. The activity then finishes once that request succeeds.
 */
package com.ui.access.ui.device.details.ent.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import kotlinx.coroutines.flow.update

class EntLocationManagerFragment :
    MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumTitleListLayoutBinding =
        UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    private val viewModel: EntLocationManagerViewModel by activityViewModel()

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        binding.apply {
            // Back and Cancel both finish the activity without setting a result. Only Save reaches
            // the view model.
            uiToolbarView.init(
                getString(R.string.access_manage_location),
                onBackClick = { baseActivity.finish() },
                onCancelBtnClick = { baseActivity.finish() },
                onSaveBtnClick = {
                    viewModel.onConfirmClicked()
                })

            rvList.layoutManager = LinearLayoutManager(rvList.context)
            rvList.adapter = controller.adapter
            rvList.withOuterPadding(top = BusinessR.dimen.zero_space)
        }
    }

    /**
     * This is built when the fragment is constructed, so it already exists when onViewCreated
     * attaches its adapter.
     */
    private var controller: EntLocationManagerFragment.Controller = Controller()

    override fun invalidate(binding: UumTitleListLayoutBinding) = withState(viewModel) { state ->
        binding.uiToolbarView.updateMode(
            if (state.isEditMode) {
                UiToolbarMode.Edit
            } else {
                UiToolbarMode.Normal
            }
        )
        // The toolbar spinner reflects only the save request, not the list load.
        binding.uiToolbarView.updateShowProgress(state.enableDisableDoorRequest is Loading)
        when (state.doorExtensionsRequest) {
            is Loading -> {
                // When showLoading is false, a reload keeps the current view on screen instead of
                // switching to the loading status.
                if (state.showLoading) {
                    controller.showLoading()
                }
            }
            is Fail -> {
                controller.showError()
            }
            is Success -> {
                // The state must be stored before showContent, because buildContentModels reads
                // mState rather than calling withState itself.
                controller.mState = state
                controller.showContent(true)
            }
            else -> {
            }
        }
    }

    inner class Controller : AccessMultiStatusController() {
        var mState: EntLocationManagerState? = null
        override fun buildContentModels() {
            // Until the first Success stores a state, no rows are built.
            val mState = mState ?: return
            val models = mutableListOf<CredentialModel_>()
            // Example: for a hub gate with three extensions, index 0 gets the gate icon and
            // indexes 1 and 2 get the door icon. For any other device type, all three get the door
            // icon.
            val isHubGate = DeviceHelper.isHubGate(mState.device?.deviceType)
            mState.doorExtensions.forEachIndexed { index, doorExtensionsExtras ->
                // 只有底板门禁第一个用
                val typeIconRes = if (isHubGate && index == 0) {
                    R.drawable.icon_gate_door_24dp
                } else {
                    R.drawable.icon_door_24dp
                }
                CredentialModel_()
                    .id_4(doorExtensionsExtras.uniqueId)
                    .typeIconRes(typeIconRes)
                    .typeText(doorExtensionsExtras.targetName ?: "")
                    .editable(true)
                    .checked(viewModel.checkMap[doorExtensionsExtras.uniqueId] == true)
                    .checkedChangeListener {
                        // This forwards the new checked value together with the row's uniqueId. A
                        // null uniqueId is sent as an empty string.
                        viewModel.enableDisableDoor(
                            it!!,
                            doorExtensionsExtras.uniqueId ?: ""
                        )
                    }
                    .also { models.add(it) }
            }
            // The collected rows are added in one call through addModelsAutoBgDivider rather than
            // one by one.
            addModelsAutoBgDivider(models)
        }


    }
}
