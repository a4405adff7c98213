/*
 * Shows an editable list with one name field seeded from the launch arguments, and returns the
 * edited name when the user saves. onCreate must run initArgs before the controller builds,
 * because buildModels reads currentArgs and the lateinit rules. Each keystroke writes the trimmed
 * text into currentArgs. Save first turns on rule display, then saves only if both rules pass.
 * Back and cancel finish without setting a result, so the caller gets the platform's default
 * cancelled result.
 */
package com.privovio.basebusiness.ui.name

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.utils.ParcelUtils
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.args.CommonNameEditArg
import com.privovio.library.BaseActivityWithBinding
import com.privovio.library.mvrx.args

class CommonNameEditActivity : BaseActivityWithBinding<UlpActivityListWithEditLayoutBinding>() {

    companion object

    protected lateinit var controller: EpoxyController

    /**
     * Edits go into this working copy, while originArgs keeps supplying the toolbar title and
     * stays as first passed.
     */
    lateinit var currentArgs: CommonNameEditArg
    val originArgs: CommonNameEditArg by args()

    private lateinit var emptyRule: EmptyRule
    private lateinit var maxLengthRule: MaxLengthRule
    /**
     * Lets the field request the soft keyboard on the first model build only; buildModels clears
     * it afterwards.
     */
    private var isFirst = true
    /**
     * Stays false until the first save attempt, so errors are not shown while the user is still
     * typing the first time.
     */
    private var showNameEditRules: Boolean = false

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before the normal dispatch so a touch outside the field can drop its focus before
        // any view handles the event.
        ViewUtilsK.clearEditFocusOnDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun createBinding(inflater: LayoutInflater): UlpActivityListWithEditLayoutBinding {
        return UlpActivityListWithEditLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initController and requestModelBuild, since buildModels and the save check
        // read the lateinit fields set here.
        initArgs()
        controller = initController()
        requireBinding().uiToolbarView.init(
            title = originArgs.title,
            mode = UiToolbarMode.Edit,
            onBackClick = {
                finish()
            },
            onCancelBtnClick = {
                finish()
            },
            onSaveBtnClick = {
                if (checkCanSaveOnClickApply()) {
                    // Runs only after both validations pass; a failed check leaves the page open
                    // with the rule errors now shown.
                    setSaveResult()
                }
            }
        )
        requireBinding().rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            animation = null
            withOuterPadding(top = R.dimen.page_top_space)
        }
        controller.requestModelBuild()
    }

    private fun setSaveResult() {
        val intent = Intent()
        // The result carries only name and uniqueId under "EXTRA_DATA", so other fields of the
        // launch argument are not returned.
        intent.putExtra(
            "EXTRA_DATA",
            CommonNameEditArg(name = currentArgs.name, uniqueId = currentArgs.uniqueId)
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun initArgs() {
        currentArgs = ParcelUtils.deepClone(originArgs)
        emptyRule = EmptyRule()
        // A name up to 30 characters passes this rule; the limit applies to the trimmed text that
        // onTextChanged stores.
        maxLengthRule = MaxLengthRule(30)
    }

    fun initController(): EpoxyController {
        return EditController()
    }

    private inner class EditController : EpoxyController() {

        override fun buildModels() {
            addModelsAutoBgDivider {
                ItemEditV2Model_()
                    .id("edit_name")
                    .key(getString(R.string.uum_name_v2))
                    .value(currentArgs.name)
                    .hint(getString(R.string.uum_edit_enter))
                    .showSoftInput(isFirst)
                    .userErrorV2(true)
                    .rules(if (showNameEditRules){ listOf(emptyRule,maxLengthRule)}else{ null})
                    .onTextChanged {
                        // Trims before storing, so "  Ann " is saved as "Ann", and a null text
                        // becomes "".
                        currentArgs.name = it?.trim()?.toString() ?: ""
                    }
                    .also { add(it) }
            }
            isFirst = false
        }
    }

    private fun checkCanSaveOnClickApply(): Boolean {
        showNameEditRules = true
        // The rebuild attaches both rules to the field so their errors appear; the return value
        // comes from validating the stored name directly.
        controller.requestModelBuild()
        return emptyRule.validate(currentArgs.name) && maxLengthRule.validate(currentArgs.name)
    }
}
