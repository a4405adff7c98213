/*
 * Builds the Epoxy list for schedule creation from the current ScheduleCreateViewState: a name
 * edit row with a divider, then a spacer and the custom weekly schedule editor. Name edits go to
 * Callback, and schedule editor events are delegated to customScheduleCallback. Validation rules
 * are attached to the name row only after performValidate is set. A section is skipped while its
 * state or callback is null, and onClear drops both callbacks.
 */
package com.ui.policy.ui.schedule.create

import android.content.Context
import com.ui.policy.R
import com.ui.policy.ui.model.PolicyCustomScheduleModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.NameExistRule
import com.privovio.baseservice.policy.CustomScheduleCallback
import kotlin.properties.Delegates

class ScheduleCreateController(val context: Context) : AccessMultiStatusController() {
    var state: ScheduleCreateViewState? = null

    interface Callback {
        fun updateName(name: String?)
    }

    var callback: Callback? = null

    var customScheduleCallback: CustomScheduleCallback? = null

    /**
     * True only until the first name row is built. It is reset right after, so rebuilds do not
     * reopen the keyboard.
     */
    var showSoftInput = true

    /**
     * Every assignment, even of the same value, triggers a model rebuild so the name rules are
     * attached or removed.
     */
    var performValidate: Boolean by Delegates.observable(false) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildContentModels() {
        showGenerateLayout()
        showScheduleLayout()
    }

    private fun showGenerateLayout() {
        val state = state ?: return

        val models = arrayListOf<ItemEditV2Model_>()
        models.add(ItemEditV2Model_().apply {
            id("schedule name")
            key(context.getString(R.string.uum_name_v2))
            hint(context.getString(R.string.policy_schedule_name_hint))
            value(state.name)
            showSoftInput(showSoftInput)
            userErrorV2(true)
            rules(
                if (performValidate) {
                    listOf(
                        EmptyRule(),
                        NameExistRule(
                            state.schedules.map { it.name },
                            context.getString(R.string.uum_floor_already_exists)
                        )
                    )
                } else {
                    null
                }
            )
            onTextChanged {
                // The text is not stored here. The owner updates the state, and the next build
                // reads it back through state.name.
                this@ScheduleCreateController.callback?.updateName(it?.toString())
            }
        })
        showSoftInput = false
        addModelsAutoBgDivider(models)
    }

    private fun showScheduleLayout() {
        val state = state ?: return
        val callback = customScheduleCallback ?: return

        val topSpace = SpaceModel_()
            .id("space custom schedule top")
            .height(24.getDp())
        add(topSpace)
        val customDetailParamModel = PolicyCustomScheduleModel_()
            .id("custom schedule")
            .customScheduleDetailParam(state.customScheduleDetailParam)
            .customScheduleCallback(object : CustomScheduleCallback by callback {})
            .colorType(1)
            .scheduleTip(context.getString(R.string.uum_weekly_schedule))
        add(customDetailParamModel)
    }

    override fun onClear() {
        // The references are cleared before super.onClear so the controller does not keep its
        // owners' callbacks.
        callback = null
        customScheduleCallback = null
        super.onClear()
    }
}
