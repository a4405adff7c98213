/*
 * Builds the display and advanced sections of a pro reader's manage screen. showDisplayView adds a
 * display section holding the doorbell trigger row, unless the device supports interface design, a
 * UEL device is connected or the device has a template. showExtraSetting adds the Advanced section
 * only when the controller supports pro settings and the device lists "change_setting". Each
 * toggle reads its current value with getDeviceConfig and reports changes through deviceCallback,
 * which does nothing when no callback is set.
 */
package com.ui.access.ui.device.details.da.g2pro

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

class G2ProReaderManagerController(
    context: Context, uniFiScopesValidator: UniFiScopesValidator
) : ReaderManagerController(context, uniFiScopesValidator) {
    override fun showExtraSetting(device: Device) {
        showProG2SettingsView(device)
    }

    override fun showDisplayView(device: Device) {
        // All checks run before anything is added, so an early return leaves no empty title
        // behind.
        if (device.supportInterfaceDesign())  return
        if (isConnectUelDevice() || device.hasTemplate()) return
        val titleModel = TitleDefaultBgModel_()
        titleModel.id("Device Display")
        titleModel.title(context.getString(R.string.access_device_display))
        add(titleModel)
        val displayModels = mutableListOf<EpoxyModel<*>>()
        // The override below always returns a model, so this section gets exactly one row.
        getDoorbellTriggerModel(device)?.apply { displayModels.add(this) }
        addModelsAutoBgDivider(displayModels)
    }

    private fun showProG2SettingsView(device: Device) {
        // Both conditions are needed. A null capability list counts as not supporting
        // change_setting, and then neither a title nor any rows are added.
        val changeNewSettings = uniFiScopesValidator.isControllerSupportProSettings() && device.capabilities?.contains("change_setting") == true
        if (changeNewSettings) {
            val titleModel = TitleDefaultBgModel_()
            titleModel.id("Advanced")
            titleModel.title(context.getString(R.string.uum_device_advanced))
            add(titleModel)

            val advancedModels = mutableListOf<EpoxyModel<*>>()
            // Rows keep this order. The unlock-schedule and display-off rows are skipped when
            // their helpers return null.
            getShowUnlockScheduleOnScreenModel()?.apply { advancedModels.add(this) }
            advancedModels.add(getStatusLightModel())
            advancedModels.add(getWelcomeLedModel())
            getDisplayOffModel(device)?.apply { advancedModels.add(this) }
            advancedModels.add(getDisplayBrightnessModel(device))
            advancedModels.add(getVolumeModel())
            addModelsAutoBgDivider(advancedModels)
        }
    }

    //region Display Setting
    override fun getDoorbellTriggerModel(device: Device): InfoRoundModel_? {
        val doorbell = getDeviceConfig("door_bell_trigger_type")
        // Maps the stored trigger type to a label: a missing config or "swipe" shows the swipe
        // label, "tap" shows the hold label and "off" shows disabled. Any other value, such as
        // "on", shows an empty label.
        val doorbellStr = when {
            doorbell == null || doorbell.value == "swipe" -> context.getString(R.string.access_device_display_swipe)
            doorbell.value == "tap" -> context.getString(R.string.access_device_display_hold)
            doorbell.value == "off" -> context.getString(R.string.uum_disabled)
            else -> ""
        }

        // When no config is stored, a swipe default is handed to the click handler, so the
        // callback always receives a config. It is built without the device's uniqueId argument.
        val finalDoorbell = doorbell ?: DeviceConfig(
            "door_bell_trigger_type", "swipe", "device_setting"
        )
        return InfoRoundModel_().apply {
            id("Doorbell Trigger Setting")
            title(context.getString(R.string.access_device_display_type))
            info(doorbellStr)
            showArrow(hasEditPrivilege)
            canEdit(hasEditPrivilege)
            // The listener is set regardless of privilege and forwards hasEditPrivilege along with
            // the device and the config.
            clickListener { _: View ->
                deviceCallback?.onDoorBellTriggerClicked(device, finalDoorbell, null, hasEditPrivilege)
            }
        }
    }

    fun getDoorbellTriggerTypeModel(device: Device): CredentialModel_ {
        val doorbellType = getDeviceConfig("door_bell_trigger_type")
        // A missing config, "on", "swipe" or "tap" all count as shown. Only "off" or an unknown
        // value leaves it unchecked.
        val isShowDoorbell =
            doorbellType == null || (doorbellType.value == "on" || doorbellType.value == "swipe" || doorbellType.value == "tap")
        return CredentialModel_().apply {
            id("show doorbell on screen")
            typeTextRes(R.string.uum_show_doorbell_on_screen)
            editable(hasEditPrivilege)
            checked(isShowDoorbell)
            checkedChangeListener { checked ->
                val configs = arrayListOf<DeviceConfig>()
                val triggerTypeConfig = DeviceConfig(
                    "door_bell_trigger_type",
                    if (checked) "on" else "off",
                    "device_setting",
                    device.uniqueId
                )
                configs.add(triggerTypeConfig)
                if (checked.not()) {
                    // Turning the doorbell off also resets the trigger interface to its default
                    val lockId = "default"
                    val interfaceConfig = DeviceConfig(
                        "door_bell_trigger_interface",
                        lockId,
                        "device_setting",
                        device.uniqueId
                    )
                    configs.add(interfaceConfig)
                }
                // A single callback carries one config when checked and two when unchecked.
                deviceCallback?.onMultiConfigChanged(configs)
            }
        }
    }

    fun getStatusLightModel(): CredentialModel_ {
        val setting = getDeviceConfig("status_led")
        // The null check covers both a missing config and a null value, and either one shows on.
        // Otherwise only "yes" shows on.
        val isOn = setting?.value == null || setting.value == "yes"

        return CredentialModel_().apply {
            id("status led")
            typeTextRes(R.string.uum_access_status_led)
            editable(hasEditPrivilege)
            checked(isOn)
            checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "device_setting",
                    "status_led",
                    if (checked) "yes" else "no"
                )
            }
        }
    }

    fun getWelcomeLedModel(): CredentialModel_ {
        val setting = getDeviceConfig("welcome_led")
        // Same rule as the status light: a missing or null value means on, and toggling writes
        // "yes" or "no" to welcome_led.
        val isOn = setting?.value == null || setting.value == "yes"

        return CredentialModel_().apply {
            id("welcome led")
            typeTextRes(R.string.uum_access_welcome_led)
            editable(hasEditPrivilege)
            checked(isOn)
            checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "device_setting",
                    "welcome_led",
                    if (checked) "yes" else "no"
                )
            }
        }
    }
    //endregion
}
