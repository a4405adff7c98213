/*
 * Edits a pass alias held in currentArgs.arg.passName, using one editable text row. Each text
 * change writes the trimmed text back to the arg and calls the base change handling. The result
 * intent carries the name under "EXTRA_DATA". requestSave does nothing, so no view-model call
 * happens here.
 */
package com.privovio.user.ui.detail.edit

import android.content.Intent
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.data.args.UserPassNameEditArg
import com.privovio.data.models.user.User
import com.privovio.user.R
import java.util.ArrayList

class UserPassNameEditActivity : CommonUserEditActivity<UserPassNameEditArg>() {

    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        result.putExtra("EXTRA_DATA", currentArgs.arg.passName)
    }

    override val showTitle: String get() {
        return getString(R.string.uum_alias)
    }

    private inner class EditController : CommonEditController() {
        override fun buildModels() {
            val models = ArrayList<ItemEditV2Model_>()
            models.add(ItemEditV2Model_().apply {
                id("pass name")
                key(getString(R.string.uum_alias))
                value(currentArgs.arg.passName)
                hint(getString(R.string.uum_edit_enter))
                // The soft keyboard is requested only on the first build. isFirst is cleared at
                // the end of buildModels, so later rebuilds do not ask for it again.
                showSoftInput(isFirst)
                onTextChanged { s ->
                    currentArgs.arg.passName = s?.trim()?.toString() ?: ""
                    handleOnTextChanges()
                }
            })
            addModelsAutoBgDivider(models)
            isFirst = false
        }
    }

    override fun requestSave(actor: User) {}

    /**
     * Set at construction, before any buildModels call reads it. Only the first build sees true.
     */
    private var isFirst = true
}
