/*
 * Shows a settings screen with one toggle for managing recording in Protect and, while that toggle
 * is on, a row that opens the recording manager; the toggle's tip icon opens a dialog whose
 * highlighted phrase leads there too. The fragment shares an activity-scoped
 * SettingAdvanceViewModel. onViewCreated wires the list, the toolbar buttons and a Callback to
 * view-model calls. Each invalidate pushes the latest SettingViewState into the Controller, which
 * rebuilds Epoxy models from it. A successful save request navigates back.
 */
package com.ui.app.ui.setting.general.recording

import android.os.Bundle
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
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class RecordingFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Inner Controller, so it can read the injected validator and call fragment helpers such as
     * getString and showTipSpanDialog.
     */
    private var controller = Controller()

    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    /**
     * Runs on every state change and returns early once the activity is finishing. Edit mode is
     * chosen when enableRecordingInProtect differs from orgEnableRecordingInProtect:
     * orgEnableRecordingInProtect false and enableRecordingInProtect true gives Edit, and two
     * equal values give Normal.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding): Unit = withState(viewModel) {
        if (activity?.isFinishing == true) return@withState
        val readyOrFailFromOrg = it.enableRecordingInProtect != it.orgEnableRecordingInProtect
        binding.uiToolbarView.updateMode(
            if (readyOrFailFromOrg) UiToolbarMode.Edit else UiToolbarMode.Normal
        )
        // showProgress stays true while updateVideoRecordingRequest is loading, so the toolbar
        // shows progress during a save.
        binding.uiToolbarView.uiState.update { toolbarState ->
            toolbarState.copy(
                mode = if (readyOrFailFromOrg) UiToolbarMode.Edit else UiToolbarMode.Normal,
                showProgress = ViewUtilsK.isLoading(it.updateVideoRecordingRequest)
            )
        }
        // state is assigned before showContent so the rebuilt models read the fresh state rather
        // than the previous one.
        controller.state = it
        controller.showContent(true)
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Starts loading the recording setting; the result arrives through invalidate.
        viewModel.initVideoRecording()
        // Back and Cancel both call backPressed, and Save posts the edited value.
        binding.uiToolbarView.init(
            title = requireContext().getString(R.string.access_device_video_recording),
            onBackClick = { viewModel.backPressed() },
            onCancelBtnClick = { viewModel.backPressed() },
            onSaveBtnClick = { viewModel.postVideoRecordingData() },
        )
        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        controller.callback = object : Callback {
            override fun onRecordingInProtectChanged(enable: Boolean) {
                viewModel.updateVideoRecording(enable)
            }

            override fun goProtectApp() {
                viewModel.goProtectApp()
            }

        }
        // uniqueOnly means a given success is handled once, so reaching this screen again does not
        // replay the earlier success and pop it straight away.
        viewModel.asyncSubscribe(SettingViewState::updateVideoRecordingRequest, uniqueOnly(), onSuccess = {
            viewModel.backPressed()
        })
    }

    /**
     * Shows the tip as a start-aligned dialog with only a close button; the clickable part of the
     * span lets the user jump to Protect from inside it.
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

    inner class Controller : AccessMultiStatusController() {

        /**
         * lazy reads the scope check once, at the first model build of this controller, and reuses
         * that answer for its whole life.
         */
        val settingsEditable by lazy {
            uniFiScopesValidator.canEditAccessSettings()
        }

        var state: SettingViewState? = null
        var callback: Callback? = null
        /**
         * Builds the toggle row and, only when recording in Protect is enabled, the link row under
         * it. Fixed ids let Epoxy match rows across rebuilds.
         */
        override fun buildContentModels() {
            val models = mutableListOf<EpoxyModel<*>>()
            val enableRecordingInProtect = enableRecordingInProtect()
            CredentialV2Model_() // 第三方录像管理
                .id("uum_manage_recording_in_protect")
                .editable(settingsEditable)
                .checked(enableRecordingInProtect)
                .typeText(getString(R.string.uum_manage_recording_in_protect))
                .typeIcon2Res(R.drawable.icon_light_blue_warn)
                .tipListener { v: View? ->
                    val title = getString(R.string.uum_manage_recording_in_protect)
                    showTipSpanDialog(title, getRecordingProtectSpan())
                }
                .checkedChangeListener { isChecked ->
                    callback?.onRecordingInProtectChanged(isChecked!!)
                }
                .also { models.add(it) }

            // The link row appears or vanishes on the next rebuild after the toggle changes the
            // state.
            if (enableRecordingInProtect) {
                InfoRoundModel_()
                    .id("go to recording manager")
                    .titleColor(R.color.blue6)
                    .title(getString(R.string.uum_ulp_setting_go_to_recording_manager))
                    .clickListener { v: View? ->
                        callback?.goProtectApp()
                    }
                    .also { models.add(it) }
            }
            addModelsAutoBgDivider(models)
        }

        /**
         * Formats the action phrase into the tip sentence, then colours the phrase and makes it
         * clickable. Because the phrase was formatted into the text, indexOf finds it. If the
         * phrase also appears earlier in the template, the spans cover that first occurrence
         * instead.
         */
        private fun getRecordingProtectSpan(): SpannableString {
            val hyperlink = getString(R.string.uum_manage_recording_in_protect_tip_action)
            val text = getString(R.string.uum_manage_recording_in_protect_tip, hyperlink)
            val spannableString = SpannableString(text)

            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.uiBlue6
                )
            )
            spannableString.setSpan(
                colorSpan, spannableString.indexOf(hyperlink),
                spannableString.indexOf(hyperlink) + hyperlink.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // updateDrawState skips the default ClickableSpan styling, so the link has no
            // underline and keeps the colour set by colorSpan.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback?.goProtectApp()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan, spannableString.indexOf(hyperlink),
                spannableString.indexOf(hyperlink) + hyperlink.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }

        /**
         * Parses as (value ?: false) == true, so a missing state or accessSettingModel counts as
         * disabled.
         */
        private fun enableRecordingInProtect() =
            state?.accessSettingModel?.enableRecordingInProtect ?: false == true
    }

    /**
     * Connects the Controller's row actions to the fragment, which forwards them to the view model
     * in onViewCreated.
     */
    interface Callback {
        fun onRecordingInProtectChanged(enable: Boolean)
        fun goProtectApp()
    }
}
