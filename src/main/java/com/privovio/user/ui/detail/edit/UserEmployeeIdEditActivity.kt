/*
 * Edits a user's employee ID with one text field drawn by an Epoxy controller. Each keystroke
 * stores the trimmed text in currentArgs.arg.employeeId, and saving passes that value to
 * updateEmployeeId. When the screen finishes, the same value is returned to the caller under
 * "EXTRA_DATA" with the base result extras.
 */
package com.privovio.user.ui.detail.edit

import android.content.Intent
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.data.args.UserEmployeeIdEditArg
import com.privovio.data.models.user.User
import com.privovio.user.R

class UserEmployeeIdEditActivity : CommonUserEditActivity<UserEmployeeIdEditArg>() {

    /**
     * True only until the first model build ends, so the soft keyboard opens once and not on every
     * rebuild.
     */
    private var isFirst = true

    override fun requestSave(actor: User) {
        viewModel.updateEmployeeId(
            actor,
            currentArgs.arg.employeeId
        )
    }

    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Added after the base extras so the caller receives the final trimmed employee ID.
        result.putExtra("EXTRA_DATA", currentArgs.arg.employeeId)
    }

    override val showTitle: String get() {
        return getString(R.string.user_employee_id_tip)
    }

    private inner class EditController : CommonEditActivity<User, UserEmployeeIdEditArg, CommonUserEditViewModel>.CommonEditController() {
        override fun buildModels() {
            val models = arrayListOf<ItemEditV2Model_>()
            ItemEditV2Model_()
                .id("employee_id")
                .key(getString(R.string.user_employee_id_tip))
                .value(currentArgs.arg.employeeId)
                .hint(getString(R.string.uum_edit_enter))
                .showSoftInput(isFirst)
                .onTextChanged { s ->
                    currentArgs.arg.employeeId = s?.trim()?.toString() ?: ""
                    handleOnTextChanges()
                }
                .also { models.add(it) }

            addModelsAutoBgDivider(models)
            // Cleared after the models are built, so later builds pass false to showSoftInput.
            isFirst = false
        }
    }
}
