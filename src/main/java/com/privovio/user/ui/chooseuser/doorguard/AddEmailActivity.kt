/*
 * Lets the user enter one email address for the selected user and save it. A nested Epoxy
 * controller renders a single edit field whose validation rules are attached only after Save sets
 * performValidate. Typing clears that flag and any server-error rule. On Save, the local
 * email-or-empty check gates updateUserEmail, which returns the edited args directly when there is
 * no userId, or otherwise calls the repository and returns them on success. A failed request
 * installs an always-failing rule that carries the server message so the field shows it, and any
 * pending request is disposed in onDestroy.
 */
package com.privovio.user.ui.chooseuser.doorguard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.ui.model.ItemEditV2Model
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.validation.rules.EmailOrEmptyRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.models.user.AccountInfo
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.args
import com.privovio.user.R
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import javax.inject.Inject
import kotlin.properties.Delegates

class AddEmailActivity : MvRxActivityWithBinding<UumTitleListLayoutBinding>() {
    inner class Controller : AccessMultiStatusController() {
        var addEmailRule: Rule? = null
        /**
         * Every assignment, even of the same value, rebuilds the models, so rules appear or vanish
         * as soon as the flag is written.
         */
        var performValidate: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }
        override fun buildContentModels() {
            add(ItemEditV2Model_().apply {
                id("email")
                inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                key(getString(R.string.uum_email_address))
                value(_email)
                layoutBg(R.drawable.bg_round_item)
                hint(getString(R.string.visitor_add_email_hint))
                rules(
                    when {
                        // Before Save the field gets no rules and shows no error while typing;
                        // after Save it gets the local rule, plus the server-error rule when one
                        // is pending.
                        !performValidate -> null
                        addEmailRule != null -> listOf(
                            EmailOrEmptyRule(getString(R.string.uum_invalid_email)),
                            addEmailRule!!
                        )
                        else -> listOf(EmailOrEmptyRule(getString(R.string.uum_invalid_email)))
                    }
                )
                showDivider(true)
                userErrorV2(true)
                onTextChanged {
                    // The first keystroke after a validation drops the server rule and hides
                    // errors until the next Save.
                    if (performValidate) {
                        addEmailRule = null
                        performValidate = false
                        requestModelBuild()
                    }
                    _email = it.toString()
                    // Save stays enabled only while the text is non-empty, so the button never
                    // submits an empty address even though the rule accepts one.
                    binding.uiToolbarView.updateSaveBtnEnabled(_email.isNotEmpty())
                }
                callback(object : ItemEditV2Model.Callback {
                    override fun onValidate(success: Boolean) {
                    }
                })
            })
        }
    }

    val args: SelectUser by args()

    override fun createBinding(inflater: LayoutInflater) = UumTitleListLayoutBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        UserInjector.inject(this)
    }

    private val controller = Controller()
    private var _email = ""
    private var updateEmailRequest: (() -> Unit)? = null
    /**
     * Separate instance from the controller's rules; only this one decides whether Save sends
     * anything.
     */
    internal val emailOrEmptyRule by lazy { EmailOrEmptyRule(getString(R.string.uum_invalid_email)) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            ViewUtilsK.withOuterPadding(this, R.dimen.page_horizontal_space, R.dimen.zero_space)
        }
        binding.uiToolbarView.init(
            cancelBtnText = args.userName,
            title = getString(R.string.uum_add),
            isSaveBtnEnabled = _email.isNotEmpty(),
            mode = UiToolbarMode.Edit,
            onCancelBtnClick = {
                setResult(Activity.RESULT_OK)
                finish()
            },
            onSaveBtnClick = {
                controller.performValidate = true
                if (emailOrEmptyRule.validate(_email)) {
                    updateUserEmail()
                }
            }
        )
        controller.showContent()
    }

    private fun finishWithExtra() {
        val intent = Intent()
        // The result carries the args copied with the new email under "EXTRA_DATA"; Cancel returns
        // RESULT_OK with no data.
        intent.putExtra("EXTRA_DATA", args.copy(email = _email))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun updateUserEmail() {
        val userId = args.userId
        // Without a userId there is no server call, and the email is handed back only through the
        // result.
        if (userId == null) {
            finishWithExtra()
            return
        }

        // doOnSubscribe shows the toolbar progress and doFinally hides it after success, error or
        // disposal.
        val request = userRepository.updateAccessUser(
            id = userId,
            account = AccountInfo(user_email = _email)
        )
            .errorCheck()
            .doOnSubscribe { binding.uiToolbarView.updateShowProgress(true) }
            .scheduler()
            .doFinally { binding.uiToolbarView.updateShowProgress(false) }
            .subscribe({
                finishWithExtra()
            }, {
                val errorMsg = appToast.fetchErrorMsg(it)
                // Always fails so the server's error message is shown on the field
                controller.addEmailRule = object : Rule {

                    // A null server message becomes an empty error text.
                    override fun getErrorMessage(): String = errorMsg ?: ""

                    override fun validate(text: String): Boolean {
                        return false
                    }
                }
                // The flag is set after the rule so that the rebuild it triggers already includes
                // the new rule.
                controller.performValidate = true
            })
        // Only the latest request's disposer is kept; onDestroy calls it to stop an in-flight
        // update.
        updateEmailRequest = { request.dispose() }
    }

    override fun onDestroy() {
        updateEmailRequest?.invoke()
        updateEmailRequest = null
        super.onDestroy()
    }

    /**
     * The view is driven by the controller rather than by MvRx state, so nothing is rendered here.
     */
    override fun invalidate(binding: UumTitleListLayoutBinding) {
    }
}
