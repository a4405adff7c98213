/*
 * Lets the user edit a device's name in a one-field Epoxy list, then checks it and saves it
 * through the view model. Each keystroke stores the trimmed text in the argument object. That
 * stored value feeds the field, the checks, the save request and the result intent. The empty and
 * max-length rules are attached to the field only after the first apply, so no error shows before
 * the user first tries to save.
 */
package com.ui.access.ui.device.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.ui.access.R
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.args.DeviceNameEditArg
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo

class DeviceNameEditActivity : CommonDeviceEditActivity<DeviceNameEditArg>() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().uiToolbarView.updateMode(UiToolbarMode.Normal)
    }

    /**
     * True only during the first model build, so the soft keyboard is requested once; buildModels
     * clears it after that.
     */
    private var isFirst = true
    /**
     * Set by the first apply and never reset; until then the field carries no rules.
     */
    private var showNameEditRules = false
    private lateinit var emptyRule: EmptyRule
    private lateinit var maxLengthRule: MaxLengthRule

    override fun initArgs() {
        super.initArgs()

        emptyRule = EmptyRule()
        // Names longer than 100 characters fail the check.
        maxLengthRule = MaxLengthRule(100)
    }

    override val showTitle get() = getString(R.string.uum_name_v2)

    override fun requestSave(device: AccessDevice) {
        // A Device is saved with its extension extras and floor id, a ProtectDeviceInfo with the
        // name only, and any other AccessDevice triggers no save.
        if (device is Device) {
            viewModel.refreshName(
                device,
                currentArgs.arg.name,
                currentArgs.arg.extensionsExtras,
                currentArgs.arg.floorId
            )
        } else if (device is ProtectDeviceInfo) {
            viewModel.refreshName(device, currentArgs.arg.name)
        }
    }

    override suspend fun checkCanSaveOnClickApply(): Boolean {
        // Turning the rules on and rebuilding lets the field show its error state; both rules must
        // pass on the same stored name for saving to go ahead.
        showNameEditRules = true
        controller.requestModelBuild()
        return emptyRule.validate(currentArgs.arg.name) && maxLengthRule.validate(currentArgs.arg.name)
    }

    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // The caller gets the final trimmed name under "EXTRA_DATA".
        result.putExtra("EXTRA_DATA", currentArgs.arg.name)
    }

    private inner class EditController : CommonEditActivity<AccessDevice, DeviceNameEditArg, CommonDeviceEditViewModel>.CommonEditController() {

        override fun buildModels() {
            addModelsAutoBgDivider {
                add(
                    ItemEditV2Model_()
                        .id("device_name")
                        .key(getString(R.string.uum_name_v2))
                        .value(currentArgs.arg.name)
                        .hint(getString(R.string.uum_edit_enter))
                        .showSoftInput(isFirst)
                        .userErrorV2(true)
                        .rules(if (showNameEditRules) listOf(emptyRule, maxLengthRule) else null)
                        .onTextChanged { s ->
                            currentArgs.arg.name = s?.toString()?.trim()?.toString().orEmpty()
                            // By now the argument holds trimmed text, so "  Lab 1 " becomes "Lab
                            // 1", and input of only spaces becomes empty and fails EmptyRule.
                            handleOnTextChanges()
                        }
                )

            }
            isFirst = false
        }
    }
}
