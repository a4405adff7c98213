/*
 * Hosts the door attendant screen: it puts AccessDoorGuardFragment into the content area and
 * drives a toolbar from AccessDoorGuardViewModel state. Toolbar buttons call the view model to
 * enter or leave edit mode or to confirm changes. Subscriptions keep the toolbar mode, button
 * label and button visibility in line with state. When the save request succeeds, a success toast
 * is shown and the screen closes. While that request is loading, invalidate shows progress on the
 * toolbar.
 */
package com.ui.access.ui.device.details.uah.doorguard

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessActivityDoorGuardLayoutBinding
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class AccessDoorGuardActivity :
    MvRxActivityWithBinding<AccessActivityDoorGuardLayoutBinding>() {
    /**
     * The activityViewModel delegate supplies the view model, so its state is read through
     * withState and its subscriptions rather than held here.
     */
    private val viewModel: AccessDoorGuardViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun createBinding(inflater: LayoutInflater): AccessActivityDoorGuardLayoutBinding {
        return AccessActivityDoorGuardLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.uiToolbarView.init(
            title = getString(R.string.uum_door_attendants),
            onBackClick = { finish() },
            onCancelBtnClick = { viewModel.refreshEditMode(false) },
            onSaveBtnClick = {
                withState(viewModel) {
                    // One toolbar button does two jobs: outside edit mode it only switches into
                    // edit mode, and inside edit mode it submits the edits.
                    if (it.isEditMode) {
                        viewModel.onConfirmClicked()
                    } else {
                        viewModel.refreshEditMode(true)
                    }
                }
            }
        )

        // uniqueOnly keeps one successful save from running the toast and finish more than once.
        viewModel.asyncSubscribe(
            AccessDoorGuardViewState::saveRequest,
            uniqueOnly(),
            onSuccess = {
                appToast.showSuccess(getString(R.string.uum_device_changed_success))
                finish()
            }
        )

        // Edit mode turns the toolbar to its edit layout and relabels the button from "edit" to
        // "done"; leaving edit mode through cancel reverses both.
        viewModel.selectSubscribe(AccessDoorGuardViewState::isEditMode, uniqueOnly()) {
            binding.uiToolbarView.uiState.update { toolbarState ->
                toolbarState.copy(
                    mode = if (it) UiToolbarMode.Edit else UiToolbarMode.Normal,
                    saveBtnText = getString(if (it) R.string.uum_done else R.string.uum_edit)
                )
            }
        }

        // Users without permission to edit door attendants never see the edit or save button, so
        // they cannot reach edit mode from the toolbar.
        viewModel.selectSubscribe(AccessDoorGuardViewState::canEditDoorAttendant, uniqueOnly()) {
            binding.uiToolbarView.updateSaveBtnVisible(it)
        }

        loadRootFragment(R.id.contentLayout, AccessDoorGuardFragment())
    }

    /**
     * Runs on state changes; the progress indicator stays on only while saveRequest is Loading, so
     * it clears on both success and failure.
     */
    override fun invalidate(binding: AccessActivityDoorGuardLayoutBinding) {
        withState(viewModel) { state ->
            binding.uiToolbarView.updateShowProgress(state.saveRequest is Loading)
        }
    }
}
