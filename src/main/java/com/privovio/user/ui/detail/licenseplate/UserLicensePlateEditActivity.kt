/*
 * Lets the user add a license plate credential when none exists, or view and remove an existing
 * one. initArgs seeds the plate from the argument and decides whether the field is editable. The
 * Epoxy controller rebuilds the edit row with its validation rules, and the row's validation
 * callback sets isLicensePlateValidate, which gates both save requests. A failed save, or a failed
 * check in checkCanSaveOnClickApply, goes through handleError, which stores a ServerErrorRule so
 * the next build shows the message under the field; the next text change clears it.
 */
package com.privovio.user.ui.detail.licenseplate

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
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
import com.privovio.data.models.user.User
import com.privovio.user.R
import com.privovio.user.ui.detail.edit.CommonUserEditActivity
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class UserLicensePlateEditActivity : CommonUserEditActivity<UserLicensePlateEditArg>() {

    companion object {}

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appToast: AppToast

    /**
     * The setter sets hasLicensePlateChange on every assignment, including the first one in
     * initArgs, even when the value is the same.
     */
    private var currentLicensePlate: String = ""
        set(value) {
            field = value
            hasLicensePlateChange = true
        }

    private var hasLicensePlate: Boolean = false

    private var hasLicensePlateChange: Boolean = false

    /**
     * True until the first buildModels finishes, so the soft keyboard opens once, on first
     * display, and only when there is no plate yet.
     */
    private var showInputFirst: Boolean = false

    /**
     * Written by the edit row's onValidate callback; while it is false, both save requests do
     * nothing.
     */
    var isLicensePlateValidate = false

    /**
     * Set after a known save error, added to the rules on each build, and cleared on the next text
     * change.
     */
    private var serverErrorRule: ServerErrorRule? = null

    override fun initArgs() {
        super.initArgs()
        // A missing credential gives an empty string, which counts as no plate: the field becomes
        // editable and opens the keyboard first.
        currentLicensePlate = originArgs.arg.credential?.credential.orEmpty()
        hasLicensePlate = currentLicensePlate.isNotEmpty()
        showInputFirst = !hasLicensePlate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no plate the toolbar is in edit mode; with a plate, Normal is chosen while the
        // plate text is non-empty, otherwise BackSave.
        requireBinding().uiToolbarView.uiState.update {
            it.copy(
                saveBtnText = getString(R.string.uum_add),
                mode = if (!hasLicensePlate) UiToolbarMode.Edit else if (currentLicensePlate.isNotEmpty()) UiToolbarMode.Normal else UiToolbarMode.BackSave
            )
        }

        // uniqueOnly delivers each saveRequest value once, so a failure that was already handled
        // is not handled again when the subscription is restored.
        viewModel.selectSubscribe(CommonEditViewState::saveRequest, uniqueOnly()) {
            if (it is Fail) handleError(it.error)
        }
    }

    /**
     * Known errors become an always-failing rule, and a rebuild puts the message under the field.
     * Other error types are shown as a toast.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is RetrofitResponseException -> {
                val message = appToast.getExceptionMessage(error)
                serverErrorRule = ServerErrorRule(message)
                controller.requestModelBuild()
            }
            is CommonUserEditViewModel.CredentialException.CredentialHasBindException -> {
                // The message names the user who already holds this plate.
                val message = getString(R.string.uum_license_plate_bind_tip, error.userName)
                serverErrorRule = ServerErrorRule(message)
                controller.requestModelBuild()
            }
            is CommonUserEditViewModel.CredentialException.CredentialExistException -> {
                val message = getString(R.string.uum_license_plate_exist_tip)
                serverErrorRule = ServerErrorRule(message)
                controller.requestModelBuild()
            }
            else -> appToast.showError(error)
        }
    }

    override fun requestSave(actor: User) {
        // Only a plate that passed the row's latest validation is sent.
        if (isLicensePlateValidate) {
            viewModel.addCredential(actor, currentLicensePlate, originArgs.arg.credentials)
        }
    }

    override fun requestSaveWithoutActor() {
        if (isLicensePlateValidate) {
            viewModel.addCredential(null, currentLicensePlate, originArgs.arg.credentials)
        }
    }

    /**
     * Setting performValidate triggers a rebuild that adds EmptyRule, so an empty field shows an
     * error after the first apply tap. The result comes from the view model's check, and any other
     * exception goes to handleError and gives false.
     */
    override suspend fun checkCanSaveOnClickApply(): Boolean {
        (controller as? Controller)?.performValidate = true
        try {
            return viewModel.checkCredentialOnClickApply(currentLicensePlate, originArgs.arg.credentials)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            handleError(exception)
        }
        return false
    }

    override fun initController(): EpoxyController = Controller()

    /**
     * With no plate the title is the add prompt; with a plate it is the plate text itself.
     */
    override val showTitle: String
        get() = when {
            !hasLicensePlate -> getString(R.string.uum_add_license_plate)
            else -> currentLicensePlate
        }

    /** Always fails, so the server's message is shown as the field error. */
    private class ServerErrorRule(private var serverErrorMsg: String) : Rule {

        override fun getErrorMessage(): String
            = serverErrorMsg

        /**
         * Always false, so while this rule is present the field stays invalid and saving is
         * blocked until the text changes.
         */
        override fun validate(text: String): Boolean {
            return false
        }

    }

    private inner class Controller() : CommonEditController() {

        /**
         * Every assignment, even of the same value, requests a model build.
         */
        var performValidate: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }

        override fun buildModels() {
            val rules = ArrayList<Rule>()
            // The length limit always applies, the empty check only after apply is tapped, and the
            // server error last.
            rules.add(MaxLengthRule(50))
            if (performValidate) {
                rules.add(EmptyRule())
            }
            serverErrorRule?.let { rules.add(it) }
            addModelsAutoBgDivider {
                add(ItemEditV2Model_().apply {
                    id("license_plate")
                    key(getString(R.string.uum_license_plate))
                    value(currentLicensePlate)
                    hint(getString(R.string.uum_add_license_plate_hint))
                    showSoftInput(showInputFirst)
                    editAble(!hasLicensePlate)
                    // Only ASCII letters and digits are accepted, and the AllCaps filter turns
                    // "ab12" into "AB12".
                    keyListener(object : DigitsKeyListener() {
                        override fun getAcceptedChars(): CharArray {
                            return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray()
                        }

                        override fun getInputType(): Int {
                            return InputType.TYPE_CLASS_TEXT
                        }
                    })
                    valueColor(if (!hasLicensePlate) R.color.uum2_text_primary else R.color.text_808893)
                    inputFilter(InputFilter.AllCaps())
                    rules(rules)
                    userErrorV2(true)
                    iconRes(R.drawable.ic_credential_license_plate)
                    // Text is trimmed before it is stored, so "AB12 " is saved as "AB12". Each
                    // edit drops the server error and rebuilds, so the message disappears once the
                    // user types.
                    onTextChanged { s -> currentLicensePlate = s!!.trim().toString(); serverErrorRule = null; requestModelBuild() }
                    callback(object : ItemEditV2Model.Callback {
                        override fun onValidate(success: Boolean) {
                            isLicensePlateValidate = success
                        }
                    })
                })
            }
            // The hint tip is shown only while adding a new plate.
            if (!hasLicensePlate) {
                add(SimpleTipModel_().apply {
                    id("simple tip")
                    tip(getString(R.string.uum_license_plate_tip))
                })
            }

            // An existing plate is read-only, so the only action offered is removal. The click
            // handler casts the actor to User.
            if (hasLicensePlate) {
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
                            viewModel.removeCredential(originArgs.actor as User, originArgs.arg)
                        }
                    })
                }
            }
            // Reset after the first build so that later rebuilds, one per keystroke, do not reopen
            // the keyboard.
            showInputFirst = false
        }

    }
}
