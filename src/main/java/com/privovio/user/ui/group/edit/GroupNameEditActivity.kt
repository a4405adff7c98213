/*
 * Screen with one text field that either renames a group or names a new sub-group, chosen by
 * isAddSubGroup in the arguments. The field writes its trimmed text back into
 * currentArgs.arg.name, and that value is used both for the save request and for the result
 * intent. The empty and max-length rules are attached to the field only after the user first taps
 * apply: checkCanSaveOnClickApply turns them on, rebuilds the models and then validates the name.
 * The isFirst flag makes the soft keyboard open only on the first model build.
 */
package com.privovio.user.ui.group.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.args.GroupNameEditArg
import com.privovio.data.models.user.UserGroup
import com.privovio.user.R
import javax.inject.Inject

class GroupNameEditActivity : CommonGroupEditActivity<GroupNameEditArg>() {

    /**
     * Both rules are created in initArgs, which must run before buildModels or
     * checkCanSaveOnClickApply touches them.
     */
    private lateinit var emptyRule: EmptyRule
    private lateinit var maxLengthRule: MaxLengthRule
    /**
     * Starts false, so the field shows no rule errors while the user is typing, until apply is
     * tapped once.
     */
    private var showNameEditRules: Boolean = false

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun initArgs() {
        super.initArgs()
        emptyRule = EmptyRule()
        // Names longer than 100 characters fail validation.
        maxLengthRule = MaxLengthRule(100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In add mode the save button reads "add", and in rename mode the toolbar switches to
        // Normal mode.
        if (currentArgs.arg.isAddSubGroup) {
            requireBinding().uiToolbarView.updateSaveBtnText(getString(R.string.uum_add))
        } else {
            requireBinding().uiToolbarView.updateMode(UiToolbarMode.Normal)
        }
    }

    private val originName: String by lazy { currentArgs.arg.name }

    override val showTitle: String
        get() = if (currentArgs.arg.isAddSubGroup) {
            getString(R.string.group_detail_add_sub_group_v2)
        } else {
            // The same role-versus-group wording choice is repeated for the field label in
            // buildModels.
            if (uniFiScopesValidator.supportFabricRoles()) {
                getString(R.string.uum_role_name)
            } else {
                getString(R.string.group_detail_attr_group_name)
            }
        }

    override fun requestSave(actor: UserGroup) {
        if (currentArgs.arg.isAddSubGroup) {
            // currentArgs.arg.name holds whatever the text field last wrote, not the name the
            // screen opened with.
            viewModel.addSubGroup(actor, currentArgs.arg.name)
        } else {
            viewModel.renameGroup(actor, currentArgs.arg.name)
        }
    }

    private var isFirst = true

    override fun initController(): EpoxyController = EditController()

    override suspend fun checkCanSaveOnClickApply(): Boolean {
        // Turning the rules on and rebuilding makes the field show its errors from now on,
        // including on this tap.
        showNameEditRules = true
        controller.requestModelBuild()

        // Because of the && short-circuit, the max-length rule runs only when the empty rule
        // passes, and saving proceeds only if both return true.
        return emptyRule.validate(currentArgs.arg.name)
                && maxLengthRule.validate(currentArgs.arg.name)
    }

    private inner class EditController : CommonEditActivity<UserGroup, GroupNameEditArg, CommonGroupEditViewModel>.CommonEditController() {
        override fun buildModels() {
            addModelsAutoBgDivider {
                add(ItemEditV2Model_().apply {
                    id("group_name")
                    key(
                        if (uniFiScopesValidator.supportFabricRoles()) {
                            getString(R.string.uum_role_name)
                        } else {
                            getString(R.string.group_detail_attr_group_name)
                        }
                    )
                    value(currentArgs.arg.name)
                    hint(getString(R.string.uum_edit_enter))
                    // True only on the first build, because isFirst is cleared at the end of
                    // buildModels, so later rebuilds do not reopen the keyboard.
                    showSoftInput(isFirst)
                    userErrorV2(true)
                    rules(
                        if (showNameEditRules) {
                            listOf<Rule>(
                                emptyRule,
                                maxLengthRule
                            )
                        } else {
                            null
                        }
                    )
                    onTextChanged { text ->
                        currentArgs.arg.name = text?.trim()?.toString() ?: ""
                        handleOnTextChanges()
                    }
                })
            }
            isFirst = false
        }
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Gives the caller the final trimmed name under the key EXTRA_DATA, alongside whatever the
        // base class adds.
        result.putExtra("EXTRA_DATA", currentArgs.arg.name)
    }
}
