/*
 * Lets the user edit a visitor's phone number in a single phone-keyboard input row and save it
 * through the view model. Each keystroke stores the trimmed text in the shared argument, calls
 * handleOnTextChanges and rebuilds the row. Saving sends that same value to updatePhone, and the
 * result intent also carries it under "EXTRA_DATA".
 */
package com.privovio.user.ui.visitor.edit

import android.content.Intent
import android.os.Parcelable
import android.text.InputType
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.data.args.VisitorPhoneEditArg
import com.privovio.data.models.visitor.Visitor
import com.privovio.user.R

class VisitorPhoneEditActivity : VisitorEditActivity<VisitorPhoneEditArg>() {

    /**
     * Stays true only until the first buildModels finishes, so that later rebuilds triggered by
     * typing do not reopen the keyboard.
     */
    private var isFirst = true

    override fun initController(): EpoxyController = EditController()

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Sends back the phone as last typed, so the caller gets the edited value along with
        // whatever the parent class adds.
        result.putExtra("EXTRA_DATA", currentArgs.arg.phone)
    }

    override val showTitle: String
        get() = getString(R.string.visitor_add_phone)

    override fun requestSave(actor: Visitor) {
        viewModel.updatePhone(actor, currentArgs.arg.phone)
    }

    private inner class EditController :
        CommonEditActivity<Visitor, VisitorPhoneEditArg, VisitorEditViewModel>.CommonEditController() {
        override fun buildModels() {
            val modelList = mutableListOf<EpoxyModel<*>>()
            ItemEditV2Model_().apply {
                id("email")
                key(getString(R.string.visitor_add_phone))
                value(currentArgs.arg.phone)
                hint(getString(R.string.uum_edit_enter))
                // Only pop up the keyboard on the first build
                showSoftInput(this@VisitorPhoneEditActivity.isFirst)
                userErrorV2(true)
                inputType(InputType.TYPE_CLASS_PHONE)
                onTextChanged { s ->
                    currentArgs.arg.phone = s?.trim()?.toString().orEmpty()
                    handleOnTextChanges()
                    this@EditController.requestModelBuild()
                }
            }.also { modelList.add(it) }
            addModelsAutoBgDivider(modelList)
            // This is cleared after the model is built, so the very first row still reads true.
            isFirst = false
        }
    }
}
