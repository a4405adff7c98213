/*
 * Lets the user choose how a doorbell device's display starts a call and, for Pro types, whether
 * access methods are shown, then returns the edited configs. onCreateIntent packs a device, two
 * DeviceConfig values and an edit flag, and onCreate reads them, keeps copies as a baseline and
 * picks one of two inner Epoxy controllers by device type. Each click swaps the current config for
 * a copy holding the new value, rebuilds the list and calls updateStatus. updateStatus compares
 * against the baseline to switch the toolbar between Edit and Normal. Save returns the non-null
 * current configs as a list under "EXTRA_DATA".
 */
package com.ui.access.ui.device.details.da.doorbell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.databinding.AccessActivityDoorbellTriggerBinding
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.Utility
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.epoxy.BaseEpoxyController
import com.privovio.library.mvrx.MvRxActivityWithBinding

class DoorbellTriggerActivity : MvRxActivityWithBinding<AccessActivityDoorbellTriggerBinding>() {
    /**
     * Assigned in onCreate before the list is set up; every later use depends on that.
     */
    private lateinit var controller: BaseEpoxyController

    private var device: Device? = null

    //doorbell
    private var currentDoorbellDeviceConfig: DeviceConfig? = null
    /**
     * The baseline is set once in onCreate and never reassigned, so checkHaveDiff always measures
     * against the values the screen opened with.
     */
    private var oldDeviceConfig: DeviceConfig? = null

    //access methods
    private var oldAccessMethodsDeviceConfig: DeviceConfig? = null
    /**
     * Used only by the Pro controller, where its value is "yes" or "no".
     */
    private var currentAccessMethodsDeviceConfig: DeviceConfig? = null

    /**
     * onCreate overwrites this with an extra that defaults to false, so a caller that omits the
     * flag gets a read-only screen.
     */
    private var canEdit: Boolean = true

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun createBinding(inflater: LayoutInflater): AccessActivityDoorbellTriggerBinding {
        return AccessActivityDoorbellTriggerBinding.inflate(inflater)
    }

    override fun initInjector() {
    }

    override fun invalidate(binding: AccessActivityDoorbellTriggerBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getParcelableExtra("EXTRA_DATA_DEVICE")
        currentDoorbellDeviceConfig = intent.getParcelableExtra("EXTRA_DATA_DEVICE_CONFIG")

        currentAccessMethodsDeviceConfig = intent.getParcelableExtra("EXTRA_DATA_DEVICE_ACCESS_METHOD_CONFIG")

        // The snapshots are taken before any click, so later copy(value = ...) replacements of the
        // current configs leave them unchanged.
        oldDeviceConfig = currentDoorbellDeviceConfig?.copy()
        oldAccessMethodsDeviceConfig = currentAccessMethodsDeviceConfig?.copy()
        canEdit = intent.getBooleanExtra("EXTRA_DATA_DEVICE_CAN_EDIT", false)
        if (device == null || currentDoorbellDeviceConfig == null) {
            finish()
        }
        // Pro types get the controller with three trigger options plus the access-methods switch;
        // every other type gets the G2 Pro controller.
        controller = if (DeviceHelper.isProType(device!!.deviceType)) {
            ProDoorbellTriggerController()
        } else {
            G2ProDoorbellTriggerController()
        }

        val activity = this
        requireBinding().rvList.layoutManager = LinearLayoutManager(activity)
        requireBinding().rvList.adapter = controller.adapter
        requireBinding().rvList.setController(controller)
        // This is the first build; later builds come only from the click handlers.
        controller.requestModelBuild()
        // Back and Cancel finish without calling setResult, so the caller gets the default
        // cancelled result and no data.
        requireBinding().uiToolbarView.init(title = getString(R.string.access_device_display_type), onBackClick = {
            finish()
        }, onCancelBtnClick = {
            finish()
        }, onSaveBtnClick = {
            //返回结果
            val intent = Intent()
            val list = arrayListOf<DeviceConfig>()
            currentDoorbellDeviceConfig?.let {
                // The list holds the doorbell config first, then the access-methods config, and
                // skips a null one, so it carries zero to two entries.
                list.add(it)
            }
            currentAccessMethodsDeviceConfig?.let {
                list.add(it)
            }
            intent.putParcelableArrayListExtra("EXTRA_DATA", list)
            setResult(RESULT_OK, intent)
            finish()
        })
    }

    /**
     * Offers "swipe", "tap" and "off", and the preview uses the device's black flag.
     */
    inner class G2ProDoorbellTriggerController : BaseEpoxyController() {
        override fun buildModels() {
            //1、类型
            showDoorbellTriggerTypeView()
            //预览界面
            showPreviewView()
        }

        private fun showPreviewView() {
            device?.let {
                add(
                    TitleDefaultBgModel_()
                        .id("Device Preview Title")
                        .title(getString(R.string.uum_preview))
                )
                // The preview is rebuilt from getDeviceConfigValue on every build, so it shows the
                // unsaved selection rather than the saved one.
                add(
                    DoorbellPreviewModel_()
                        .id_4("Device Preview")
                        .deviceType(it.deviceType)
                        .black(it.isG2G3ProBlack())
                        .doorbellTypeValue(getDeviceConfigValue())
                )
            }
        }

        private fun showDoorbellTriggerTypeView() {
            val models = arrayListOf<EpoxyModel<*>>()
            // The checked state is derived from the current value on each build, so exactly one
            // item is checked when the value is one of the three; otherwise none is.
            models.add(
                ItemCheckModel_()
                    .id("Swipe to Call")
                    .title(getString(R.string.access_device_display_swipe))
                    .editEnable(canEdit)
                    .checked(getDeviceConfigValue() == "swipe")
                    .itemOnClicked {
                        // The safe call means a null config stays null and the click changes
                        // nothing.
                        currentDoorbellDeviceConfig = currentDoorbellDeviceConfig?.copy(value = "swipe")
                        // Rebuilding moves the check mark and refreshes the preview; updateStatus
                        // then recomputes the toolbar mode from the new value.
                        requestModelBuild()
                        updateStatus()
                    }
            )
            models.add(
                ItemCheckModel_()
                    .id("Hold to Call")
                    .title(getString(R.string.access_device_display_hold))
                    .editEnable(canEdit)
                    .checked(getDeviceConfigValue() == "tap")
                    .itemOnClicked {
                        currentDoorbellDeviceConfig = currentDoorbellDeviceConfig?.copy(value = "tap")
                        requestModelBuild()
                        updateStatus()
                    }
            )
            models.add(
                ItemCheckModel_()
                    .id("Disable")
                    .title(getString(R.string.uum_disabled))
                    .editEnable(canEdit)
                    .checked(getDeviceConfigValue() == "off")
                    .itemOnClicked {
                        currentDoorbellDeviceConfig = currentDoorbellDeviceConfig?.copy(value = "off")
                        requestModelBuild()
                        updateStatus()
                    }
            )
            addModelsAutoBgDivider(models)
        }
    }

    /**
     * Offers "swipe", "quick" and "default" (shown as Disable), then the access-methods switch,
     * then a preview that depends on both configs.
     */
    inner class ProDoorbellTriggerController : BaseEpoxyController() {
        override fun buildModels() {
            showDoorbellTriggerTypeViewForUAPro()

            showAccessMethod()

            showPreviewView()
        }

        private fun showPreviewView() {
            device?.let {
                add(
                    TitleDefaultBgModel_()
                        .id("Device Preview Title")
                        .title(getString(R.string.uum_preview))
                )
                // No black attribute is set here, so the model keeps its false default; the Pro
                // branch of bind() ignores it anyway.
                add(
                    DoorbellPreviewModel_()
                        .id_4("Device Preview")
                        .deviceType(it.deviceType)
                        .doorbellTypeValue(getDeviceConfigValue())
                        .openAccessMethod(currentAccessMethodsDeviceConfig?.value == "yes")
                )
            }
        }

        private fun showDoorbellTriggerTypeViewForUAPro() {
            val models = arrayListOf<EpoxyModel<*>>()
            models.add(
                ItemCheckModel_()
                    .id("Swipe to Call")
                    .title(getString(R.string.access_device_door_bell_trigger_interface_swipe))
                    .editEnable(canEdit)
                    .checked(getDeviceConfigValue() == "swipe")
                    .itemOnClicked {
                        currentDoorbellDeviceConfig = currentDoorbellDeviceConfig?.copy(value = "swipe")
                        requestModelBuild()
                        updateStatus()
                    }
            )
            models.add(
                ItemCheckModel_()
                    .id("Press to Call")
                    .title(getString(R.string.access_device_display_quick))
                    .editEnable(canEdit)
                    .checked(getDeviceConfigValue() == "quick")
                    .itemOnClicked {
                        currentDoorbellDeviceConfig = currentDoorbellDeviceConfig?.copy(value = "quick")
                        requestModelBuild()
                        updateStatus()
                    }
            )
            models.add(
                ItemCheckModel_()
                    .id("Disable")
                    .title(getString(R.string.uum_disabled))
                    .editEnable(canEdit)
                    .checked(getDeviceConfigValue() == "default")
                    .itemOnClicked {
                        currentDoorbellDeviceConfig = currentDoorbellDeviceConfig?.copy(value = "default")
                        requestModelBuild()
                        updateStatus()
                    }
            )
            addModelsAutoBgDivider(models)
        }

        /**
         * Adds a 16dp gap before the switch, separating it from the trigger options.
         */
        private fun showAccessMethod() {
            add(
                SpaceModel_()
                    .id_4("display access methods space")
                    .height(16.getDp())
            )
            val models = arrayListOf<EpoxyModel<*>>()
            models.add(
                CredentialModel_()
                    .id_4("display access methods")
                    .typeTextRes(R.string.access_device_display_methods)
                    .editable(canEdit)
                    .checked(currentAccessMethodsDeviceConfig?.value == "yes")
                    .checkedChangeListener {
                        // The Boolean is stored as "yes"/"no", matching the == "yes" checks used
                        // for the switch and the preview.
                        val value = if (it) "yes" else "no"
                        currentAccessMethodsDeviceConfig = currentAccessMethodsDeviceConfig?.copy(value = value)
                        updateStatus()
                        requestModelBuild()
                    }
            )
            addModelsAutoBgDivider(models)
        }
    }

    /**
     * Each pair is compared only when both sides are non-null, and only the value field is
     * compared. For example, old "swipe" and current "tap" gives true, and selecting "swipe" again
     * gives false.
     */
    private fun checkHaveDiff(): Boolean {
        var isDiff = false
        if (oldDeviceConfig != null && currentDoorbellDeviceConfig != null) {
            if (oldDeviceConfig!!.value != currentDoorbellDeviceConfig!!.value) {
                isDiff = true
            }
        }
        if (oldAccessMethodsDeviceConfig != null &&
            currentAccessMethodsDeviceConfig != null
        ) {
            if (oldAccessMethodsDeviceConfig!!.value != currentAccessMethodsDeviceConfig!!.value) {
                isDiff = true
            }
        }
        return isDiff
    }

    /**
     * The toolbar shows Edit while any value differs from the baseline, and returns to Normal once
     * the user restores the original values.
     */
    private fun updateStatus() {
        val needUpdate = checkHaveDiff()
        requireBinding().uiToolbarView.updateMode(if (needUpdate) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    /**
     * A null config yields an empty string, which matches no option, so no item is checked and the
     * preview sets no image.
     */
    private fun getDeviceConfigValue(): String {
        return currentDoorbellDeviceConfig?.value ?: ""
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate; both configs may be null, but a null
         * doorbell config takes the finish() path in onCreate.
         */
        fun onCreateIntent(
            context: Context,
            device: Device,
            deviceConfig: DeviceConfig?,
            accessMethodDeviceConfig: DeviceConfig?,
            canEdit: Boolean,
        ): Intent {
            val intent = Intent(context, DoorbellTriggerActivity::class.java)
            intent.putExtra("EXTRA_DATA_DEVICE", device)
            intent.putExtra("EXTRA_DATA_DEVICE_CONFIG", deviceConfig)
            intent.putExtra("EXTRA_DATA_DEVICE_ACCESS_METHOD_CONFIG", accessMethodDeviceConfig)
            intent.putExtra("EXTRA_DATA_DEVICE_CAN_EDIT", canEdit)
            return intent
        }
    }
}
