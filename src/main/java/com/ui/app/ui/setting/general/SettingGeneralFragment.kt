/*
 * Shows the general access settings as a list whose rows depend on the current access settings
 * state and on what the validator reports the setup supports. invalidate reads the activity-scoped
 * SettingAdvanceViewModel; on a successful load it gives the state to the inner Controller, which
 * rebuilds the Epoxy rows from it. Row taps reach the fragment through the Callback interface. The
 * fragment turns them into view model jump events or opens tip dialogs. onCreate may start a
 * face-unlock jump before any view exists, and onViewCreated wires the list, the toolbar, retry
 * and the callback.
 */
package com.ui.app.ui.setting.general

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.toPxInt
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.models.setting.SettingTag
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class SettingGeneralFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Filled by UlpInjector.inject in initInjector; it must be set before the Controller's lazy
     * properties or any build reads it.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    @Inject
    lateinit var appToast: AppToast
    @Inject
    lateinit var userProfileManager: UserProfileManager
    @Inject
    lateinit var appPreference: AppPreference

    /**
     * activityViewModel gives every fragment in the same activity the same instance, so
     * settingRequest, tag and jump events are shared with the other settings screens.
     */
    private val viewModel by activityViewModel(SettingAdvanceViewModel::class)

    /**
     * Lazy so requireContext runs only once the fragment is attached; as an inner class the
     * controller reads this fragment's injected fields directly.
     */
    val controller: Controller by lazy { Controller(requireContext()) }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentListWithEditLayoutBinding.inflate(inflater)

    /**
     * Loading shows the spinner only when showLoading is set, so a quiet reload keeps the rows
     * already on screen. Success assigns the state before showContent, so the rebuild sees the new
     * data. Fail swaps in an error view, and any other value leaves the list as it is.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            if (activity?.isFinishing == true) return@withState
            when (state.settingRequest) {
                is Loading -> if (state.showLoading) controller.showLoading()
                is Success -> {
                    controller.state = state
                    controller.showContent(true)
                }

                is Fail -> {
                    // The explicit cast is needed because settingRequest is a property of another
                    // class, so the is-check above does not smart-cast it.
                    controller.showError(ErrorUtils.getErrorMessage((state.settingRequest as Fail).error))
                }
                else -> Unit
            }
        }
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // A null item animator turns off RecyclerView item animations, so rows that rebuild on
        // each state change don't animate.
        binding.rvList.itemAnimator = null
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.uiToolbarView.init(
            getString(R.string.uum_tab_general),
            onBackClick = {
                viewModel.backPressed()
            }
        )
        // Retry is the only action on the error view; it hands reloading back to the view model.
        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        // Until this runs, callback is null and every row click is a no-op through the safe calls.
        initControllerCallback()
    }

    /**
     * When the screen was opened with the FACE_UNLOCK_ENABLE tag, it forwards straight to face
     * unlock. It reads the tag from the shared state each time onCreate runs.
     */
    private fun initJumpEvent() {
        withState(viewModel) { state ->
            if (state.tag == SettingTag.FACE_UNLOCK_ENABLE) {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.FaceUnlock)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initJumpEvent()
    }

    private fun initControllerCallback() {
        controller.callback = object : Callback {
            // The pin length argument is not used here; the Pin jump event carries no value.
            override fun onPinLengthClicked(pinLength: Int) {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.Pin)
            }

            override fun onShowManageInUidClicked() {
                showTipDialog(
                    getString(R.string.uum_ua_keep_alive_title),
                    getString(R.string.uum_ua_keep_alive_security_tip)
                )
            }

            override fun onNetworkClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.Network)
            }

            override fun onShowNetworkTipClicked() {
                showTipDialog(
                    getString(R.string.ulp_setting_network),
                    getString(R.string.uum_settings_network_tip, getString(R.string.uum_settings_network_tip_bold))
                )
            }

            override fun onVideoRecordingClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.VideoRecording)
            }
            override fun onDateRetentionClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.RetentionData)
            }

            override fun onFaceUnlockClicked() {
                // Unlike the other rows, face unlock goes through goFaceUnlock with the user's
                // edit permission, so the view model can decide what to open.
                viewModel.goFaceUnlock(uniFiScopesValidator.canEditAccessSettings())
            }

            override fun onRemoteUnlockViaIdentityClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.RemoteUnlockViaIdentity)
            }

            override fun onDoorbellRingAndLiveViewClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.DoorbellRing)
            }

            override fun onAdvancedClicked() {
                viewModel.jumpEventChange(SettingAdvanceViewModel.JumpEvent.Advance)
            }
        }
    }

    /**
     * Opens a titled dialog whose only label is the close text; callers pass already formatted
     * strings, such as the network tip with its bold part inserted.
     */
    private fun showTipDialog(title: String, info: String) {
        DialogUtils.showDialogWithTitle(
            baseActivity,
            title,
            info,
            com.ui.access.app.R.color.transparent,
            com.ui.access.app.R.color.uum_action_action,
            getString(R.string.uum_close),
            null,
            Gravity.START
        )
    }

    /**
     * One method per tappable row or info icon, so the controller can report taps without knowing
     * about navigation.
     */
    interface Callback {
        fun onPinLengthClicked(pinLength: Int)
        fun onShowManageInUidClicked()
        fun onNetworkClicked()
        fun onShowNetworkTipClicked()
        fun onVideoRecordingClicked()
        fun onDoorbellRingAndLiveViewClicked()
        fun onDateRetentionClicked()
        fun onAdvancedClicked()
        fun onFaceUnlockClicked()
        fun onRemoteUnlockViaIdentityClicked()
    }

    /**
     * Builds the content rows from state. Capability checks go to the fragment's validator each
     * time, except editable and the pin-length flag, which are read once.
     */
    inner class Controller(
        val context: Context
    ) : AccessMultiStatusController() {
        /**
         * Null until the first successful load; buildContentModels draws nothing while it is null.
         */
        var state: SettingViewState? = null
        var callback: Callback? = null

        /**
         * Lazy, so the permission is read once per controller, and later permission changes don't
         * reach the network row's arrow or edit flag.
         */
        val editable by lazy { uniFiScopesValidator.canEditAccessSettings() }
        private val accessSupportChangePinLength by lazy { uniFiScopesValidator.isAccessSupportChangePinLength() }

        /**
         * Returns null when device-level settings are supported and either the device network
         * version matches or device-level network setting isn't supported. Example: supported,
         * versions differ, network setting supported, which passes on to the gateway check. After
         * that the row appears only when isSupportGateWay is true and accessSettingModel is
         * present.
         */
        private fun getNetworkModel(): EpoxyModel<*>? {
            if (uniFiScopesValidator.isSupportDeviceLevelSetting()) {
                // 设备设置版本一致或者设备不支持设备级网络设置，不显示Network
                if (uniFiScopesValidator.isSameDeviceLevelNetworkVersion() || !uniFiScopesValidator.isSupportDeviceLevelNetworkSetting()) {
                    return null
                }
            }

            state?.let { state ->
                if (state.isSupportGateWay) {
                    // The return inside state?.let leaves the whole method, so a null
                    // accessSettingModel yields null here, not the fallback below.
                    return state.accessSettingModel?.run {
                        InfoRoundModel_()
                            .id("network")
                            .title(requireContext().getString(R.string.ulp_setting_network))
                            .showArrow(editable)
                            .canEdit(editable)
                            .titleDescRes(R.drawable.icon_light_blue_warn)
                            .titleDescListener { _ ->
                                callback?.onShowNetworkTipClicked()
                            }
                            .info(this.mgntNetwork?.name)
                            .hideDivider(true)
                            .clickListener { _ ->
                                callback?.onNetworkClicked()
                            }
                    }
                }
            }

            return null
        }

        /**
         * Rows go in a fixed order: tip first, then the main group, then the Advanced section only
         * when device-level settings are not supported.
         */
        override fun buildContentModels() {
            state ?: return
            showTipLayout()
            showCredential()
            if (!isSupportDeviceLevelSetting()) {
                showOther()
            }
        }

        /**
         * A 16dp spacer separates the Advanced row from the main group above it.
         */
        private fun showOther() {
            SpaceModel_()
                .id_4("other")
                .height(16.toPxInt)
                .addTo(this@Controller)

            val list = mutableListOf<EpoxyModel<*>>()
            list.add(getAdvanceModel())
            // The Advanced row goes in its own list, apart from the main rows handed over in
            // showCredential.
            addModelsAutoBgDivider(list)
        }

        private fun getAdvanceModel(): EpoxyModel<*> {
            return InfoRoundModel_()
                .id("advanced")
                .title(requireContext().getString(R.string.uum_device_advanced))
                .height(24f)
                .showArrow(true)
                .titleMarginStartIvType(4f)
                .deviceRes(R.drawable.icon_settings_on)
                .clickListener { _ ->
                    callback?.onAdvancedClicked()
                }
        }

        /**
         * Device-level mode shows video recordings, pin, remote unlock, doorbell, data retention
         * and network. Otherwise it shows face unlock, pin and remote unlock, and Advanced follows
         * in showOther. Each getter returns null to drop its row.
         */
        private fun showCredential() {
            val list = mutableListOf<EpoxyModel<*>>()
            if (isSupportDeviceLevelSetting()) {
                // 1.1 Video Recordings
                getVideoRecordingsModel()?.let { list.add(it) }
            }

            // 1.2 FaceUnlock
            if (!isSupportDeviceLevelSetting()) {
                getFaceUnlockModel()?.let { list.add(it) }
            }

            // 1.3 PinCode
            getPinModel()?.let { list.add(it) }

            // 1.4 Remote Unlock Via Identity
            getRemoteUnlockViaIdentityModel()?.let { list.add(it) }

            // 1.5 Doorbell Ring and Live View
            if (isSupportDeviceLevelSetting()) {
                getDoorbellRingInfo()?.let { list.add(it) }
            }

            // 1.6 Data Retention
            if (isSupportDeviceLevelSetting()) {
                getDateRetentionModel()?.let { list.add(it) }
            }

            // 1.7 network
            if (isSupportDeviceLevelSetting()) {
                getNetworkModel()?.let { list.add(it) }
            }
            addModelsAutoBgDivider(list)
        }

        /**
         * Has no condition, so in device-level mode this row is always present.
         */
        private fun getDoorbellRingInfo(): InfoRoundModel_ {
            return InfoRoundModel_()
                .id("doorbell ring and live view")
                .title(requireContext().getString(R.string.uum_ulp_setting_door_bell_ring_and_live_view))
                .height(28f)
                .showArrow(true)
                .infoAlphaEnable(true)
                .clickListener { _ ->
                    callback?.onDoorbellRingAndLiveViewClicked()
                }
        }

        /**
         * supportFaceFeature must be exactly true; null or false hides the row.
         */
        private fun getFaceUnlockModel(): EpoxyModel<*>? {
            state ?: return null
            val accessSettingModel = state?.accessSettingModel ?: return null
            if (accessSettingModel.supportFaceFeature != true) {
                return null
            }
            return InfoRoundModel_()
                .id("face unlock")
                .title(requireContext().getString(R.string.uum_face_unlock))
                .showArrow(true)
                .also { card ->
                    if (accessSettingModel.showFaceEarlyAccessLabel == true) {
                        // The early access icon is added only when showFaceEarlyAccessLabel is
                        // true.
                        card.titleDescRes(com.ui.access.app.R.drawable.icon_early_access)
                    }
                }
                .ivTitleDescMarginStart(8.toPxInt)
                .infoAlphaEnable(true)
                .clickListener { _ ->
                    callback?.onFaceUnlockClicked()
                }
        }

        /**
         * Needs only a loaded accessSettingModel; no capability check applies.
         */
        private fun getDateRetentionModel(): EpoxyModel<*>? {
            if (state?.accessSettingModel == null) {
                return null
            }

            return InfoRoundModel_()
                .id("data retention")
                .title(requireContext().getString(R.string.uum_ulp_setting_date_retention))
                .showArrow(true)
                .ivTitleDescMarginStart(8.toPxInt)
                .infoAlphaEnable(true)
                .clickListener { _ ->
                    callback?.onDateRetentionClicked()
                }
        }

        private fun showRecordingInProtect(): Boolean {
            // A missing model or flag counts as false, which hides video recordings.
            return state?.accessSettingModel?.showRecordingInProtect == true
        }

        private fun getVideoRecordingsModel(): EpoxyModel<*>? {
            if (!showRecordingInProtect()) {
                return null
            }

            return InfoRoundModel_()
                .id("video recordings")
                .title(requireContext().getString(R.string.uum_ulp_setting_video_recordings))
                .showArrow(true)
                .ivTitleDescMarginStart(8.toPxInt)
                .clickListener { _ ->
                    callback?.onVideoRecordingClicked()
                }
        }

        private fun getRemoteUnlockViaIdentityModel(): EpoxyModel<*>? {
            if (!uniFiScopesValidator.supportRemoteUnlockViaIdentity()) {
                return null
            }
            return InfoRoundModel_()
                .id("remote unlock via identity")
                .title(requireContext().getString(R.string.uum_remote_unlock))
                .showArrow(true)
                .clickListener { _ ->
                    callback?.onRemoteUnlockViaIdentityClicked()
                }
        }

        /**
         * Shown only when the cached capability allows it. Whether a tap opens the pin screen or
         * shows an error toast is decided at click time, from the model captured at build time.
         */
        private fun getPinModel(): EpoxyModel<*>? {
            if (!isAccessSupportChangePinLength()) {
                return null
            }

            // Holds the whole accessSettingModel as it was when the row was built, not a boolean.
            val supportChangePinLength = state?.accessSettingModel

            return InfoRoundModel_()
                .id("pin")
                .title(requireContext().getString(R.string.uum_pin_code))
                .height(28f)
                .showArrow(true)
                .infoAlphaEnable(true)
                .apply {
                    // Keep-alive versions get a warning icon whose tap opens the security tip
                    // dialog.
                    if (uniFiScopesValidator.isUaKeepAliveVersion()) {
                        titleDescRes(R.drawable.icon_light_blue_warn)
                            .titleDescListener {
                                callback?.onShowManageInUidClicked()
                            }
                    }
                }
                .clickListener { _ ->
                    if (supportChangePinLength?.supportChangePinLength == true) {
                        // A missing pinCodeLength is passed as 0.
                        callback?.onPinLengthClicked(supportChangePinLength.pinCodeLength ?: 0)
                    } else {
                        appToast.showError(R.string.ulp_setting_not_support_change_pin_length)
                    }
                }
        }

        /**
         * Not cached, so each check during a build asks the validator again.
         */
        private fun isSupportDeviceLevelSetting(): Boolean {
            return uniFiScopesValidator.isSupportDeviceLevelSetting()
        }

        private fun isAccessSupportChangePinLength(): Boolean {
            return accessSupportChangePinLength
        }

        /**
         * The read-only security tip goes above all rows with spacing below it, and it is told
         * whether the user is not an org site admin.
         */
        private fun showTipLayout() {
            addUumTip(
                tipHelper = TipModelHelper(
                    context,
                    uniFiScopesValidator,
                    userProfileManager.isNotOrgSiteAdmin()
                ),
                tipType = TipModelHelper.TipType.Default(true, R.string.uum_ua_read_only_security_tip),
                spaceLayout = TipModelHelper.SpaceLayout.BOTTOM
            )
        }
    }
}
