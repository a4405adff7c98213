/*
 * Shows a settings list for choosing the PIN length: fixed or variable, and for fixed PINs 4, 6 or
 * 8 digits, backed by a SettingAdvanceViewModel shared with the activity. Each state change
 * reaches invalidate, which copies pinLengthType into the Controller and rebuilds its Epoxy rows.
 * Row taps go through the CallBack object set in onViewCreated; most choices ask for confirmation
 * in a dialog before calling updateFixCheckChange. When device-level settings are supported, the
 * toolbar switches to edit mode while the chosen type differs from the stored one, Save calls
 * updatePinLength, and a successful updatePinCodeRequest closes the screen.
 */
package com.ui.app.ui.setting.general.pin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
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
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.infoSelectModel
import com.privovio.basebusiness.ui.model.titleModel
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class PinLengthFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    /**
     * Created once per fragment; invalidate sets its type and onViewCreated sets its callback
     * before any row can be tapped.
     */
    private var controller = Controller()

    @Inject
    lateinit var userProfileManager: UserProfileManager
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Scoped to the activity, so this fragment reads and writes the same state object as the
     * activity's other screens.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    /**
     * Lazy so it is first built inside buildContentModels, after injection has filled the
     * validator and profile manager and a context is attached; building it at construction would
     * throw from requireContext.
     */
    private val tipHelper by lazy {
        TipModelHelper(
            requireContext(),
            uniFiScopesValidator,
            userProfileManager.isNotOrgSiteAdmin()
        )
    }

    /**
     * Fills the lateinit fields above; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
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

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        // Runs on every state change, so each step here must be safe to repeat.
        withState(viewModel) { state ->
            if (activity?.isFinishing == true) return@withState

            if (uniFiScopesValidator.isSupportDeviceLevelSetting()) {
                // Example: with orgPinLengthType DIGITS_4, picking DIGITS_6 gives Edit mode with
                // Save and Cancel; picking DIGITS_4 again returns to Normal.
                val isEdit = state.pinLengthType != state.orgPinLengthType
                binding.uiToolbarView.updateMode(if (isEdit) UiToolbarMode.Edit else UiToolbarMode.Normal)
                // The spinner shows while updatePinCodeRequest is loading.
                binding.uiToolbarView.uiState.update {
                    it.copy(mode = if (isEdit) UiToolbarMode.Edit else UiToolbarMode.Normal,
                        showProgress = ViewUtilsK.isLoading(state.updatePinCodeRequest))
                }
            }
            // The type must be set before showContent(true) triggers the rebuild, or the rows
            // would show the previous selection.
            controller.type = state.pinLengthType
            controller.showContent(true)
        }
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        if (uniFiScopesValidator.isSupportDeviceLevelSetting()) {
            viewModel.initPinCodeDate()
            // Cancel and back both call backPressed; only Save sends the pending choice through
            // updatePinLength.
            binding.uiToolbarView.init(
                title = requireContext().getString(R.string.uum_pin_code_v2),
                onBackClick = { viewModel.backPressed() },
                onCancelBtnClick = { viewModel.backPressed() },
                onSaveBtnClick = { viewModel.updatePinLength() },
            )
        } else {
            // This path has no Save step: a confirmed choice goes straight to
            // updateFixCheckChange.
            binding.uiToolbarView.init(
                title = requireContext().getString(R.string.uum_pin_length),
                onBackClick = { viewModel.backPressed() },
            )
        }

        controller.setOnRetryClickListener { viewModel.retry() }
        controller.callback = object : CallBack {
            override fun fixedCheckChange(type: PinLengthType) {
                // Moving to variable length applies at once; moving to fixed length must first be
                // confirmed in a dialog.
                if (type == PinLengthType.VARIABLE_LENGTH) {
                    viewModel.updateFixCheckChange(type)
                } else {
                    showSwitchTip(
                        title = getString(R.string.uum_pin_change_to_fixed_length_title),
                        tip = getString(R.string.uum_pin_change_to_fixed_length_content),
                    ) { viewModel.updateFixCheckChange(type) }
                }
            }

            override fun onVariableLengthTipClicked() {
                DialogUtils.showDialogWithTitle(
                    context = baseActivity,
                    title = getString(R.string.uum_pin_variable_length),
                    tip = getString(R.string.uum_pin_variable_length_tip_content),
                    bgColor = R.color.transparent,
                    textColor = R.color.uum_action_action,
                    confirm = getString(R.string.uum_close),
                    gravity = Gravity.START
                )
            }

            // Every change between 4, 6 and 8 digits needs confirmation; cancelling leaves the
            // state untouched.
            override fun onLengthChange(type: PinLengthType) {
                showSwitchTip(
                    title = getString(R.string.uum_change_pin_length),
                    tip = getString(R.string.ulp_setting_enable_pin_change_tip)
                ) { viewModel.updateFixCheckChange(type) }
            }
        }
        // Subscribed only here because only this path wires Save to updatePinLength; uniqueOnly()
        // stops the same success value from triggering navigation a second time.
        if (uniFiScopesValidator.isSupportDeviceLevelSetting()) {
            // Leave the page once the PIN code update succeeds
            viewModel.asyncSubscribe(SettingViewState::updatePinCodeRequest, uniqueOnly(), onSuccess = {
                viewModel.backPressed()
            })
        }
    }



    /**
     * Builds the rows from type and the validator's flags and reports taps only through callback.
     */
    inner class Controller : AccessMultiStatusController() {
        /**
         * Placeholder until the first invalidate copies the real type from state.
         */
        var type = PinLengthType.VARIABLE_LENGTH
        var callback: CallBack? = null
        override fun buildContentModels() {
            val adoptedByUcs = uniFiScopesValidator.adoptedByUcs
            // Rows are tappable only when access settings can be edited, the site is not adopted
            // by UCS and isUaKeepAliveVersion is false; otherwise they are drawn disabled.
            val enableContent =
                uniFiScopesValidator.canEditAccessSettings() && !adoptedByUcs && !uniFiScopesValidator.isUaKeepAliveVersion()
            val isVariableLength = uniFiScopesValidator.isSupportVariableLength()
            // Example: type VARIABLE_LENGTH on a device without variable-length support gives
            // isOfficial false, and since no isDigits flag is true, the digit list shows with no
            // row checked.
            val isOfficial = (type == PinLengthType.VARIABLE_LENGTH) && isVariableLength
            val isDigits4 = type == PinLengthType.DIGITS_4
            val isDigits6 = type == PinLengthType.DIGITS_6
            val isDigits8 = type == PinLengthType.DIGITS_8
            addUumTip(
                tipHelper,
                TipModelHelper.TipType.ByOrg(true),
                TipModelHelper.SpaceLayout.BOTTOM,
            ) {
                // The tip opens an authorized web view on the org's identity-hub access page,
                // titled with the org subdomain or an empty string.
                AuthorizedWebViewActivity.open(
                    context = requireContext(),
                    url = String.format("https://%s/orgsettings/identity-hub/access", uniFiScopesValidator.orgManage?.domain),
                    title = uniFiScopesValidator.orgManage?.subdomain.orEmpty()
                )
            }
            // The fixed/variable pair appears only when the device supports variable length;
            // otherwise only the digit list is built.
            if (isVariableLength) {
                infoSelectModel {
                    id("fixed Length")
                    title(requireContext().getString(R.string.uum_pin_fixed_length))
                    enable(enableContent)
                    layoutBg(R.drawable.bg_round_top_item)
                    check(!isOfficial)
                    listener {
                        // The callback runs only when the tap changes the mode, and fixed length
                        // starts at DIGITS_4.
                        if (isOfficial) {
                            callback?.fixedCheckChange(PinLengthType.DIGITS_4)
                        }
                    }
                }
                infoSelectModel {
                    id("variable Length")
                    title(requireContext().getString(R.string.uum_pin_variable_length))
                    enable(enableContent)
                    layoutBg(R.drawable.bg_round_bottom_item)
                    check(isOfficial)
                    showTip(true)
                    listener {
                        if (isOfficial.not()) {
                            callback?.fixedCheckChange(PinLengthType.VARIABLE_LENGTH)
                        }
                    }
                    tipListener {
                        callback?.onVariableLengthTipClicked()
                    }
                }
            }
            // Under variable length there is no digit count to choose, so the list ends here.
            if (isOfficial) return
            titleModel {
                id("title")
                title(requireContext().getString(R.string.uum_length))
            }
            infoSelectModel {
                // Constant ids let Epoxy diff the rows across rebuilds instead of recreating them.
                id("4 digits")
                title(
                    requireContext().getString(
                        R.string.ulp_setting_pin_digits,
                        viewModel.PIN_LENGTH_4_DIGITS.toString()
                    )
                )
                // The lengths shown come from the view model's constants, while the type sent on
                // tap is the matching enum value.
                enable(enableContent)
                layoutBg(R.drawable.bg_round_top_item)
                check(isDigits4)
                listener {
                    // Tapping the row that is already checked does nothing.
                    if (!isDigits4) {
                        callback?.onLengthChange(PinLengthType.DIGITS_4)
                    }
                }
            }
            infoSelectModel {
                id("6 digits")
                title(
                    requireContext().getString(
                        R.string.ulp_setting_pin_digits,
                        viewModel.PIN_LENGTH_6_DIGITS.toString()
                    )
                )
                // As the middle row it sets no layoutBg, so the top and bottom rounded backgrounds
                // frame the group.
                enable(enableContent)
                check(isDigits6)
                listener {
                    if (!isDigits6) {
                        callback?.onLengthChange(PinLengthType.DIGITS_6)
                    }
                }
            }
            infoSelectModel {
                id("8 digits")
                title(
                    requireContext().getString(
                        R.string.ulp_setting_pin_digits,
                        viewModel.PIN_LENGTH_8_DIGITS.toString()
                    )
                )
                enable(enableContent)
                layoutBg(R.drawable.bg_round_bottom_item)
                // As the last row of the group it needs no divider beneath it.
                hideDivider(true)
                check(isDigits8)
                listener {
                    if (!isDigits8) {
                        callback?.onLengthChange(PinLengthType.DIGITS_8)
                    }
                }
            }
        }
    }

    /**
     * The block runs only from confirmAction; cancelling closes the dialog without calling it.
     */
    private fun showSwitchTip(title: String, tip :String, block: (() -> Unit)) {
        DialogUtils.showDialogWithTitleV2(
            context = baseActivity,
            title = title,
            tip = tip,
            cancelTip = getString(R.string.uum_cancel),
            confirm = getString(R.string.uum_confirm),
            textColor = R.color.uum_action_delete,
            confirmAction = {
                block()
            },
            contentGravity = Gravity.START)
    }

    /**
     * Keeps the Controller apart from the view model; the fragment's object in onViewCreated adds
     * the confirmation dialogs between a tap and the state update.
     */
    interface CallBack {
        fun fixedCheckChange(type: PinLengthType)
        fun onVariableLengthTipClicked()
        fun onLengthChange(type: PinLengthType)
    }
}
