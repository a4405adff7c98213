/*
 * Shows the PIN code settings screen, which reads and writes its state through the activity-scoped
 * SettingAdvanceViewModel and draws its rows with an Epoxy controller. On each state change,
 * invalidate sets the toolbar mode and progress, hands the setting model and selected pin length
 * to the controller, and asks it to build its content. The switches and toolbar buttons call view
 * model methods directly. Tapping the length row opens PinLengthFragment on the parent back stack.
 * A successful updatePinCodeRequest closes the screen, and onDestroy resets that request.
 */
package com.ui.app.ui.setting.general.pin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.PinLengthType
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.models.AccessSettingModel
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class PinFragment: MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    /**
     * Scoped to the activity, so state set by other fragments in the same activity is visible
     * here.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()
    private var controller = Controller()

    @Inject
    lateinit var userProfileManager: UserProfileManager
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var appToast: AppToast

    /**
     * Lazy because it needs a context and the injected fields, which are only ready after attach
     * and initInjector. The first use comes while the controller builds its models.
     */
    private val tipHelper: TipModelHelper by lazy {
        TipModelHelper(requireContext(), uniFiScopesValidator, userProfileManager.isNotOrgSiteAdmin())
    }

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

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->
        if (activity?.isFinishing == true) return@withState
        // Only the pin length comparison decides the mode. For example, an original DIGITS_4 with
        // DIGITS_6 now selected gives Edit, which shows the cancel and save actions. Matching
        // values give Normal. The two switches play no part in this choice.
        val mode = if (state.pinLengthType != state.orgPinLengthType) UiToolbarMode.Edit else UiToolbarMode.Normal
        binding.uiToolbarView.apply {
            updateMode(mode)
            // The toolbar spinner shows while updatePinCodeRequest is loading.
            uiState.update {
                it.copy(mode = mode,
                    showProgress = ViewUtilsK.isLoading(state.updatePinCodeRequest)
                )
            }
        }

        // buildContentModels reads both values, so they are assigned before showContent(true)
        // triggers the content build.
        controller.accessSettingModel = state.accessSettingModel
        controller.type = state.pinLengthType
        controller.showContent(true)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
        }

        binding.uiToolbarView.run {
            init(title = requireContext().getString(R.string.uum_pin_code_v2), onBackClick = {
                viewModel.backPressed()
            },onCancelBtnClick = {
                viewModel.backPressed()
            }, onSaveBtnClick = {
                viewModel.updatePinLength()
            })
        }

        controller.setOnRetryClickListener { viewModel.retry() }

        controller.callback = object: CallBack {
            override fun onPinLengthClicked() {
                val fm = parentFragmentManager
                // The tag check stops repeated taps from stacking a second PinLengthFragment on
                // the back stack.
                if (fm.findFragmentByTag("Pin Length") !is PinLengthFragment) {
                    fm.commit {
                        slideInSlideOut()
                        replace(R.id.container, PinLengthFragment(), "Pin Length")
                        addToBackStack("Pin Length")
                    }
                }
            }

            override fun onRandomizeKeypadOnClicked(check: Boolean) {
                viewModel.updateRandomizeKeypad(check)
            }

            override fun onSimplePinOnClicked(check: Boolean) {
                viewModel.updateSimplePin(check)
            }
        }

        // With uniqueOnly, success is handled once per distinct request value rather than again on
        // resubscription. On success the screen is popped the same way as the back button.
        viewModel.asyncSubscribe(SettingViewState::updatePinCodeRequest, uniqueOnly(),
            onSuccess = {
                viewModel.backPressed()
            }
        )
    }

    /**
     * The three fixed lengths share one format string, filled with the view model's digit count.
     * Variable length has its own text.
     */
    private fun getPinLengthText(type: PinLengthType): String {
        return when (type) {
            PinLengthType.VARIABLE_LENGTH -> { getString(R.string.uum_pin_variable_length) }
            PinLengthType.DIGITS_4 -> { getString(R.string.ulp_setting_pin_digits, viewModel.PIN_LENGTH_4_DIGITS.toString()) }
            PinLengthType.DIGITS_6 -> { getString(R.string.ulp_setting_pin_digits, viewModel.PIN_LENGTH_6_DIGITS.toString()) }
            PinLengthType.DIGITS_8 -> { getString(R.string.ulp_setting_pin_digits, viewModel.PIN_LENGTH_8_DIGITS.toString()) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared request state when this screen is destroyed. Because the view model
        // outlives the fragment, its last result would otherwise still be there on the next visit.
        viewModel.initPinCodeRequest()
    }

    interface CallBack {
        fun onPinLengthClicked()
        fun onRandomizeKeypadOnClicked(check: Boolean)
        fun onSimplePinOnClicked(check: Boolean)
    }

    /**
     * Inner so that model building can use the fragment's validator, tipHelper, getString and
     * baseActivity.
     */
    inner class Controller: AccessMultiStatusController() {

        var callback: CallBack? = null

        /**
         * Holds VARIABLE_LENGTH until the first invalidate copies the real value from state.
         */
        var type: PinLengthType = PinLengthType.VARIABLE_LENGTH

        var accessSettingModel: AccessSettingModel? by EpoxyModelProperty { null }

        override fun buildContentModels() {
            val isEdgeManaged = uniFiScopesValidator.adoptedByUcs
            // Editing needs all three: the permission, no UCS adoption, and not the keep-alive
            // version. If any one fails, the switches are still shown but are not editable.
            val canEdit =
                uniFiScopesValidator.canEditAccessSettings() && !isEdgeManaged && !uniFiScopesValidator.isUaKeepAliveVersion()
            val isAccessSupportChangePinStrong = uniFiScopesValidator.isAccessSupportChangePinStrong()
            addUumTip(tipHelper, TipModelHelper.TipType.ByOrg(true), TipModelHelper.SpaceLayout.BOTTOM) {
                // If there is no org data, the subdomain passed on is empty.
                val subdomain = uniFiScopesValidator.orgManage?.subdomain ?: ""
                AuthorizedWebViewActivity.open(requireContext(), "https://%s/orgsettings/identity-hub/access".format(uniFiScopesValidator.orgManage?.domain), subdomain)
            }

            add(InfoRoundModel_().apply {
                id("pin length")
                title(getString(R.string.uum_pin_length))
                showArrow(true)
                layoutBg(R.drawable.bg_round_item)
                info(getPinLengthText(type))
                clickListener { _ ->
                    callback?.onPinLengthClicked()
                }
            })

            add(SpaceModel_().apply {
                id("space1")
                height(16.dp)
            })

            // The switch rows go into one list so that addModelsAutoBgDivider can add them as a
            // group. The pin length row and the spacer are added on their own.
            val models = ArrayList<EpoxyModel<*>>()
            models.add(CredentialV2Model_().apply {
                id("randomize keypad layout")
                typeText(requireContext().getString(R.string.ulp_setting_pin_randomize_keypad_layout))
                editable(canEdit)
                // With no setting model yet, the switch shows as off.
                checked(accessSettingModel?.pinCodeShuffle ?: false)
                checkedChangeListener { v ->
                    callback?.onRandomizeKeypadOnClicked(v!!)
                }
                typeIcon2Res(R.drawable.icon_light_blue_warn)
                // The info dialog only explains where keypad randomizing is supported. It does not
                // change the setting.
                tipListener { _ ->
                    DialogUtils.showDialogWithTitle(
                        baseActivity, getString(R.string.ulp_setting_pin_randomize_keypad_layout), getString(R.string.uum_only_supported_on_pro_reader_and_intercom),
                        R.color.transparent, R.color.uum_action_action, getString(R.string.uum_close), gravity = Gravity.START
                    )
                }
            })

            // The simple PIN row is built only when the access version supports changing PIN
            // strength. Otherwise the list holds just the keypad row.
            if (isAccessSupportChangePinStrong) {
                models.add(CredentialV2Model_().apply {
                    id("allow simple pin")
                    typeText(requireContext().getString(R.string.ulp_setting_pin_allow_simple_pin))
                    editable(canEdit)
                    // The switch is the inverse of pinCodeStrong. For example, pinCodeStrong =
                    // false shows the switch on, and true shows it off. A null model counts as
                    // strong, so the switch shows off.
                    checked(!(accessSettingModel?.pinCodeStrong ?: true))
                    checkedChangeListener { v ->
                        callback?.onSimplePinOnClicked(v!!)
                    }
                    typeIcon2Res(R.drawable.icon_light_blue_warn)
                    tipListener { _ ->
                        DialogUtils.showDialogWithTitle(
                            baseActivity, getString(R.string.ulp_setting_pin_allow_simple_pin), getString(R.string.ulp_setting_pin_allow_simple_pin_tip),
                            R.color.transparent, R.color.uum_action_action, getString(R.string.uum_close), gravity = Gravity.START
                        )
                    }
                })
            }
            // This adds every row in the list, one or two depending on the support check above.
            addModelsAutoBgDivider(models)
        }
    }
}
