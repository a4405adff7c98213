/*
 * Base screen for editing a user's first and last name on top of the shared edit activity. An
 * Epoxy controller shows two edit rows bound to the name argument. Each edit stores the trimmed
 * text back into that argument and calls the subclass hooks. Pressing apply turns on validation
 * and rebuilds the rows, so the length rule and the empty-name tip appear. If that check passes,
 * requestSave hands both names to the subclass's updateUserName, and the edited argument goes back
 * in the result intent.
 */
package com.privovio.user.ui.detail.edit

import android.content.Intent
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.args.UserNameEditArg
import com.privovio.user.R

abstract class CommonUserNameEditActivity<ACTOR : Parcelable, V : CommonEditViewModel> :
    CommonEditActivity<ACTOR, UserNameEditArg, V>() {

    /**
     * Stay false until the first apply attempt, so rules and errors stay hidden while the user
     * first types; nothing here sets them back to false.
     */
    private var showFirstNameEditRules: Boolean = false
    private var showLastNameEditRules: Boolean = false
    /**
     * Optional length limit used both for the field rules and the save check; when null, no length
     * is enforced and nameRules is empty.
     */
    internal var maxLengthRule: MaxLengthRule? = null

    override fun initController(): EpoxyController = EditController()

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Returns the edited name argument to the caller under EXTRA_DATA, after the base class
        // has added its extras.
        result.putExtra("EXTRA_DATA", currentArgs.arg)
    }

    override val showTitle get() = getString(R.string.uum_name_v2)

    override suspend fun checkCanSaveOnClickApply(): Boolean {
        showFirstNameEditRules = true
        showLastNameEditRules = true
        // Rebuild so the rows pick up their rules and the empty tip is shown before the save
        // decision is returned.
        controller.requestModelBuild()
        // Saving needs at least one non-empty name, and both names within the max length rule when
        // one is set. Edited names are stored trimmed, so a field holding only spaces counts as empty.
        return (currentArgs.arg.firstName.length > 0 || currentArgs.arg.lastName.length > 0)
                && maxLengthRule?.let { it.validate(currentArgs.arg.firstName) && it.validate(currentArgs.arg.lastName) } != false
    }

    override fun requestSave(actor: ACTOR) {
        updateUserName(
            actor,
            currentArgs.arg.firstName,
            currentArgs.arg.lastName
        )
    }

    /**
     * Called only from requestSave, with the trimmed names held in the argument.
     */
    abstract fun updateUserName(actor: ACTOR, firstName: String, lastName: String)

    /**
     * Both fields capitalize by default; subclasses can override each field separately.
     */
    open fun autoCapitalizeFirstName() = true
    open fun autoCapitalizeLastName() = true

    /**
     * Hooks that get the trimmed text after it is stored and before handleOnTextChanges runs.
     */
    open fun firstNameChanged(firstName: String) {}

    open fun lastNameChanged(lastName: String) {}

    private inner class EditController : CommonEditController() {
        override fun buildModels() {
            // Both names blank after a save attempt: show the shared tip instead of field errors
            val showEmptyName = showFirstNameEditRules && currentArgs.arg.firstName.trim().isEmpty() && currentArgs.arg.lastName.trim().isEmpty()
            addModelsAutoBgDivider {
                add(ItemEditV2Model_().apply {
                    id("first name")
                    key(getString(R.string.uum_info_first_name))
                    value(currentArgs.arg.firstName)
                    hint(getString(R.string.uum_edit_enter))
                    // Rules stay null before apply, so no validation shows while typing.
                    rules(if (showFirstNameEditRules) nameRules else null)
                    userErrorV2(true)
                    // Field errors are turned off while the shared tip is showing, so the empty
                    // state is reported only once.
                    useError(!showEmptyName)
                    autoCapitalize(autoCapitalizeFirstName())
                    onTextChanged { value ->
                        val name = value?.trim()?.toString() ?: ""
                        currentArgs.arg.firstName = name
                        firstNameChanged(name)
                        handleOnTextChanges()
                    }
                })

                add(ItemEditV2Model_().apply {
                    id("last name")
                    key(getString(R.string.uum_info_last_name))
                    value(currentArgs.arg.lastName)
                    hint(getString(R.string.uum_edit_enter))
                    rules(if (showLastNameEditRules) nameRules else null)
                    userErrorV2(true)
                    useError(!showEmptyName)
                    autoCapitalize(autoCapitalizeLastName())
                    onTextChanged { value ->
                        val name = value?.trim()?.toString() ?: ""
                        currentArgs.arg.lastName = name
                        lastNameChanged(name)
                        handleOnTextChanges()
                    }
                })
            }

            // The tip is added after addModelsAutoBgDivider, so it sits below the divided group
            // rather than inside it.
            if (showEmptyName) {
                add(TitleNoPaddingModel_().apply {
                    id("name tip")
                    titleRes(R.string.uum_first_last_name_empty_tip)
                    titleColor(R.color.red6)
                    paddingTop(getDp(10))
                })
            }
        }

        /**
         * Computed on each access, so every rebuild uses the current maxLengthRule.
         */
        val nameRules: List<Rule>
            get() {
                val rule = maxLengthRule
                return if (rule != null) {
                    listOf(rule)
                } else
                    emptyList()
            }
    }
}
