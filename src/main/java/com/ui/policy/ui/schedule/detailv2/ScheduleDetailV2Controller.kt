/*
 * Builds the schedule detail screen as Epoxy models in three stacked sections: name editor, weekly
 * schedule editor, remove row. The host sets `state` and both callbacks before a rebuild, and the
 * name and schedule sections are skipped while their inputs are null. Edits leave only through the
 * callbacks. A single privilege check, read at construction, gates every editable control.
 */
package com.ui.policy.ui.schedule.detailv2

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.policy.R
import com.ui.policy.ui.model.PolicyCustomScheduleModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.baseservice.policy.CustomScheduleCallback

class ScheduleDetailV2Controller(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
) : AccessMultiStatusController() {

    /**
     * Host-supplied hooks for name edits and the remove request.
     */
    interface Callback {
        fun updateName(name: String?)
        fun onRemoveClicked()
    }

    var callback: Callback? = null
    var customScheduleCallback: CustomScheduleCallback? = null
    var state: ScheduleDetailV2ViewState? = null

    /**
     * Read once at construction, so a privilege change needs a new controller.
     */
    private val hasEditPrivilege: Boolean = uniFiScopesValidator.canEditAccessSchedule()

    override fun buildContentModels() {
        showGenerateLayout()
        showScheduleLayout()
        showManageLayout()
    }

    /**
     * Reads no state, so the spacer and remove row appear on every build, even before details
     * load.
     */
    private fun showManageLayout() {
        add(SpaceModel_().apply {
            id("manage space")
            height(16.getDp())
        })

        val modelList = mutableListOf<EpoxyModel<*>>()
        val removeModel = InfoRoundModel_().apply {
            id("Remove manage")
            title(context.getString(R.string.uum_remove))
            titleColor(R.color.uum_red_6)
            canEdit(canEditSchedule())
            titleAlphaEnable(true)
            clickListener {
                callback?.onRemoveClicked()
            }
        }
        modelList.add(removeModel)
        addModelsAutoBgDivider(modelList)
    }

    private fun showScheduleLayout() {
        // Either guard skips the whole section, spacer included, so no gap is left behind.
        val curState = state ?: return
        val callback = customScheduleCallback ?: return
        add(SpaceModel_().apply {
            id("space custom schedule top")
            height(24.getDp())
        })

        add(PolicyCustomScheduleModel_().apply {
            id("custom schedule")
            canEdit(canEditSchedule())
            customScheduleDetailParam(curState.customScheduleDetailParam)
            // A fresh delegating wrapper is made on every build, and each call passes straight to
            // the host callback.
            customScheduleCallback(object : CustomScheduleCallback by callback {})
            colorType(1)
            scheduleTip(context.getString(R.string.uum_weekly_schedule))
        })
    }

    private fun canEditSchedule(): Boolean {
        return hasEditPrivilege
    }

    private fun showGenerateLayout() {
        val curState = state ?: return
        val modelList = mutableListOf<EpoxyModel<*>>()

        val name = curState.name
        val nameModel = ItemEditV2Model_().apply {
            id("name")
            key(context.getString(R.string.uum_name_v2))
            value(name)
            valueColor(if (canEditSchedule()) R.color.text_black_1c1e2d else R.color.neutral8)
            hint(context.getString(R.string.uum_edit_enter))
            showSoftInput(false)
            userErrorV2(true)
            rules(listOf<Rule>(EmptyRule(), MaxLengthRule(100)))
            editAble(canEditSchedule())
            // Changes are dropped without the privilege; otherwise the text goes out as a String,
            // or null. The qualified receiver picks the controller's callback over any same-named
            // member in the apply scope.
            onTextChanged { text ->
                if (!canEditSchedule()) return@onTextChanged
                this@ScheduleDetailV2Controller.callback?.updateName(text?.toString())
            }
        }
        modelList.add(nameModel)
        addModelsAutoBgDivider(modelList)
    }

    /**
     * Drops the host references before base cleanup so the fragment's listeners are not retained.
     */
    override fun onClear() {
        callback = null
        customScheduleCallback = null
        super.onClear()
    }
}
