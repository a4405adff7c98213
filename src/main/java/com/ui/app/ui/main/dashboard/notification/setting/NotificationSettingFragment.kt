/*
 * Shows the push-notification settings screen: a toolbar with cancel and save actions above a list
 * built by an Epoxy controller, all fed by the NotificationViewModel shared with the hosting
 * activity. Each state change runs invalidate, which sets the toolbar mode, save and progress
 * flags and switches the controller between loading, error and content views. Only a Success
 * request passes the state into the controller. The controller then lays out an optional
 * system-push switch, a collapsible critical section and a collapsible rings section. Row taps go
 * back through the Callback assigned in onViewCreated, which forwards them to the view model or
 * opens a tip dialog.
 */
package com.ui.app.ui.main.dashboard.notification.setting

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.notification.NotificationUtils.NotificationSetting
import com.ui.app.ui.main.dashboard.notification.NotificationUtils.NotificationSetting.SETTING_DOORBELL_RING
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel
import com.ui.app.ui.main.dashboard.notification.NotificationViewState
import com.ui.app.ui.main.dashboard.notification.setting.model.NotificationSettingModel_
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleExpandModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class NotificationSettingFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    /**
     * Connects the list rows to the fragment. The controller calls it through a nullable property,
     * so taps made before onViewCreated assigns it are dropped.
     */
    interface Callback {
        fun tipClickedListener(type: NotificationSetting)
        fun emailClickedListener(type: NotificationSetting)
        fun systemClickedListener(check: Boolean)
    }

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Scoped to the hosting activity, so this fragment reads the same state object that the save
     * action and toggles write to.
     */
    private val viewModel: NotificationViewModel by activityViewModel()
    /**
     * Built lazily because requireContext only works once the fragment is attached; the first
     * access happens in onViewCreated.
     */
    private val controller by lazy {
        Controller(requireContext())
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() = UlpInjector.inject(this)

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        // Back and cancel both close the activity without saving; only the save button asks the
        // view model to persist the edited settings.
        binding.uiToolbarView.init(title = getString(R.string.uum_notification_push_setting),
            onBackClick = { baseActivity.finish() },
            onCancelBtnClick = { baseActivity.finish() },
            onSaveBtnClick = { viewModel.savePushNotificationSetting() })
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) { withOuterPadding(top = R.dimen.zero_space) }
            // The system switch goes to setSystemNotificationEnable. A per-setting toggle,
            // reported through emailClickedListener, goes to setNotificationSetting. A tip icon
            // opens a local dialog.
            controller.callback = object : Callback {
                override fun tipClickedListener(type: NotificationSetting) {
                    showTipBottomDialog(type)
                }

                override fun systemClickedListener(check: Boolean) {
                    viewModel.setSystemNotificationEnable(check)
                }

                override fun emailClickedListener(type: NotificationSetting) {
                    viewModel.setNotificationSetting(type)
                }
            }
        }
    }

    private fun showTipBottomDialog(type: NotificationSetting) {
        // Only the two opening types have their own texts; every other setting type gets the
        // tamper-alert title and content.
        val (title, content) = when (type) {
            NotificationSetting.SETTING_UNAUTHORIZED_OPENING -> Pair(
                getString(R.string.uum_unauthorized_opening),
                getString(R.string.uum_unauthorized_opening_content)
            )

            NotificationSetting.SETTING_PROLONGED_OPENING -> Pair(
                getString(R.string.uum_prolonged_opening),
                getString(R.string.uum_prolonged_opening_content)
            )

            else -> Pair(
                getString(R.string.uum_tamper_alert),
                getString(R.string.uum_tamper_alert_content)
            )
        }
        DialogUtils.showTipsDialog(requireContext(), title, content)
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) = withState(viewModel) { state ->
        if (activity?.isFinishing == true) return@withState
        binding.uiToolbarView.uiState.update {
            // Save is enabled only while editing and after the settings have loaded. For example,
            // edit enabled with a Loading request gives Edit mode, a disabled save button, and a
            // spinner only if showLoading is set.
            it.copy(
                mode = if (state.notificationSettingEditEnable) UiToolbarMode.Edit else UiToolbarMode.Normal,
                isSaveBtnEnabled = state.notificationSettingEditEnable
                        && state.notificationSettingRequest is Success,
                showProgress = state.showLoading && state.notificationSettingRequest is Loading
            )
        }

        // A Loading request with showLoading false keeps whatever is already shown, so a quiet
        // reload does not blank the list. Requests that are not yet started fall to the empty
        // branch.
        when (state.notificationSettingRequest) {
            is Loading -> if (state.showLoading) controller.showLoading()
            is Fail -> controller.showError()
            is Success -> {
                // The state is assigned before showContent so that the content models are built
                // from the newly loaded settings.
                controller.state = state
                controller.showContent(true)
            }

            else -> {
                // do nothing
            }
        }
    }

    inner class Controller(val context: Context) : AccessMultiStatusController() {

        var callback: Callback? = null

        /**
         * Stays null until the first Success. The builders treat null as no items and as the
         * system switch being off.
         */
        var state: NotificationViewState? by EpoxyModelProperty { null }

        /**
         * Both sections start expanded. The flags live in the controller, so a rebuild triggered
         * by a state change keeps the user's collapse choice.
         */
        var criticalExpand: Boolean = true
        var ringExpand: Boolean = true

        private fun setupCriticalView() {
            // Critical items are every setting except the doorbell ring, in the order the view
            // model lists them.
            val criticalList =
                state?.notificationSettingItems?.filter { it != SETTING_DOORBELL_RING }
            // With no critical items, neither the header nor the spacers are added, and the
            // section disappears completely.
            if (criticalList.isNullOrEmpty()) return
            TitleExpandModel_()
                .titleRes(R.string.uum_critical)
                .expand(criticalExpand)
                .iconRes(R.drawable.icon_critical)
                .listener {
                    // Flips the flag and rebuilds through the fragment's controller property,
                    // which is this same instance.
                    criticalExpand = !criticalExpand
                    controller.requestModelBuild()
                }
                .id("critical expand")
                .addTo(this)

            SpaceModel_()
                .height(8.dp)
                .id("space 1")
                .addTo(this)

            // When collapsed, the header and the 8dp gap stay, the rows are skipped, and the
            // trailing 16dp gap is still added.
            if (criticalExpand) {
                criticalList.forEachIndexed { index, settingItem ->
                    NotificationSettingModel_()
                        .titleRes(settingItem.res)
                        .showTip(settingItem.showTip)
                        .hideDivider(index == criticalList.size - 1)
                        .ringEnable(state?.notificationSettingMap?.get(settingItem.key) == true)
                        .layoutBg(ViewUtilsK.getOuterBGRes(index, criticalList.size))
                        .tipClickedLicense {
                            callback?.tipClickedListener(settingItem)
                        }
                        .ringEnableLicense {
                            callback?.emailClickedListener(settingItem)
                        }
                        .id(settingItem.name)
                        .addTo(this)
                }
            }
            SpaceModel_()
                .height(16.dp)
                .id("space 2")
                .addTo(this)
        }

        private fun setupRingsView() {
            // The rings section holds only the doorbell-ring setting, which the critical filter
            // above leaves out.
            val ringsList =
                state?.notificationSettingItems?.filter { it == SETTING_DOORBELL_RING }
            if (ringsList.isNullOrEmpty()) return
            TitleExpandModel_()
                .titleRes(R.string.uum_rings)
                .expand(ringExpand)
                .iconRes(R.drawable.icon_rings)
                .listener {
                    ringExpand = !ringExpand
                    controller.requestModelBuild()
                }
                .id("rings expand")
                .addTo(this)

            SpaceModel_()
                .height(8.dp)
                .id("space 3")
                .addTo(this)

            if (ringExpand) {
                ringsList.forEachIndexed { index, settingItem ->
                    NotificationSettingModel_()
                        .titleRes(settingItem.res)
                        .showTip(settingItem.showTip)
                        .hideDivider(index == ringsList.size - 1)
                        .ringEnable(state?.notificationSettingMap?.get(settingItem.key) == true)
                        .layoutBg(ViewUtilsK.getOuterBGRes(index, ringsList.size))
                        .tipClickedLicense {
                            callback?.tipClickedListener(settingItem)
                        }
                        .ringEnableLicense {
                            callback?.emailClickedListener(settingItem)
                        }
                        .id(settingItem.name)
                        .addTo(this)
                    // The tip is built inside the loop and added after each ring row under one
                    // fixed id, with the app-preferences label embedded in the formatted text.
                    val appPreferences = context.getString(R.string.uum_app_preferences)
                    val str = SpannableString(
                        context.getString(
                            R.string.uum_notification_doorbell_tip,
                            appPreferences
                        )
                    )
                    val span = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Tapping the label opens the app preferences route, using this
                            // fragment as the navigation source.
                            Router.build("/ulp/app/perfrences").go(this@NotificationSettingFragment)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Removes the default link underline; the colour comes from the
                            // separate ForegroundColorSpan.
                            ds.isUnderlineText = false
                        }
                    }
                    val highLightColor = ContextCompat.getColor(context, R.color.uiBlue6)
                    // Both spans cover the same range, found by searching the formatted tip for
                    // the label text, so colour and click area line up.
                    str.setSpan(
                        ForegroundColorSpan(highLightColor),
                        str.indexOf(appPreferences),
                        str.indexOf(appPreferences) + appPreferences.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    str.setSpan(
                        span,
                        str.indexOf(appPreferences),
                        str.indexOf(appPreferences) + appPreferences.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    TitleNoPaddingModel_()
                        .id("door bell tip")
                        .title(str)
                        .paddingTop(8.dp)
                        .paddingBottom(24.dp)
                        .addTo(this)
                }
            }
        }

        override fun buildContentModels() {
            // When the system toggle is supported, the switch and its tip come first. Otherwise
            // the critical and rings sections always render without them.
            if (uniFiScopesValidator.isSupportNotificationSystemEnable()) {
                addModelsAutoBgDivider(
                    mutableListOf<EpoxyModel<out Any?>>(
                        CredentialModel_()
                            .typeTextRes(R.string.uum_notification_push_system_setting)
                            .checked(state?.notificationSystemEnable == true)
                            .editable(true)
                            .checkedChangeListener { isChecked ->
                                callback?.systemClickedListener(isChecked!!)
                            }
                            .id("System Push Settings")
                    )
                )

                TitleNoPaddingModel_()
                    .id("tip")
                    .titleRes(R.string.uum_notification_push_system_setting_tip)
                    .paddingTop(8.dp)
                    .paddingBottom(24.dp)
                    .addTo(this@Controller)

                // While the system switch is off, building stops here, so only the switch and its
                // tip are shown until the user turns it on.
                if (state?.notificationSystemEnable != true) {
                    // hide the notification settings when system is disabled
                    return
                }
            }

            setupCriticalView()
            setupRingsView()
        }
    }
}
