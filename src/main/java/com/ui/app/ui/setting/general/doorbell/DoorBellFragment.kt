/*
 * Builds a doorbell settings screen with an optional switch that notifies admins when the doorbell
 * rings, and a row for choosing the maximum call and view duration. Data comes from a
 * SettingAdvanceViewModel scoped to the activity. Each state change reaches invalidate, which
 * updates the toolbar and hands the state to the Epoxy Controller to build the rows. Row listeners
 * go through the Callback back to the view model. A successful save of the notify setting
 * navigates back.
 */
package com.ui.app.ui.setting.general.doorbell

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.utils.AdvancedSettingUtils
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class DoorBellFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    /**
     * activityViewModel scopes this view model to the host activity, so it is shared with other
     * fragments of that activity rather than owned by this fragment.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        // Edit mode comes from comparing the edited value with the original one. For example,
        // orgNotifyToAdmin false and notifyToAdmin true gives Edit, and switching back to false
        // returns the toolbar to Normal.
        val editMode = it.notifyToAdmin != it.orgNotifyToAdmin
        binding.uiToolbarView.updateMode(if (editMode) UiToolbarMode.Edit else UiToolbarMode.Normal)
        // showProgress stays true while updateNotifyToAdminRequest is loading, which covers the
        // time after save is tapped.
        binding.uiToolbarView.uiState.update { uiState ->
            uiState.copy(
                mode = if (editMode) UiToolbarMode.Edit else UiToolbarMode.Normal,
                showProgress = ViewUtilsK.isLoading(it.updateNotifyToAdminRequest)
            )
        }
        // Skip rendering while the host activity is finishing
        if (activity?.isFinishing == true) return@withState
        // buildContentModels reads this field, so the state is stored before content is shown.
        controller.state = it
        controller.showContent(true)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?,
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        viewModel.initNotifyToAdmin()

        // Back and cancel both call backPressed and only save posts the data, so a changed toggle
        // that is not saved is never sent.
        binding.uiToolbarView.init(getString(R.string.uum_ulp_setting_door_bell_ring_and_live_view),
            onBackClick = { viewModel.backPressed() },
            onSaveBtnClick = { viewModel.postNotifyToAdminData() },
            onCancelBtnClick = { viewModel.backPressed() })
        controller.setOnRetryClickListener { viewModel.retry() }
        // The trailing lambda runs when the update request succeeds, and uniqueOnly delivers each
        // result once. After a save completes, the screen leaves.
        viewModel.asyncSubscribe(SettingViewState::updateNotifyToAdminRequest, uniqueOnly()) {
            viewModel.backPressed()
        }
        initControllerCallback()
    }


    private fun initControllerCallback() {
        controller.callback = object : Callback {
            override fun onNotifyAdminOfDoorbellRingChange(enable: Boolean) {
                viewModel.updateNotifyToAdmin(enable)
            }

            // The timeout falls back to 0 when no settings model is loaded and is passed as a
            // string to build the option list. The position chosen in the selection screen is
            // posted as the new duration.
            override fun onMaxCallAndViewDurationClicked(canEdit: Boolean) {
                withState(viewModel) {
                    val timeout = (it.accessSettingModel?.udaProLiveViewTimeout ?: 0).toString()
                    val durationOptions = AdvancedSettingUtils.fetchMaximumCallViewDuration(
                        timeout, requireContext()
                    )
                    val titleRes = getString(R.string.ulp_settings_system_max_view_call_duration)

                    viewModel.startPopSelectFragment(
                        durationOptions,
                        titleRes,
                        canEdit,
                    ){ position ->
                        viewModel.postMaxViewDuration(position)
                    }
                }
            }
        }
    }

    /**
     * Shows the title and tip with left-aligned text and a single close button.
     */
    private fun showTipDialog(title: String, tip: String) {
        DialogUtils.showDialogWithTitle(baseActivity,
            title,
            tip,
            R.color.transparent,
            R.color.uum_action_action,
            getString(R.string.uum_close),
            gravity = Gravity.START)
    }

    /**
     * Controller is an inner class, so it can use the injected validator, the fragment's context
     * and showTipDialog.
     */
    private var controller = Controller()

    inner class Controller : AccessMultiStatusController() {
        var state: SettingViewState? = null
            set(value) {
                field = value
            }
        // lazy reads the permission on first use, after injection, and keeps that value for the
        // controller's lifetime.
        val editable by lazy { uniFiScopesValidator.canEditAccessSettings() }

        var callback: Callback? = null

        override fun buildContentModels() {
            // Falls back to false when the state or its settings model is still null.
            val isNotifyToAdmin = state?.accessSettingModel?.notifyToAdmin ?: false
            // The switch and its 16dp spacer are added only when isUaKeepAliveVersion is false and
            // the doorbell ring switch is supported. Otherwise only the duration row appears.
            if (!uniFiScopesValidator.isUaKeepAliveVersion() && uniFiScopesValidator.isSupportDoorbellRingSwitch()) {
                add(CredentialV2Model_().apply {
                    id("doorbell ring")
                    editable(this@Controller.editable)
                    layoutBg(R.drawable.bg_round_item)
                    checked(isNotifyToAdmin)
                    typeText(getString(R.string.uum_ulp_setting_notify_admin_of_door_bell_ring))
                    // Each toggle goes straight to the callback, which updates notifyToAdmin in
                    // the view model and so flips the toolbar into edit mode.
                    checkedChangeListener { checked ->
                        this@Controller.callback?.onNotifyAdminOfDoorbellRingChange(checked)
                    }
                })
                add(SpaceModel_().apply {
                    id("space")
                    height(16.getDp())
                })
            }
            val models = mutableListOf<EpoxyModel<*>>().apply {
                add(getMaximumCallAndViewDurationInfo() ?: return@apply)
            }
            // The duration row is added through addModelsAutoBgDivider instead of plain add.
            addModelsAutoBgDivider(models)
        }

        private fun getMaximumCallAndViewDurationInfo(): InfoRoundModel_ {
            return InfoRoundModel_().apply {
                id("maximum call and view duration")
                title(requireContext().getString(R.string.ulp_settings_system_max_view_call_duration))
                height(28f)
                showArrow(true)
                infoAlphaEnable(true)
                titleDescRes(R.drawable.icon_light_blue_warn)
                // Tapping the warning icon only shows the explanatory tip. It does not open the
                // selection screen.
                titleDescListener { _ ->
                    showTipDialog(
                        title = getString(R.string.ulp_settings_system_max_view_call_duration),
                        tip = getString(R.string.ulp_settings_system_max_view_call_duration_tip)
                    )
                }
                // Passes editable along, so the selection screen opens even for users who cannot
                // edit, with canEdit set from their permission.
                clickListener { _ ->
                    this@Controller.callback?.onMaxCallAndViewDurationClicked(this@Controller.editable)
                }
            }
        }
    }

    /**
     * Lets the controller's rows report user actions to the fragment, which turns them into view
     * model calls.
     */
    interface Callback {
        fun onNotifyAdminOfDoorbellRingChange(enable: Boolean)
        fun onMaxCallAndViewDurationClicked(canEdit: Boolean)
    }

}
