/*
 * Shows a settings screen with a single switch for advanced card security, driven by state from a
 * view model scoped to the activity. Each state change reaches invalidate, which hands the state
 * to the inner Controller; the controller builds the switch from that state. When the switch is
 * toggled, the controller checks device flags in the state and either reports a blocking condition
 * through CallBack, which shows a dialog, or asks the view model to change the setting. The
 * injected validator decides whether the switch can be edited and whether a tip is shown instead.
 */
package com.ui.app.ui.setting.general.card

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.ui.setting.model.settingSwitch
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.showDialogWithTitle
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class CardFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Created with the fragment so its adapter exists when onViewCreated attaches it to the list;
     * as an inner class it reads the injected validator, so injection must have run before the
     * first model build.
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
    ) = UlpFragmentListWithEditLayoutBinding.inflate(inflater)

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            if (activity?.isFinishing == true) return@withState
            controller.state = state
            controller.showContent(true)
        }
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        binding.topEditLayout.tvTitle.text = requireContext().getString(R.string.uum_card)
        ViewUtilsK.setupDefList(this@CardFragment, binding.rvList, controller.adapter)
        binding.topEditLayout.ivClose.setOnClickListener { viewModel.backPressed() }

        controller.setOnRetryClickListener { viewModel.retry() }
        // Until this is assigned, the switch and tip listeners do nothing because they call
        // through a null-safe reference.
        controller.callback = object : CallBack {
            override fun onAdvancedSecurityClicked(enable: Boolean) {
                viewModel.updateAdvancedSecurity(enable)
            }

            override fun onShowHasEaDevices() {
                baseActivity.showDialogWithTitle(
                    getString(R.string.ulp_setting_advanced_security_fail),
                    getString(R.string.ulp_setting_advanced_security_fail_ea),
                )
            }

            override fun onShowHasLowDevices() {
                baseActivity.showDialogWithTitle(
                    getString(R.string.ulp_setting_advanced_security_fail),
                    getString(R.string.ulp_setting_advanced_security_fail_low),
                )
            }

            override fun onShowManageInUidClicked() {
                baseActivity.showDialogWithTitle(
                    title = getString(R.string.uum_ua_keep_alive_title),
                    msg = getString(R.string.uum_ua_keep_alive_security_tip),
                    icon = R.color.transparent,
                    iconTint = R.color.uum_action_action,
                    gravity = Gravity.LEFT or Gravity.START
                )
            }
        }
    }

    interface CallBack {
        fun onAdvancedSecurityClicked(enable: Boolean)
        fun onShowHasEaDevices()
        fun onShowHasLowDevices()
        fun onShowManageInUidClicked()
    }

    inner class Controller : AccessMultiStatusController() {
        var callback: CallBack? = null
        var state: SettingViewState? = null
        /**
         * Lazy, so the permission is read once at the first build and kept for the controller's
         * lifetime.
         */
        val editable by lazy { uniFiScopesValidator.canEditAccessSettings() }

        private val pinCardEditable: Boolean by lazy {
            editable && !uniFiScopesValidator.isUaKeepAliveVersion()
        }

        override fun buildContentModels() {
            // With no state yet, no content models are built.
            val state = state ?: return
            val accessSetting = state.accessSettingModel
            val allowOtherNfcCards = state.allowThirdPartyNfcCards
            settingSwitch {
                id("advanced security")
                layoutBg(ViewUtilsK.getOuterBGRes())
                title(requireContext().getString(R.string.ulp_setting_advanced_security))
                checked(allowOtherNfcCards)
                editAble(pinCardEditable)
                showDivider(false)
                showTip(uniFiScopesValidator.isUaKeepAliveVersion())
                // Turning the switch on with has_ea_device true shows the EA dialog. Turning it on
                // with only has_low_device_version true shows the low-version dialog. In both
                // cases the setting is not changed. Turning it off always goes to the view model.
                listener { _, checked ->
                    if (checked && accessSetting?.has_ea_device == true) {
                        callback?.onShowHasEaDevices()
                    } else {
                        if (checked && accessSetting?.has_low_device_version == true) {
                            callback?.onShowHasLowDevices()
                        } else {
                            callback?.onAdvancedSecurityClicked(checked)
                        }
                    }
                    // Rebuilding from the unchanged state resets the switch to the stored value,
                    // so the toggle is undone whenever a dialog blocked it.
                    requestModelBuild()
                }
                tipListener {
                    callback?.onShowManageInUidClicked()
                }
            }
        }
    }
}
