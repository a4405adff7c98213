/*
 * Provides a base screen for adding, changing or removing a numeric PIN for some actor, and leaves
 * the actual save call to subclasses through updatePinCode. During argument setup it reads the
 * length and strength policy from the scopes validator and the passed argument, then builds the
 * matching validation rules. An Epoxy controller shows one PIN field and a random-PIN action, plus
 * a remove action when a PIN already exists. Each edit stores currentPin and triggers a rebuild.
 * On apply the client rules are shown and checked, while a failed save installs a server error
 * rule that lasts until the next edit.
 */
package com.privovio.user.ui.detail.edit

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.privovio.base.ui.widget.ToolBarUiState
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.events.LocalSaveConsoleSettingsUpdateEvent
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utils
import com.privovio.basebusiness.validation.rules.IntervalLengthRule
import com.privovio.basebusiness.validation.rules.MinLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.args.UserPinEditArg
import com.privovio.user.R
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

abstract class CommonUserPinEditActivity<ACTOR : Parcelable, V : CommonEditViewModel> : CommonEditActivity<ACTOR, UserPinEditArg, V>() {

    /**
     * Set from a failed save's RetrofitResponseException and reset to null on every text change,
     * so a server message is shown only until the user types again.
     */
    private var serverPinErrorRule: PinCodeServerErrorRule? = null
    private var hasPin = false
    private var hasPinChange = false
    private var currentPin: String = ""
    /**
     * Every assignment flips hasPinChange, even an assignment of the same value or an empty
     * string, which makes buildModels show currentPin instead of the placeholder from
     * Utils.getPinCode.
     */
    private set(value) {
        field = value
        hasPinChange = true
    }
    /**
     * Initial value only; initPinCodeAppPreference replaces it before any model is built.
     */
    private var pinCodeLength: Int = 4
    private lateinit var minLengthRule : Rule
    private lateinit var strongerPinRule: StrongerPinRule
    private var isVariableLength: Boolean = false
    private var pinCodeStrong: Boolean = false
    private var showInputFirst = false

    private var showPinEditRules = false
    private var pinFont: Typeface? = null

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var consoleSettingsPreference: ConsoleSettingsPreference

    override fun initArgs() {
        super.initArgs()
        hasPin = originArgs.arg.hasPin
        // The keyboard opens at once only when adding a new PIN; buildModels clears this flag
        // after its first pass so later rebuilds do not reopen it.
        showInputFirst = !hasPin
        // Must run here because it assigns the lateinit minLengthRule, which buildModels and
        // checkCanSaveOnClickApply read.
        initPinCodeAppPreference()

        strongerPinRule = StrongerPinRule(getString(R.string.uum_pin_code_too_easy))
        pinFont = ResourcesCompat.getFont(this, R.font.lato_regular)
    }

    /**
     * Called by requestSave with the PIN as it stands at save time, which is an empty string after
     * the remove action.
     */
    abstract fun updatePinCode(actor: ACTOR, currentPin: String)

    override fun requestSave(actor: ACTOR) {
        updatePinCode(actor, currentPin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        consoleSettingsPreference.settings
        // A user without a PIN gets add wording in the toolbar title and save button.
        if (!hasPin) {
            requireBinding().uiToolbarView.uiState.update {
                it.copy(title = getString(R.string.uum_add_pin), saveBtnText = getString(R.string.uum_add))
            }
        }

        viewModel.selectSubscribe(
            CommonEditViewState::saveRequest,
            uniqueOnly() ) {
            // Only failures carrying a RetrofitResponseException produce an inline error, and
            // other failures add no rule here.
            if (it is Fail<*>) {
                if (it.error is RetrofitResponseException) {
                    (it.error as RetrofitResponseException).apply {
                        serverPinErrorRule = PinCodeServerErrorRule(code, msg)
                        controller.requestModelBuild()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initPinCodeAppPreference() {
        isVariableLength = uniFiScopesValidator.variableLength
        // A pin length of -1 falls back to the configured length
        pinCodeLength = if (isVariableLength && !(originArgs.arg.pinLength != null && originArgs.arg.pinLength!!.toInt() == -1)) {
            originArgs.arg.pinLength?.toInt() ?: 8
        } else {
            uniFiScopesValidator.pinCodeLength
        }

        pinCodeStrong = uniFiScopesValidator.pinCodeStrong

        // In variable mode any length from 4 to 8 passes whatever pinCodeLength is, while fixed
        // mode requires at least pinCodeLength characters.
        minLengthRule = if(isVariableLength) {
            IntervalLengthRule(4, 8, getString(R.string.uum_pin_code_rule_to_length))
        } else {
            MinLengthRule(pinCodeLength, getString(R.string.uum_pin_code_rule, pinCodeLength))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalSaveConsoleSettingsUpdateEvent(event: LocalSaveConsoleSettingsUpdateEvent) {
        consoleSettingsPreference.settings
        // Reassigns the policy fields and rules, and the rebuild makes the field pick up the new
        // hint, input length and rules.
        initPinCodeAppPreference()
        controller.requestModelBuild()
    }

    override fun initController(): EpoxyController  = EditController()

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Returns the PIN that was entered, which is empty when the remove action triggered the
        // save.
        result.putExtra("EXTRA_DATA", currentPin)
    }

    override suspend fun checkCanSaveOnClickApply(): Boolean {
        // Turns on the display of client rules. It stays on until a random PIN is generated.
        showPinEditRules = true
        controller.requestModelBuild()
        // The strength rule is checked only when pinCodeStrong is set, and it is skipped entirely
        // when the length check already fails.
        return  minLengthRule.validate(currentPin) && ( if (pinCodeStrong)  strongerPinRule.validate(currentPin) else true)
    }

    private inner class EditController : CommonEditActivity<ACTOR, UserPinEditArg, V>.CommonEditController() {
        override fun buildModels() {
            updateTopEditLayout(hasPinChange)

            addModelsAutoBgDivider {
                // Until the first edit the field shows the value from Utils.getPinCode rather than
                // the empty currentPin.
                val pinCode = if (!hasPinChange) Utils.getPinCode(!hasPin,pinCodeLength) else currentPin
                val rules = ArrayList<Rule>()
                // The server rule comes first. Client rules are added only after an apply attempt,
                // so errors stay hidden while the user is still typing.
                if (null != serverPinErrorRule) {
                    rules.add(serverPinErrorRule!!)
                }
                if (showPinEditRules) {
                    val clientPinRules = if (pinCodeStrong) listOf(minLengthRule, strongerPinRule) else listOf(minLengthRule)
                    rules.addAll(clientPinRules)
                }
                add(ItemEditV2Model_().apply {
                    id("pin")
                    key(getString(R.string.uum_pin_code))
                    value(pinCode)
                    hint(getString(if (isVariableLength) R.string.uum_pin_edit_hint_to_length else R.string.uum_pin_edit_hint, pinCodeLength))
                    showSoftInput(showInputFirst)
                    inputType(InputType.TYPE_CLASS_NUMBER)
                    rules(rules)
                    userErrorV2(true)
                    etTypeface(pinFont)
                    // Caps input at 8 in variable mode, the upper end of the interval rule.
                    inputLength(if (isVariableLength) 8 else pinCodeLength)
                    iconRes(R.drawable.ic_credential_pin_code)
                    onTextChanged { text ->
                        currentPin = text.trim().toString()
                        serverPinErrorRule = null
                        this@EditController.requestModelBuild()
                    }
                    focusChangListener { _, hasFocus ->
                        if (hasFocus) {
                            // Clear the masked placeholder once the field gains focus
                            if (pinCode.contains("•")) {
                                // Assigning an empty string also sets hasPinChange, so the rebuild
                                // shows an empty field instead of the placeholder again.
                                currentPin = ""
                                this@EditController.requestModelBuild()
                            }
                        }
                    }
                })
                add(InfoRoundModel_().apply {
                    id("generate_random_pin")
                    title(getString(R.string.user_generate_random_pin))
                    titleColor(R.color.uum_blue_6)
                    clickListener { _ ->
                        showPinEditRules = false
                        currentPin = Utils.randomNumeric(pinCodeLength, uniFiScopesValidator.variableLength)
                        this@EditController.requestModelBuild()
                    }
                })
            }
            if (hasPin) {
                add(SpaceModel_().apply {
                    id("remove top")
                    height(16.getDp())
                })
                addModelsAutoBgDivider {
                    add(InfoRoundModel_().apply {
                        id("remove")
                        title(getString(R.string.uum_remove))
                        titleColor(R.color.uum_red_6)
                        clickListener { _ ->
                            currentPin = ""
                            saveIgnoreCheck()
                        }
                    })

                }
            }
            // Reset after the first build so the soft keyboard request is sent only once.
            showInputFirst = false
        }

    }

    override val showTitle: String get() {
        return getString(R.string.uum_pin_code)
    }

    private class StrongerPinRule(private var errorMsg: String) : Rule {
        override fun getErrorMessage(): String {
            return errorMsg
        }

        override fun validate(text: String): Boolean {
            // Whether a PIN counts as strong is decided entirely by Utils.isStronger.
            return Utils.isStronger(text)
        }
    }

    private class PinCodeServerErrorRule(private var serverCode: Int, private var serverErrorMsg: String) : Rule {
        override fun getErrorMessage(): String {
            return serverErrorMsg
        }

        override fun validate(text: String): Boolean {
            // Passes when the server code is 1 or there is no message. Otherwise it fails for any
            // text, so the message persists until a text change clears the rule.
            if (serverCode == 1 || serverErrorMsg.isEmpty()) {
                return true
            }
            return false
        }
    }
}
