/*
 * Lets the user pick a visit reason from a fixed checked list. Tapping a row stores the reason in
 * currentArgs.arg, signals a change through handleOnTextChanges and rebuilds, so only the chosen
 * row stays checked. Saving sends that reason to updateVisitorReason.
 */
package com.privovio.user.ui.visitor.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.utils.VisitorUtils
import com.privovio.data.args.VisitReasonEditArg
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorReason
import com.privovio.user.R

class VisitorReasonEditActivity : VisitorEditActivity<VisitReasonEditArg>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun requestSave(actor: Visitor) {
        viewModel.updateVisitorReason(actor, currentArgs.arg.reason)
    }

    override fun initController(): EpoxyController {
        return Controller()
    }


    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // The whole arg object, not just the reason, is returned under EXTRA_DATA.
        result.putExtra("EXTRA_DATA", (currentArgs.arg))
    }

    override val showTitle: String get() {
        return getString(R.string.visitor_add_reason)
    }

    private inner class Controller : CommonEditController() {
        private val reasons = ArrayList<VisitorReason>()

        /**
         * Insertion order here is the order in which the rows are displayed.
         */
        init {
            reasons.add(VisitorReason.Interview)
            reasons.add(VisitorReason.Business)
            reasons.add(VisitorReason.Cooperation)
            reasons.add(VisitorReason.Others)
        }

        override fun buildModels() {
            addModelsAutoBgDivider {

                for (reason in reasons) {
                    val reasonItem = ItemCheckModel_().apply {
                        id(reason.toString())
                        editEnable(true)
                        // A row is checked exactly when it equals the stored reason.
                        checked(currentArgs.arg.reason == reason)
                        title(getString(VisitorUtils.fetchVisitorReasonValue(reason)))
                        itemOnClicked {
                            currentArgs.arg.reason = reason
                            handleOnTextChanges()
                            requestModelBuild()
                        }
                    }
                    add(reasonItem)
                }
            }
        }
    }


}
