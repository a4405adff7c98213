/*
 * Shows a data retention screen where the user picks Auto or Manual retention and, under Manual, a
 * retention period. It shares SettingAdvanceViewModel with its activity: onViewCreated initialises
 * the retention values, wires the toolbar's save button to postRetentionDate and its back and
 * cancel buttons to backPressed, and leaves once updateRetentionRequest succeeds. Each invalidate
 * compares the edited values with the originals to pick the toolbar mode, then hands the state to
 * the inner Controller, which rebuilds the option rows. Each row reports taps to an update method
 * on the view model.
 */
package com.ui.app.ui.setting.general.retention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.ui.setting.model.SettingTextTipModel_
import com.ui.app.utils.AdvancedSettingUtils
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoSelectModel_
import com.privovio.basebusiness.ui.model.TitleModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class RetentionFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Scoped to the activity, so this screen reads and writes the same state as other screens
     * hosted by that activity.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject lateinit var appToast: AppToast
    
    /**
     * Inner, so its builds can use the injected validator and the view model; it receives state
     * only through invalidate.
     */
    private var controller = Controller()

    /**
     * The lateinit fields below can be used only after this injection has run.
     */
    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Runs on every view creation, before the toolbar and subscription are set up.
        viewModel.initRetentionDate()
        binding.uiToolbarView.init(
            title = requireContext().getString(R.string.uum_ulp_setting_date_retention),
            onBackClick = { viewModel.backPressed() },
            onCancelBtnClick = { viewModel.backPressed() },
            onSaveBtnClick = { viewModel.postRetentionDate() },
        )
        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        // uniqueOnly keeps a success that was already delivered from being replayed when the view
        // is recreated, which would leave the screen a second time.
        viewModel.asyncSubscribe(SettingViewState::updateRetentionRequest, uniqueOnly(), onSuccess = {
            viewModel.backPressed()
        })
    }

    /**
     * Rendering is skipped while the activity is finishing.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->
        if (activity?.isFinishing == true) return@withState
        // For example, if orgLogCleanEnable is false and logCleanEnable is true, isChanged is true
        // even when the hours match, so the toolbar shows Edit mode.
        val isChanged = state.logCleanHourAgo != state.orgLogCleanHourAgo || state.logCleanEnable != state.orgLogCleanEnable
        binding.uiToolbarView.updateMode(if (isChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
        // The toolbar's flow state also carries showProgress, which is true while
        // updateRetentionRequest is loading.
        binding.uiToolbarView.uiState.update {
            it.copy(
                mode = if (isChanged) UiToolbarMode.Edit else UiToolbarMode.Normal,
                showProgress = ViewUtilsK.isLoading(state.updateRetentionRequest)
            )
        }
        // State is assigned before showContent so the build that follows sees the newest values.
        controller.state = state
        controller.showContent(true)
    }

    inner class Controller : AccessMultiStatusController() {
        var state: SettingViewState? = null

        override fun buildContentModels() {
            // Before the first invalidate there is no state, so nothing is built.
            val settingViewState = state ?: return
            // Without edit permission, every option row is shown disabled.
            val canEditSettings = uniFiScopesValidator.canEditAccessSettings()
            val isEnableLogClean = settingViewState.logCleanEnable

            // Enabled log cleaning corresponds to the manual retention option
            val selectValue = if (isEnableLogClean) getString(R.string.uum_manual) else getString(
                R.string.uum_auto)
            // The returned entries mark as checked the one matching selectValue; each entry's key
            // is what the row's listener sends back.
            val args = AdvancedSettingUtils.fetchRecordingRetentionData(selectValue, this@RetentionFragment.context)
            val models: MutableList<EpoxyModel<*>> = mutableListOf()
            args.forEach { arg ->
                models.add(InfoSelectModel_().apply {
                    // Keying by option keeps row identities stable across rebuilds.
                    id(arg.key)
                    title(arg.value ?: "")
                    enable(canEditSettings)
                    check(arg.isCheck)
                    listener {
                        viewModel.updateRecordingRetention(arg.key)
                    }
                })
            }
            addModelsAutoBgDivider(models)

            // The period list is shown only for Manual retention.
            if (isEnableLogClean) {
                // With no edited value the period falls back to "0", which the period data is
                // matched against.
                val hours = settingViewState.logCleanHourAgo ?: 0
                TitleModel_().apply {
                    id("title")
                    title(getString(R.string.uum_ulp_setting_date_retention_period))
                }.addTo(this)
                // Hours are compared as text, so 24 becomes "24" when matched against the period
                // keys.
                val periodArgs = AdvancedSettingUtils.fetchLogRetentionPeriodData(hours.toString(), this@RetentionFragment.context)
                val periodModels = mutableListOf<EpoxyModel<*>>()
                periodArgs.forEach { arg ->
                    periodModels.add(InfoSelectModel_().apply {
                        id(arg.key)
                        title(arg.value ?: "")
                        enable(canEditSettings)
                        check(arg.isCheck)
                        listener {
                            viewModel.updateRecordingRetentionPeriod(arg.key)
                        }
                    })
                }
                addModelsAutoBgDivider(periodModels)
            }
            // Both tips are added on every build, whichever mode is selected.
            SettingTextTipModel_()
                .apply {
                    id("auto tip")

                    tip(getString(R.string.uum_ulp_setting_date_retention_auto_tip,getString(R.string.uum_auto)))
                    boldTip(getString(R.string.uum_auto))
                }.addTo(this)
            SettingTextTipModel_()
                .apply {
                    id("custom tip")
                    tip(getString(R.string.uum_ulp_setting_date_retention_custom_tip ,getString(R.string.uum_manual)))
                    boldTip(getString(R.string.uum_manual))
                }.addTo(this)


        }
    }
}
