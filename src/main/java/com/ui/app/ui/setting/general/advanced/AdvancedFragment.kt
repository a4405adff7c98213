/*
 * Builds a settings screen of Epoxy rows for log retention, network, video recording and access
 * reader options, using the SettingViewState held by an activity-scoped SettingAdvanceViewModel.
 * Each time the state changes, invalidate stores it in the inner Controller and asks it to show
 * content. The Controller's buildContentModels then builds three sections, and every row is read
 * from a getter that is recomputed from the stored state. Row clicks go through the Callback set
 * in initControllerCallback, which either changes the view model's jump event or opens a selection
 * popup through startPopSelectFragment; picking an option posts the chosen key back to the view
 * model. Editability comes from uniFiScopesValidator, which is lateinit, so it must be assigned
 * before any row is built or any popup is opened.
 */
package com.ui.app.ui.setting.general.advanced

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.AdvancedSettingsArg
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.utils.AdvancedSettingUtils
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding

/**
 * The fragment owns the list controller and dialog helpers, and delegates every state change and
 * navigation to the view model.
 */
class AdvancedFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * activityViewModel scopes the view model to the host activity, so its state and events are
     * shared with anything else in that activity that uses the same view model.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    /**
     * Read lazily once by Controller.settingsEditable and again on every startPopSelectFragment
     * call. Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    /**
     * Created together with the fragment. It is an inner class, so its row getters can call the
     * fragment's getString and requireContext; those calls need the fragment to be attached while
     * models are built.
     */
    private var controller: Controller = Controller()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    /**
     * Called by MvRx whenever state changes. withState reads the current state synchronously, and
     * the block does nothing while the host activity is finishing, so no rows are rebuilt during
     * teardown.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            if (activity?.isFinishing == true) return@withState

            // The state is assigned before showContent because every row getter reads
            // controller.state when models are built. A null state yields no rows.
            controller.state = state

            controller.showContent(true)
        }
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        // Attaches the controller's adapter to the list before the toolbar and listeners are set
        // up.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.uiToolbarView.init(getString(R.string.uum_device_advanced), onBackClick = {
            viewModel.backPressed()
        })

        // The retry action from the controller's error or status view is forwarded to the view
        // model.
        controller.setOnRetryClickListener {
            viewModel.retry()
        }

        // Until this runs, callback is null, and every row click's safe call does nothing.
        initControllerCallback()
    }

    private fun initControllerCallback() {
        controller.callback = object : Callback {
            override fun onNetworkClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.Network)
            }

            // The label of the current choice is derived from enableLogClean: true gives the
            // manual string, while false or null gives the never-delete string. That label and the
            // context are passed in to build the option list, and the key of the picked option is
            // posted as the new log retention.
            override fun onLogRetentionClicked() {
                withState(viewModel) { state ->
                    val logClean = getString(
                        if (state.ulpLogSettingModel?.enableLogClean == true) R.string.uum_manual
                        else R.string.uum_never_delete_logs
                    )
                    // The popup title falls back to an empty string when the fragment has no
                    // context.
                    startPopSelectFragment(AdvancedSettingUtils.fetchLogRetentionData(logClean, context), context?.getString(R.string.uum_log_retention) ?: "") { k ->
                        viewModel.postAccessLogRetention(k)
                    }
                }
            }

            override fun onLogRetentionPeriodClicked() {
                withState(viewModel) { state ->
                    val logCleanHourAgo = (state.ulpLogSettingModel?.logCleanHourAgo ?: 0).toString()
                    startPopSelectFragment(AdvancedSettingUtils.fetchLogRetentionPeriodData(logCleanHourAgo, context), context?.getString(R.string.uum_retention_period) ?: "") { k ->
                        viewModel.postAccessLogRetentionPeriod(k)
                    }
                }
            }

            // Unlike the other handlers, this one uses requireContext, so it throws if it is
            // called while the fragment is detached. A null udaProLiveViewTimeout is passed as
            // "0".
            override fun onMaxCallAndViewDurationClicked() {
                withState(viewModel) { state ->
                    startPopSelectFragment(
                        AdvancedSettingUtils.fetchMaximumCallViewDuration(
                            (state.accessSettingModel?.udaProLiveViewTimeout ?: 0).toString(),
                            requireContext()
                        ),
                        getString(R.string.ulp_settings_system_max_view_call_duration)
                    ) { k ->
                        viewModel.postMaxViewDuration(k)
                    }
                }
            }

            // The three lambdas are listed in a fixed order: video with audio, video only, then
            // disabled. They are handed to fetchDoorUnlockRecordingsData together with
            // captureEnable and recordAudioEnable. The selection block below ignores the key, so
            // the only view model calls this handler sets up are these three update lambdas.
            override fun onDoorUnlockRecordingsClicked() {
                withState(viewModel) { state ->
                    val recordJoLua: List<() -> Unit> = listOf(
                        {
                            viewModel.updateDoorUnlockVideoWithAudio()
                        },
                        {
                            viewModel.updateDoorUnlockVideoOnly()
                        },
                        {
                            viewModel.updateDoorUnlockVideoDisable()
                        }
                    )
                    startPopSelectFragment(
                        AdvancedSettingUtils.fetchDoorUnlockRecordingsData(recordJoLua, state.captureEnable, state.recordAudioEnable, context),
                        getString(R.string.ulp_settings_system_door_unlock_recordings)
                    ) {
                    }

                }
            }

            override fun onRetentionClicked() {
                // captureTimePurge true maps to the manual label and anything else maps to auto,
                // which matches the label shown by recordingRetentionInfo.
                withState(viewModel) { state ->
                    startPopSelectFragment(
                        AdvancedSettingUtils.fetchRecordingRetentionData(
                            getString(
                                if (state.accessSettingModel?.captureTimePurge == true) R.string.uum_manual
                                else R.string.uum_auto
                            ),
                            context
                        ),
                        getString(R.string.uum_recording_retention)
                    ) { k ->
                        viewModel.postAccessRecordingRetention(
                            k
                        )
                    }
                }
            }

            override fun onRecordingPeriodClicked() {
                withState(viewModel) { state ->
                    val logCleanPeriod = (state.accessSettingModel?.captureSaveMinute ?: 0).toString()
                    startPopSelectFragment(AdvancedSettingUtils.fetchRecordingRetentionPeriodData(logCleanPeriod, context), context?.getString(R.string.uum_retention_period) ?: "") { k ->
                        viewModel.postAccessRecordingRetentionPeriod(k)
                    }
                }
            }

            // The entry and exit greeting rows do not open a popup; they only emit a jump event.
            override fun onReaderEntryGreetingClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.EntryGreeting)
            }

            override fun onReaderExitGreetingClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.ExitGreeting)
            }

            // The toggle's new checked value is posted directly, with no popup and no permission
            // check at this point.
            override fun onRecordingInProtectChanged(enable: Boolean) {
                viewModel.postRecordingInProtect(enable)
            }

            override fun goProtectApp() {
                viewModel.goProtectApp()
            }
        }

    }

    /**
     * Every popup receives canEditAccessSettings evaluated at the moment of the click. The rows
     * themselves use the cached settingsEditable, so the two can differ if permissions change
     * after the first build.
     */
    private fun startPopSelectFragment(argList: ArrayList<AdvancedSettingsArg>, title: String, block: (k: String) -> Unit) {
        viewModel.startPopSelectFragment(argList, title, uniFiScopesValidator.canEditAccessSettings(), block)
    }

    /**
     * There is one method per row action. The Controller invokes them only through its nullable
     * callback.
     */
    interface Callback {
        fun onNetworkClicked()
        fun onLogRetentionClicked()
        fun onLogRetentionPeriodClicked()
        fun onMaxCallAndViewDurationClicked()
        fun onDoorUnlockRecordingsClicked()
        fun onRetentionClicked()
        fun onRecordingPeriodClicked()
        fun onReaderEntryGreetingClicked()
        fun onReaderExitGreetingClicked()
        fun onRecordingInProtectChanged(enable: Boolean)
        fun goProtectApp()
    }

    /**
     * buildContentModels adds the sections in a fixed order: log retention and network first, then
     * video recording, then access reader.
     */
    inner class Controller() : AccessMultiStatusController() {
        var callback: Callback? = null

        /**
         * Null until the first invalidate. Every row getter returns null when this value or the
         * sub-model it needs is null, so those rows are simply left out.
         */
        var state: SettingViewState? = null

        /**
         * The lazy delegate evaluates the permission once per Controller instance on first read.
         * Later permission changes do not alter arrows or editability on the rows.
         */
        val settingsEditable: Boolean by lazy {
            uniFiScopesValidator.canEditAccessSettings()
        }

        override fun buildContentModels() {
            showLogRetentionAndNetInfo()
            showVideoRecordingInfo()
            showAccessReaderInfo()
        }

        /**
         * The section header is always added, even when all three rows below it are null, unlike
         * the video section.
         */
        private fun showAccessReaderInfo() {

            add(TitleDefaultBgV2Model_().apply {
                id("access reader")
                title(requireContext().getString(R.string.uum_access_reader))
            })

            // Rows are collected in a fixed order and only non-null ones are added.
            // addModelsAutoBgDivider then receives whatever subset remains.
            addModelsAutoBgDivider(mutableListOf<InfoRoundModel_>().also {
                maximumCallAndViewDurationInfo?.let { infoModel ->
                    it.add(infoModel)
                }
                entryGreetingInfo?.let { infoModel ->
                    it.add(infoModel)
                }
                exitGreetingInfo?.let { infoModel ->
                    it.add(infoModel)
                }
            })
        }

        /**
         * Returns null when state or accessSettingModel is null. The return inside let exits the
         * getter itself. showEntryGreet true shows the enabled label, and false or null shows the
         * disabled label.
         */
        private val entryGreetingInfo: InfoRoundModel_?
            get() {
                state?.accessSettingModel?.let {
                    val info =
                        getString(if (it.showEntryGreet == true) R.string.uum_enabled else R.string.uum_disabled)
                    return InfoRoundModel_().apply {
                        id("entry greeting")
                        title(getString(R.string.uum_entry_greeting))
                        showArrow(settingsEditable)
                        canEdit(settingsEditable)
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        // The warning icon next to the title opens a plain-text tip dialog rather
                        // than triggering the row click.
                        titleDescListener { _ ->
                            showTipDialog(
                                getString(R.string.uum_entry_greeting),
                                getString(R.string.uum_entry_greeting_tip)
                            )
                        }
                        info(info)
                        clickListener { _ -> callback?.onReaderEntryGreetingClicked() }
                    }
                }
                return null
            }

        /**
         * This getter mirrors entryGreetingInfo but uses showExitGreet, the exit strings and the
         * exit callback.
         */
        private val exitGreetingInfo: InfoRoundModel_?
            get() {
                state?.accessSettingModel?.let {
                    val info =
                        getString(if (it.showExitGreet == true) R.string.uum_enabled else R.string.uum_disabled)
                    return InfoRoundModel_().apply {
                        id("exit greeting")
                        title(getString(R.string.uum_exit_greeting))
                        showArrow(settingsEditable)
                        canEdit(settingsEditable)
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        titleDescListener { _ ->
                            showTipDialog(
                                getString(R.string.uum_exit_greeting),
                                getString(R.string.uum_exit_greeting_tip)
                            )
                        }
                        info(info)
                        clickListener { _ -> callback?.onReaderExitGreetingClicked() }
                    }
                }
                return null
            }

        /**
         * The header is added only when at least one row exists. The recording-in-protect toggle
         * excludes the other three rows: when showRecordingInProtect is true, only the toggle is
         * built. Otherwise, door unlock recordings is always built, and retention and period
         * depend on the state.
         */
        private fun showVideoRecordingInfo() {
            val models = mutableListOf<EpoxyModel<*>>()
            showRecordingInProtectInfo?.let { showRecordingInProtectInfo ->
                models.add(showRecordingInProtectInfo)
            }
            doorUnlockRecordingsInfo?.let { doorUnlockRecordingsInfo ->
                models.add(doorUnlockRecordingsInfo)
            }
            recordingRetentionInfo?.let { recordingRetentionInfo ->
                models.add(recordingRetentionInfo)
            }
            recordingPeriod?.let { recordingPeriod ->
                models.add(recordingPeriod)
            }
            if (models.isNotEmpty()) {
                add(TitleDefaultBgV2Model_().apply {
                    id("video record")
                    title(requireContext().getString(R.string.access_device_video_recording))
                })
            }

            addModelsAutoBgDivider(models)
        }

        /**
         * Builds a switch row instead of an info row. Its checked value comes from
         * enableRecordingInProtect, where null counts as off, and each toggle is forwarded to
         * onRecordingInProtectChanged.
         */
        private val showRecordingInProtectInfo: EpoxyModel<*>?
            get() {
                if (!showRecordingInProtect()) {
                    return null
                }

                val recordingInProtect = enableRecordingInProtect()
                return CredentialV2Model_().apply {
                    id("uum_manage_recording_in_protect")
                    editable(settingsEditable)
                    checked(recordingInProtect)
                    typeText(getString(R.string.uum_manage_recording_in_protect))
                    typeIcon2Res(R.drawable.icon_light_blue_warn)
                    // The tip dialog uses the span variant so that part of the text can be tapped.
                    tipListener { _ ->
                        showTipSpanDialog(
                            getString(R.string.uum_manage_recording_in_protect),
                            recordingProtectSpan
                        )
                    }
                    checkedChangeListener { enable ->
                        callback?.onRecordingInProtectChanged(enable)
                    }
                }
            }

        /**
         * Comparing with == true makes both a null state and a null flag count as false. That
         * hides the toggle and lets the other video rows show.
         */
        private fun showRecordingInProtect(): Boolean {
            return state?.accessSettingModel?.showRecordingInProtect == true
        }

        private fun enableRecordingInProtect(): Boolean {
            return state?.accessSettingModel?.enableRecordingInProtect == true
        }

        /**
         * Formats the tip with the action text inserted, then colors and makes clickable the first
         * occurrence of that action text. This relies on the formatted tip containing action. For
         * example, an action of length 7 found at index 10 is spanned over [10, 17).
         */
        private val recordingProtectSpan: SpannableString
            get() {
                val action = getString(R.string.uum_manage_recording_in_protect_tip_action)
                val tip = getString(R.string.uum_manage_recording_in_protect_tip, action)
                val span = SpannableString(tip)
                span.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.uiBlue6
                        )
                    ),
                    tip.indexOf(action),
                    tip.indexOf(action) + action.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Tapping the action text calls goProtectApp through the callback. updateDrawState
                // removes the default underline so that only the color marks it.
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callback?.goProtectApp()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, tip.indexOf(action), tip.indexOf(action) + action.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                return span
            }

        /**
         * The timeout is in seconds and is converted to whole minutes by integer division. For
         * example, 90 gives 1 and uses the one-minute string, 300 gives 5 and uses the minute
         * format, and 30 gives 0 and is formatted as 0 minutes. The row is left out only when the
         * timeout is null.
         */
        private val maximumCallAndViewDurationInfo: InfoRoundModel_?
            get() {
                val timeOutInSecond = state?.accessSettingModel?.udaProLiveViewTimeout

                if (timeOutInSecond != null) {
                    val timeOutInMinute = timeOutInSecond / 60
                    val timeout: String = if (timeOutInMinute == 1) {
                        requireContext().getString(R.string.uum_1_minute)
                    } else {
                        String.format(
                            requireContext().getString(R.string.uum_minute_format),
                            timeOutInMinute
                        )
                    }

                    val editable = settingsEditable
                    return InfoRoundModel_().apply {
                        id("maximum call and view duration")
                        title(
                            requireContext().getString(R.string.ulp_settings_system_max_view_call_duration)
                        )
                        height(28f)
                        showArrow(editable)
                        canEdit(editable)
                        infoAlphaEnable(true)
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        titleDescListener { _ ->
                            showTipDialog(
                                getString(R.string.ulp_settings_system_max_view_call_duration),
                                getString(R.string.ulp_settings_system_max_view_call_duration_tip)
                            )
                        }
                        info(timeout)
                        clickListener { _ -> callback?.onMaxCallAndViewDurationClicked() }
                    }
                }

                return null
            }

        /**
         * The variables preDisabled and audioDisabled actually hold captureEnable and
         * recordAudioEnable, with null treated as false. Capture on with audio off shows video
         * only, capture on with audio on shows video and audio, and capture off shows disabled
         * whatever the audio value. The row does not depend on accessSettingModel, so it is hidden
         * only when the protect toggle is shown.
         */
        private val doorUnlockRecordingsInfo: InfoRoundModel_?
            get() {
                if (showRecordingInProtect()) {
                    return null
                }
                val preDisabled = state?.captureEnable ?: false
                val audioDisabled = state?.recordAudioEnable ?: false
                val editable = settingsEditable
                val info: String =
                    if (preDisabled && !audioDisabled) {
                        requireContext().getString(R.string.ulp_settings_system_door_unlock_only_video)
                    } else if (preDisabled) {
                        requireContext().getString(R.string.ulp_settings_system_door_unlock_video_and_audio)
                    } else {
                        requireContext().getString(R.string.ulp_settings_system_door_unlock_disable)
                    }
                return InfoRoundModel_().apply {
                    id("door unlock recordings")
                    title(
                        requireContext().getString(R.string.ulp_settings_system_door_unlock_recordings)
                    )
                    height(28f)
                    infoAlphaEnable(true)
                    showArrow(editable)
                    canEdit(editable)
                    titleDescRes(R.drawable.icon_light_blue_warn)
                    titleDescListener { _ ->
                        showTipDialog(
                            getString(R.string.ulp_settings_system_door_unlock_recordings),
                            getString(R.string.ulp_settings_system_door_unlock_recordings_tip)
                        )
                    }
                    info(info)
                    clickListener { _ -> callback?.onDoorUnlockRecordingsClicked() }
                }
            }

        /**
         * Hidden while the protect toggle is shown, and left out when accessSettingModel is null.
         * captureTimePurge true shows manual, and false or null shows auto.
         */
        private val recordingRetentionInfo: InfoRoundModel_?
            get() {
                if (showRecordingInProtect()) {
                    return null
                }
                state?.accessSettingModel?.let {
                    val editable = settingsEditable
                    val info =
                        getString(if (it.captureTimePurge == true) R.string.uum_manual else R.string.uum_auto)
                    return InfoRoundModel_().apply {
                        id("recording retention")
                        title(
                            getString(R.string.uum_recording_retention)
                        )
                        showArrow(editable)
                        canEdit(editable)
                        infoAlphaEnable(true)
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        titleDescListener { _ ->
                            showTipDialog(
                                getString(R.string.uum_recording_retention),
                                getString(R.string.uum_recording_retention_tip)
                            )
                        }
                        info(info)
                        clickListener { _ -> callback?.onRetentionClicked() }
                    }
                }
                return null
            }

        /**
         * Built only when captureTimePurge is true, that is, when the retention row reads manual.
         * In that case a null captureSaveMinute is passed on to getRetentionPeriod as null.
         */
        private val recordingPeriod: EpoxyModel<*>?
            get() {
                if (showRecordingInProtect()) {
                    return null
                }
                state?.accessSettingModel?.let {
                    if (it.captureTimePurge == true) {
                        val info = AdvancedSettingUtils.getRetentionPeriod(requireContext(), it.captureSaveMinute?.toString())
                        return InfoRoundModel_().apply {
                            id("recording retention period")
                            title(getString(R.string.uum_retention_period))
                            showArrow(settingsEditable)
                            canEdit(settingsEditable)
                            info(info)
                            clickListener { _ -> callback?.onRecordingPeriodClicked() }
                        }
                    }
                }
                return null
            }

        /**
         * This first section has no header. Its rows are log retention, its period, then network,
         * each added only when non-null.
         */
        private fun showLogRetentionAndNetInfo() {
            val models = mutableListOf<EpoxyModel<*>>()
            logRetentionModel?.also {
                models.add(it)
            }
            logRetentionPeriodModel?.also {
                models.add(it)
            }
            networkModel?.also {
                models.add(it)
            }
            addModelsAutoBgDivider(models)
        }

        /**
         * Left out when ulpLogSettingModel is null. enableLogClean true shows manual, and false or
         * null shows never delete, matching the label used by onLogRetentionClicked.
         */
        private val logRetentionModel: EpoxyModel<*>?
            get() {
                state?.ulpLogSettingModel?.let { ulpLogSettingModel ->
                    val success = ulpLogSettingModel.enableLogClean
                    val info = getString(if (success == true) R.string.uum_manual else R.string.uum_never_delete_logs)
                    return InfoRoundModel_().apply {
                        id("log retention")
                        title(
                            getString(R.string.uum_log_retention)
                        )
                        showArrow(settingsEditable)
                        canEdit(settingsEditable)
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        titleDescListener { _ ->
                            showTipDialog(
                                getString(R.string.uum_log_retention),
                                getString(R.string.uum_log_retention_tip)
                            )
                        }
                        info(info)
                        clickListener { _ -> callback?.onLogRetentionClicked() }
                    }
                }
                return null
            }

        /**
         * Built only when enableLogClean is true. It sets its own bottom outer background and
         * hides its divider, instead of relying only on the automatic background. A null
         * logCleanHourAgo is passed on as null, while the popup uses "0".
         */
        private val logRetentionPeriodModel: EpoxyModel<*>?
            get() {
                state?.ulpLogSettingModel?.let {
                    val success = it.enableLogClean
                    if (success == true) {
                        val info = AdvancedSettingUtils.getLogRetentionPeriod(requireContext(), it.logCleanHourAgo?.toString())
                        return InfoRoundModel_().apply {
                            id("log retention period")
                            title(getString(R.string.uum_retention_period))
                            showArrow(settingsEditable)
                            canEdit(settingsEditable)
                            layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                            info(info)
                            hideDivider(true)
                            clickListener { _ -> callback?.onLogRetentionPeriodClicked() }
                        }
                    }
                }

                return null
            }

        /**
         * Built only when isSupportGateWay is true and accessSettingModel is non-null. The info
         * text is the management network's name, which may be null.
         */
        private val networkModel: EpoxyModel<*>?
            get() {
                if (state?.isSupportGateWay == true) {
                    state?.accessSettingModel?.let {
                        return InfoRoundModel_().apply {
                            id("network")
                            title(
                                requireContext().getString(R.string.ulp_setting_network)
                            )
                            showArrow(settingsEditable)
                            canEdit(settingsEditable)
                            titleDescRes(R.drawable.icon_light_blue_warn)
                            titleDescListener { _ ->
                                showTipDialog(
                                    getString(R.string.ulp_setting_network),
                                    getString(R.string.uum_settings_network_tip, getString(R.string.uum_settings_network_tip_bold))
                                )
                            }
                            info(it.mgntNetwork?.name)
                            hideDivider(true)
                            clickListener { _ -> callback?.onNetworkClicked() }
                        }
                    }
                }

                return null
            }
    }

    /**
     * Shows a dialog with start-aligned plain text and a single close button, on a transparent
     * background.
     */
    private fun showTipDialog(title: String, tip: String) {
        DialogUtils.showDialogWithTitle(
            baseActivity,
            title,
            tip,
            R.color.transparent,
            R.color.uum_action_action,
            getString(R.string.uum_close),
            gravity = Gravity.START
        )
    }

    /**
     * Same dialog as showTipDialog, but the tip is passed through spanTip as a SpannableString, so
     * its color and click spans reach the dialog text.
     */
    private fun showTipSpanDialog(title: String, span: SpannableString) {
        DialogUtils.showDialogWithTitle(
            baseActivity,
            title,
            bgColor = R.color.transparent,
            textColor = R.color.uum_action_action,
            confirm = getString(R.string.uum_close),
            gravity = Gravity.START,
            spanTip = span
        )
    }
}
