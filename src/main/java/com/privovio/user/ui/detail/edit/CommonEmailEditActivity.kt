/*
 * Base edit screen for one email field. It builds a single Epoxy input row bound to
 * currentArgs.arg.email, and typed text is trimmed and written straight back to that arg. The
 * email rule is attached only after the first apply press. On apply, the screen rebuilds so the
 * rule shows, then validates the stored email. The result intent carries a fresh UserEmailEditArg
 * with the edited email and the userId.
 */
package com.privovio.user.ui.detail.edit

import android.content.Intent
import android.os.Parcelable
import android.text.InputType
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.validation.rules.EmailOrEmptyRule
import com.privovio.data.args.UserEmailEditArg
import com.privovio.user.R

abstract class CommonEmailEditActivity<ACTOR : Parcelable, V : CommonEditViewModel> :
    CommonEditActivity<ACTOR, UserEmailEditArg, V>() {

    private lateinit var emailOrEmptyRule: EmailOrEmptyRule
    /**
     * Stays false until checkCanSaveOnClickApply, so no validation error shows while the user
     * first types.
     */
    private var showEmailEditRules = false
    /**
     * Cleared at the end of the first buildModels, so the soft keyboard is requested only on the
     * first build.
     */
    private var isFirst = true

    override fun initArgs() {
        super.initArgs()
        // This is lateinit and is read by buildModels and checkCanSaveOnClickApply, so initArgs
        // must run before either of them.
        emailOrEmptyRule = EmailOrEmptyRule(getString(R.string.uum_invalid_email))
    }

    override fun initController(): EpoxyController =
        object :
            CommonEditController() {
            override fun buildModels() {
                val models = mutableListOf<EpoxyModel<*>>()
                // onTextChanged stores the trimmed text, or an empty string for null input, and
                // that stored value is what validation and the result use.
                ItemEditV2Model_()
                    .id("email").key(getString(R.string.uum_info_email))
                    .value(currentArgs.arg.email)
                    .hint(getString(R.string.uum_edit_enter))
                    .showSoftInput(isFirst)
                    .rules(if (showEmailEditRules) listOf(emailOrEmptyRule) else null)
                    .userErrorV2(true)
                    .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    .onTextChanged { s ->
                        currentArgs.arg.email = s?.trim()?.toString() ?: ""
                        handleOnTextChanges()
                    }
                    .also { models.add(it) }

                addModelsAutoBgDivider(models)
                isFirst = false
            }
        }

    override val showTitle get() = getString(R.string.uum_info_email)

    override suspend fun checkCanSaveOnClickApply(): Boolean {
        showEmailEditRules = true
        // Rebuilding hands the row its rule list, so an invalid email shows its error inline.
        controller.requestModelBuild()
        // Returning false stops the save.
        return emailOrEmptyRule.validate(currentArgs.arg.email)
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Written after the base extras under "EXTRA_DATA", pairing the edited email with the
        // unchanged userId.
        result.putExtra(
            "EXTRA_DATA",
            UserEmailEditArg(
                currentArgs.arg.email,
                currentArgs.arg.userId,
            )
        )
    }

}
