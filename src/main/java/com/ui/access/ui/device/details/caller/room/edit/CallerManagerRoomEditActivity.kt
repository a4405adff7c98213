/*
 * Edits one text value for a caller room, either a dial number or a name, as chosen by the
 * argument's editType. initArgs fills validateRules from the original argument, and EditController
 * renders a single edit row that writes every text change into currentArgs.arg.value. On apply,
 * checkCanSaveOnClickApply shows the rule errors and checks every rule against that value.
 * requestSaveWithoutActor hands the current value and the original argument to the view model. The
 * result intent carries the edited value.
 */
package com.ui.access.ui.device.details.caller.room.edit

import android.content.Intent
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ui.access.R
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.NameExistRule
import com.privovio.basebusiness.validation.rules.OnlyNumberRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.models.device.Extra
import com.privovio.library.mvrx._activityArgsProvider

class CallerManagerRoomEditActivity : CommonEditActivity<Extra, CallerManagerRoomEditArg, CallerManagerRoomEditViewModel>() {

    companion object

    /**
     * Cleared at the end of the first buildModels, so only the first build asks for the soft
     * keyboard.
     */
    private var isFirst = true

    // Activity-scoped view model; the screen is invalidated on every state change
    private val callerManagerRoomEditViewModel: CallerManagerRoomEditViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = CallerManagerRoomEditViewModel::class
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        )
        viewModel.onEach { postInvalidate() }
        viewModel
    }

    override fun viewModel(): CallerManagerRoomEditViewModel {
        return callerManagerRoomEditViewModel
    }

    /**
     * Sends the edited value together with the unmodified original argument, so the view model
     * sees both the old state and the new value.
     */
    override fun requestSaveWithoutActor() {
        viewModel().onSaveClicked(
            currentArgs.arg.value,
            originArgs.arg,
        )
    }


    private val emptyRule = EmptyRule()
    private val onlyNumberRule = OnlyNumberRule()

    // 通用规则
    private val validateRules = mutableListOf<Rule>()

    /**
     * Controls whether the rules are attached to the edit row. Dial edits set it in initArgs, so
     * their errors show while typing. Name edits start with it false, so errors appear only after
     * apply is pressed.
     */
    private var showNameEditRules = false

    override fun initArgs() {
        super.initArgs()
        // A dial number must be at most 6 characters, must not repeat one of repeatValues and must
        // pass the number rule.
        if (originArgs.arg.editType == EditType.DIAL) { // 呼叫号
            validateRules.add(
                MaxLengthRule(6, getString(R.string.uum_edit_max_number_tips, 6))
            )
            validateRules.add(
                NameExistRule(
                    originArgs.arg.repeatValues,
                    getString(R.string.uum_floor_already_exists)
                )
            )
            validateRules.add(onlyNumberRule)
            // The empty rule is skipped when directory-direct is supported, so a blank dial number
            // can then be saved.
            if (!originArgs.arg.isSupportDirectoryDirect) {
                validateRules.add(emptyRule)
            }
            showNameEditRules = true
        } else {
            // 名称，不可重复/最大长度100
            validateRules.add(emptyRule)
            validateRules.add(
                NameExistRule(
                    originArgs.arg.repeatValues,
                    getString(R.string.uum_floor_already_exists)
                )
            )
            validateRules.add(MaxLengthRule(100))
        }
    }

    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Put after the base extras under the key "EXTRA_DATA". The value is already trimmed by
        // onTextChanged.
        result.putExtra("EXTRA_DATA", currentArgs.arg.value)
    }

    override fun initInjector() {
    }

    override fun getShowTitle(): String {
        return getString(currentArgs.arg.titleRes)
    }

    private inner class EditController : CommonEditController() {
        override fun buildModels() {
            addModelsAutoBgDivider(this) {
                add(ItemEditV2Model_().apply {
                    id("group_name")
                    key(getString(currentArgs.arg.subTitleRes))
                    value(currentArgs.arg.value)
                    hint(getString(currentArgs.arg.hintRes))
                    showSoftInput(isFirst)
                    userErrorV2(true)
                    // rules(null) leaves the row without validation, so untouched name fields show
                    // no errors.
                    if (showNameEditRules) {
                        rules(validateRules)
                    } else {
                        rules(null)
                    }
                    onTextChanged { text ->
                        currentArgs.arg.value = text?.trim()?.toString() ?: ""
                        handleOnTextChanges()
                    }
                })
            }
            isFirst = false
        }
    }

    /**
     * Turns on rule display and rebuilds, so failing rules appear on the row even for name edits.
     * It returns true only when every rule in validateRules accepts the current value.
     */
    override suspend fun checkCanSaveOnClickApply(): Boolean {
        showNameEditRules = true
        controller.requestModelBuild()
        return validateRules.all { it.validate(currentArgs.arg.value) }
    }

    override fun requestSave(actor: Extra) {

    }
}
