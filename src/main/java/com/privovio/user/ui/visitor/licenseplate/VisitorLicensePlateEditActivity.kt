/*
 * Screen for adding or removing a visitor's license plate credential. initArgs reads any existing
 * plate. With none, the screen is in add mode, with an editable, auto-focused field and a tip;
 * with one, the plate is read-only and a remove row is shown. The Epoxy Controller rebuilds the
 * field from the current plate and a list of rules, and the field's validation callback stores its
 * outcome in isLicensePlateValidate, which gates the save calls. Failed saves from saveRequest and
 * failed apply checks go through handleError, which turns known server errors into an
 * always-failing rule shown under the field.
 */
package com.privovio.user.ui.visitor.licenseplate

import android.os.Bundle
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.inputmethod.EditorInfo
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SimpleTipModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.models.visitor.Visitor
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel
import com.privovio.user.ui.visitor.edit.VisitorEditActivity
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class VisitorLicensePlateEditActivity : VisitorEditActivity<UserLicensePlateEditArg>() {

    /**
     * Every assignment, including the first one in initArgs, marks the plate as changed.
     */
    private var currentLicensePlate: String = ""
        set(value) {
            field = value
            hasLicensePlateChange = true
        }
    private var hasLicensePlate: Boolean = false
    private var hasLicensePlateChange: Boolean = false
    private var showInputFirst = false
    /**
     * Holds the latest server error to show on the field. It is null when there is none and is
     * cleared on each text change.
     */
    private var serverErrorRule: ServerErrorRule? = null
    /**
     * Last result reported by the field's onValidate callback; requestSave and
     * requestSaveWithoutActor do nothing while it is false.
     */
    var isLicensePlateValidate = false

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun initArgs() {
        super.initArgs()
        val credential = originArgs.arg.credential
        // A missing credential or credential value is treated as an empty plate, which puts the
        // screen into add mode.
        currentLicensePlate = credential?.credential ?: ""
        hasLicensePlate = currentLicensePlate.isNotEmpty()
        // Only in add mode does the first model build request the soft keyboard.
        showInputFirst = !hasLicensePlate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().uiToolbarView.uiState.update {
            it.copy(
                mode = when {
                    !hasLicensePlate -> UiToolbarMode.Edit
                    currentLicensePlate.isNotEmpty() -> UiToolbarMode.Normal
                    else -> UiToolbarMode.BackSave
                },
                title = getString(R.string.uum_add)
            )
        }
        // uniqueOnly keeps a given saveRequest result from being delivered again, for example
        // after recreation, so an old failure is not handled twice.
        viewModel.selectSubscribe(
            CommonEditViewState::saveRequest,
            uniqueOnly()
        ) { result ->
            if (result is Fail<*>) {
                // 失败处理逻辑
                handleError(result.error)
            }
        }
    }

    /**
     * Only these three error types are shown on the field. Any other error is shown as a toast.
     * Each of the three replaces serverErrorRule and rebuilds, so the message appears under the plate.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is RetrofitResponseException -> {
                // The message comes from the server response, as extracted by appToast.
                val msg = appToast.getExceptionMessage(error)
                serverErrorRule = ServerErrorRule(msg)
                controller.requestModelBuild()
            }

            is CommonUserEditViewModel.CredentialException.CredentialHasBindException -> {
                // The message names the user the plate is already bound to.
                val msg = getString(R.string.uum_license_plate_bind_tip, error.userName)
                serverErrorRule = ServerErrorRule(msg)
                controller.requestModelBuild()
            }

            is CommonUserEditViewModel.CredentialException.CredentialExistException -> {
                val msg = getString(R.string.uum_license_plate_exist_tip)
                serverErrorRule = ServerErrorRule(msg)
                controller.requestModelBuild()
            }

            else -> appToast.showError(error)
        }
    }

    override fun initController(): EpoxyController {
        return Controller()
    }

    override fun requestSave(actor: Visitor) {
        // Without a passing validation result the save is dropped, since the errors are already
        // shown on the field.
        if (isLicensePlateValidate) {
            viewModel.addCredential(
                actor,
                currentLicensePlate,
                originArgs.arg.credentials
            )
        }
    }

    /**
     * Same gate as requestSave, but no visitor object is passed to addCredential.
     */
    override fun requestSaveWithoutActor() {
        if (isLicensePlateValidate) {
            viewModel.addCredential(
                null,
                currentLicensePlate,
                originArgs.arg.credentials
            )
        }
    }

    override suspend fun checkCanSaveOnClickApply(): Boolean {
        (controller as? Controller)?.performValidate = true
        return try {
            viewModel.checkCredentialOnClickApply(
                currentLicensePlate,
                originArgs.arg.credentials
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure is shown via handleError and blocks the save by returning false.
            handleError(e)
            false
        }
    }

    override val showTitle: String get() {
        // In add mode the title is a fixed label; otherwise the existing plate itself is the
        // title.
        return if (!hasLicensePlate) {
            getString(R.string.uum_add_license_plate)
        } else currentLicensePlate
    }

    // Always fails so the server's error message is shown on the field
    private class ServerErrorRule(private var serverErrorMsg: String) : Rule {
        override fun getErrorMessage(): String
            = serverErrorMsg

        override fun validate(text: String): Boolean {
            return false
        }
    }

    inner class Controller :
        CommonEditActivity<Visitor, UserLicensePlateEditArg, VisitorEditViewModel>.CommonEditController() {
        /**
         * Each assignment, even of the same value, triggers a rebuild.
         */
        var performValidate by Delegates.observable(false) { _, _, _ ->
            requestModelBuild()
        }

        override fun buildModels() {
            // Rules are rebuilt on every pass. The 50-character limit always applies, EmptyRule
            // applies only after apply was pressed, and the server error rule comes last while one
            // is held.
            val licensePlateRules = mutableListOf<Rule>()
            licensePlateRules += MaxLengthRule(50)
            if (performValidate) {
                licensePlateRules += EmptyRule()
            }
            serverErrorRule?.let { licensePlateRules.add(it) }
            addModelsAutoBgDivider {
                add(ItemEditV2Model_().apply {
                    id("license_plate")
                    key(getString(R.string.uum_license_plate))
                    value(currentLicensePlate)
                    hint(getString(R.string.uum_add_license_plate_hint))
                    showSoftInput(showInputFirst)
                    editAble(!hasLicensePlate)
                    // Only ASCII letters and digits can be typed, and AllCaps below turns letters
                    // uppercase, so typing ab1 yields AB1.
                    keyListener(object : DigitsKeyListener() {
                        override fun getAcceptedChars(): CharArray {
                            return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray()
                        }

                        // Reporting a text class lets the keyboard show letters rather than a
                        // numeric pad.
                        override fun getInputType(): Int {
                            return EditorInfo.TYPE_CLASS_TEXT
                        }
                    })
                    valueColor(if (hasLicensePlate) R.color.text_808893 else R.color.uum2_text_primary)
                    inputFilter(InputFilter.AllCaps())
                    rules(licensePlateRules)
                    userErrorV2(true)
                    iconRes(R.drawable.ic_credential_license_plate)
                    onTextChanged {
                        // The stored plate is trimmed. Clearing the server error and rebuilding
                        // removes the old message as soon as the user edits.
                        currentLicensePlate = it!!.trim().toString()
                        serverErrorRule = null
                        this@Controller.requestModelBuild()
                    }
                    callback(object : ItemEditV2Model.Callback {
                        override fun onValidate(success: Boolean) {
                            isLicensePlateValidate = success
                        }
                    })
                })
            }
            if (!hasLicensePlate) {
                add(SimpleTipModel_().apply {
                    id("simple tip")
                    tip(getString(R.string.uum_license_plate_tip))
                })
            }

            // Only an existing plate can be removed; removal passes the original actor and
            // argument to the view model.
            if (hasLicensePlate) {
                add(SpaceModel_().apply {
                    id("remove top")
                    height(16.dp)
                })
                addModelsAutoBgDivider {
                    add(InfoRoundModel_().apply {
                        id("remove")
                        title(getString(R.string.uum_remove))
                        titleColor(R.color.uum_red_6)
                        clickListener { _ ->
                            viewModel.removeCredential(originArgs.actor, originArgs.arg)
                        }
                    })
                }
            }
            // Cleared after the first build so later rebuilds, such as on each keystroke, do not
            // request the keyboard again.
            showInputFirst = false
        }
    }
}
