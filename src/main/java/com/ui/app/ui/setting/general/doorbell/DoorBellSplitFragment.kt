/*
 * Shows the doorbell and live-view settings as an Epoxy list and stages edits in a view model
 * shared with the host activity. Each state change reaches invalidate, which refreshes the toolbar
 * and hands the new SettingViewState to the inner Controller, which rebuilds the rows. Row toggles
 * and duration taps go through the Callback installed in initControllerCallback to view model
 * update methods. The toolbar enters edit mode while the staged values differ from the org*
 * baseline. Save posts the settings, and the screen goes back once updateNotifyToAdminRequest
 * succeeds.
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
import com.ui.app.ui.setting.AdvancedSettingsArg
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
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class DoorBellSplitFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Scoped to the host activity, so its state outlives this fragment and is shared with any
     * other fragment of that activity that asks for the same view model.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    /**
     * An inner class, so it reads getString, requireContext and uniFiScopesValidator straight from
     * this fragment.
     */
    private var controller = Controller()

    /**
     * Filled by initInjector; it must be set before the controller first reads editable or
     * isUaKeepAliveVersion.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun initInjector() = UlpInjector.inject(this)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        // The toolbar is refreshed on every state, but once the activity is finishing the list
        // keeps its last content.
        withState(viewModel) { state ->
            updateToolbar(state, binding)
            if (activity?.isFinishing == true) return@withState
            // State is assigned before showContent so any model build it triggers reads the new
            // values.
            controller.state = state
            controller.showContent(true)
        }
    }

    private fun updateToolbar(state: SettingViewState, binding: UlpFragmentListWithEditLayoutBinding) {
        // Without a setting model the toolbar is left unchanged.
        val settingModel = state.accessSettingModel ?: return
        val isLiveViewOnViewer = !settingModel.isViewerLiveViewDisable()
        val isLiveViewOnIdentity = !settingModel.isIdentityLiveViewDisable()
        // Live-view flags are derived from the disable checks, while notify is compared directly.
        // For example, notifyToAdmin true against orgNotifyToAdmin false gives Edit mode even when
        // both live-view flags match their baselines.
        val isEdit = state.notifyToAdmin != state.orgNotifyToAdmin
                || isLiveViewOnViewer != state.orgLiveViewOnViewer
                || isLiveViewOnIdentity != state.orgLiveViewOnIdentity

        // uiState is a MutableStateFlow, so update swaps in a copy atomically. The spinner shows
        // while the save request is loading.
        binding.uiToolbarView.uiState.update {
            it.copy(
                    mode = if (isEdit) UiToolbarMode.Edit else UiToolbarMode.Normal,
                    showProgress = ViewUtilsK.isLoading(state.updateNotifyToAdminRequest),
            )
        }
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        viewModel.initNotifyToAdmin()

        // Back and Cancel both go through backPressed. Only Save sends the staged values.
        binding.uiToolbarView.init(title = getString(R.string.uum_ulp_setting_door_bell_ring_and_live_view),
                onBackClick = { viewModel.backPressed() },
                onCancelBtnClick = { viewModel.backPressed() },
                onSaveBtnClick = { viewModel.postCallViewSettings() })
        controller.setOnRetryClickListener { viewModel.retry() }
        // uniqueOnly keeps the same success from being handled again when the subscription is
        // re-created, so backPressed runs once per successful save.
        viewModel.asyncSubscribe(
                SettingViewState::updateNotifyToAdminRequest,
                uniqueOnly(),
                onSuccess = {
                    viewModel.backPressed()
                }
        )
        initControllerCallback()
    }

    /**
     * Must run before the user can touch a row. Until then callback is null and the safe calls in
     * the controller drop clicks.
     */
    private fun initControllerCallback() {
        controller.callback = object : Callback {
            override fun onMaxCallDurationClicked(args: ArrayList<AdvancedSettingsArg>, title: String, canEdit: Boolean) {
                // The picker receives the options built for the row, and the lambda posts whatever
                // value the user picks.
                viewModel.startPopSelectFragment(args, title, canEdit) { viewModel.postMaxCallDuration(it) }
            }

            override fun onMaxViewDurationClicked(args: ArrayList<AdvancedSettingsArg>, title: String, canEdit: Boolean) {
                viewModel.startPopSelectFragment(args, title, canEdit) { viewModel.postMaxViewDuration(it) }
            }

            override fun onNotifyAdminOfDoorbellRingChange(enable: Boolean) {
                // The toggles only stage values in state. updateToolbar compares them with the
                // org* baselines to decide whether Save is offered.
                viewModel.updateNotifyToAdmin(enable)
            }

            override fun onViewViewerChange(enable: Boolean) {
                viewModel.updateLiveViewOnViewer(enable)
            }

            override fun onViewIdentityChange(enable: Boolean) {
                viewModel.updateLiveViewOnIdentity(enable)
            }
        }
    }

    /**
     * Opens a one-button dialog with start-aligned text to explain a setting.
     */
    private fun showTipDialog(title: String, content: String) {
        val activity = baseActivity
        DialogUtils.showDialogWithTitle(activity, title, content, R.color.transparent,
                R.color.uum_action_action,
                getString(R.string.uum_close),
                gravity = Gravity.START)
    }

    inner class Controller : AccessMultiStatusController() {
        var callback: Callback? = null

        /**
         * Computed on the first row build and kept for the controller's life, so a later scope
         * change is not picked up.
         */
        val editable: Boolean by lazy { uniFiScopesValidator.canEditAccessSettings() }

        var state: SettingViewState? = null

        override fun buildContentModels() {
            showDoorbellSettings()
            showLiveViewSettings()
        }

        private fun showDoorbellSettings() {
            add(TitleDefaultBgV2Model_().apply {
                id("doorbell title")
                height(36.getDp())
                paddingTop(0)
                paddingStart(16.getDp())
                title(getString(R.string.uum_access_details_aux_behavior_bell))
            })
            val models = mutableListOf<EpoxyModel<*>>()
            // A null state or setting model shows the toggle unchecked.
            val notifyAdminDoorbellRingChecked = state?.accessSettingModel?.notifyToAdmin == true
            // When isUaKeepAliveVersion is set, the ring toggle is left out and the doorbell
            // section holds only the call-duration row.
            if (!uniFiScopesValidator.isUaKeepAliveVersion) {
                models += CredentialV2Model_().apply {
                    id("doorbell ring")
                    editable(this@Controller.editable)
                    checked(notifyAdminDoorbellRingChecked)
                    typeText(getString(R.string.uum_ulp_setting_notify_admin_of_door_bell_ring))
                    typeIcon2Res(R.drawable.icon_light_blue_warn)
                    tipListener {
                        showTipDialog(getString(R.string.uum_ulp_setting_notify_admin_of_door_bell_ring),
                                getString(R.string.uum_ulp_setting_notify_admin_of_door_bell_ring_tip))
                    }
                    checkedChangeListener { checked ->
                        callback?.onNotifyAdminOfDoorbellRingChange(checked)
                    }
                }
            }
            models += getMaxCallDurationInfo()
            addModelsAutoBgDivider(models)
        }

        private fun showLiveViewSettings() {
            // Unlike the doorbell section, the whole live-view section is skipped when no setting
            // model is loaded.
            val settingModel = state?.accessSettingModel ?: return
            add(TitleDefaultBgModel_().apply {
                id("live view title")
                title(getString(R.string.uum_remote_view))
            })
            val models = mutableListOf<EpoxyModel<*>>()
            // Stored as a disable flag, so the toggle shows its inverse. A disabled viewer live
            // view renders unchecked.
            val liveViewOnViewerChecked = !settingModel.isViewerLiveViewDisable()
            models += CredentialV2Model_().apply {
                id("live view viewer")
                editable(this@Controller.editable)
                checked(liveViewOnViewerChecked)
                typeText(getString(R.string.uum_live_view_on_viewer))
                checkedChangeListener { checked ->
                    callback?.onViewViewerChange(checked)
                }
            }
            val liveViewOnIdentityChecked = !settingModel.isIdentityLiveViewDisable()
            models += CredentialV2Model_().apply {
                id("live view identity")
                editable(this@Controller.editable)
                checked(liveViewOnIdentityChecked)
                typeText(getString(R.string.uum_live_view_on_identity))
                checkedChangeListener { checked ->
                    callback?.onViewIdentityChange(checked)
                }
            }
            models += getMaxViewDurationInfo()
            addModelsAutoBgDivider(models)
        }

        private fun getMaxViewDurationInfo(): InfoRoundModel_ {
            // A missing model or timeout is passed on as "0". The option list then marks whichever
            // entry matches that string.
            val maximumCallDuration = state?.accessSettingModel?.udaProLiveViewTimeout.let {
                it?.toString() ?: "0"
            }
            val durations = AdvancedSettingUtils.fetchMaximumCallViewDurationV2(maximumCallDuration, requireContext())
            // If no option carries isCheck, the row shows an empty value.
            val selectedValue = durations.firstOrNull { it.isCheck}?.value ?: ""
            return InfoRoundModel_().apply {
                id("maximum view duration")
                title(requireContext().getString(R.string.uum_live_view_timeout))
                height(28f)
                showArrow(true)
                info(selectedValue)
                clickListener {
                    val title = getString(R.string.uum_live_view_timeout)
                    // editable is forwarded so the picker can decide whether selection is allowed.
                    callback?.onMaxViewDurationClicked(durations, title, this@Controller.editable)
                }
            }
        }

        private fun getMaxCallDurationInfo(): InfoRoundModel_ {
            // Same flow as the view timeout, but reading the doorbell timeout field.
            val maximumCallDuration = state?.accessSettingModel?.liveViewTimeoutForDoorbell.let{
                it?.toString() ?: "0"
            }
            val durations = AdvancedSettingUtils.fetchMaximumCallViewDurationV2(maximumCallDuration, requireContext())
            val selectedValue = durations.firstOrNull { it.isCheck}?.value ?: ""
            return InfoRoundModel_().apply {
                id("maximum call duration")
                title(requireContext().getString(R.string.uum_doorbell_timeout))
                height(28f)
                showArrow(true)
                info(selectedValue)
                clickListener {
                    val title = getString(R.string.uum_doorbell_timeout)
                    // The same durations list that chose the displayed label is handed to the
                    // picker, keeping the shown value and the picker's checked entry in step.
                    callback?.onMaxCallDurationClicked(durations, title, this@Controller.editable)
                }
            }
        }
    }

    /**
     * Implemented in initControllerCallback, where each method maps to one view model call.
     */
    interface Callback {
        fun onMaxCallDurationClicked(args: java.util.ArrayList<AdvancedSettingsArg>, title: String, canEdit: Boolean)
        fun onMaxViewDurationClicked(args: java.util.ArrayList<AdvancedSettingsArg>, title: String, canEdit: Boolean)
        fun onNotifyAdminOfDoorbellRingChange(enable: Boolean)
        fun onViewViewerChange(enable: Boolean)
        fun onViewIdentityChange(enable: Boolean)
    }

}
