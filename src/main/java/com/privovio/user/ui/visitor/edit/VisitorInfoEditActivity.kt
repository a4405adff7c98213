/*
 * Edits one free-text visitor field, either company or remarks, as chosen by the type in the
 * launch argument. The screen shows a single long-text Epoxy row. Each edit writes the text into
 * currentArgs, tells the base class, and rebuilds the row. On save the text goes to the view model
 * call for that field. The result intent also carries it under "EXTRA_DATA".
 */
package com.privovio.user.ui.visitor.edit

import android.content.Intent
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.TextWatcherKt
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.model.ItemEditLongTextModel_
import com.privovio.data.args.VisitInfoEditArg
import com.privovio.data.args.VisitInfoType
import com.privovio.data.models.visitor.Visitor

class VisitorInfoEditActivity : VisitorEditActivity<VisitInfoEditArg>() {
    /**
     * True only until the first buildModels, so the soft keyboard is requested on the first build
     * but not on the rebuild that follows each keystroke.
     */
    private var isFirst = true
    override fun requestSave(actor: Visitor) {
        // The field to update comes from originArgs, while the value comes from currentArgs.
        when (originArgs.arg.type) {
            VisitInfoType.COMPANY -> {
                viewModel.updateVisitorCompany(actor, currentArgs.arg.content)
            }
            VisitInfoType.REMARKS -> {
                viewModel.updateVisitorRemark(actor, currentArgs.arg.content)
            }
        }
    }

    override fun initController(): EpoxyController {
        return Controller()
    }

    override val showTitle: String get() {
        return getString(originArgs.arg.title)
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Added after super's extras, so callers get the final text, which is null if the watcher
        // received a null Editable.
        result.putExtra("EXTRA_DATA", currentArgs.arg.content)
    }

    private inner class Controller : CommonEditActivity<Visitor, VisitInfoEditArg, VisitorEditViewModel>.CommonEditController() {

        override fun buildModels() {
            val model = ItemEditLongTextModel_()
            // A fixed id keeps the same row identity across rebuilds, so Epoxy updates this row in
            // place.
            model.id("name")
            model.hint(getString(originArgs.arg.hint))
            model.value(currentArgs.arg.content)
            model.showSoftInput(isFirst)
            val watcher = TextWatcherKt()
            watcher.afterTextChanged {
                currentArgs.arg.content = it?.toString()
                handleOnTextChanges()
                // The rebuild passes the new content back into the model's value.
                requestModelBuild()
            }
            model.textWatcher(watcher)
            add(model)
            isFirst = false
        }
    }
}
