/*
 * Builds the Pro reader's device-detail list on the shared reader controller, adding Advanced and
 * Device Display sections and replacing the aspect-ratio row. Rows only display config values.
 * Taps on the aspect-ratio and ring-button rows are forwarded through proReaderCallback with the
 * current value, so the host can open a picker. The callback is cleared in onClear, so the host
 * must set it after creating the controller.
 */
package com.ui.access.ui.device.details.da.pro

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

class ProReaderManagerController(context: Context, uniFiScopesValidator: UniFiScopesValidator): ReaderManagerController(context, uniFiScopesValidator) {

    /**
     * The hosting fragment implements this; the controller only reports taps and never changes
     * configs itself.
     */
    interface ProReaderCallback {
        fun onRingButtonClicked(value: String)
        fun onAspectRatioClick(config: DeviceConfig)
    }
    /**
     * Null until the host assigns it; taps are ignored while it is null.
     */
    var proReaderCallback: ProReaderCallback? = null

    override fun showExtraSetting(device: Device) {
        showProSettingsView(device)
    }

    override fun getAspectRatioModel(device: Device): InfoRoundModel_ {
        var aspectRatioValue = getDeviceConfig("video_aspect_ratio")
        // A missing config is treated as the 4:3 code, so the click still hands a non-null config
        // to the callback.
        if (aspectRatioValue == null) {
            aspectRatioValue = DeviceConfig("video_aspect_ratio", "43", "device_setting")
        }
        // Stored codes map to labels, e.g. "169" shows as 16:9; any other code shows an empty
        // label.
        val proAspectRatio = when (aspectRatioValue.value) {
            "43" -> "4:3"
            "169" -> "16:9"
            else -> ""
        }
        return InfoRoundModel_().id("Aspect Ratio for Video Recording").title(context.getString(com.ui.access.R.string.access_aspect_ratio_for_video_recording)).info(proAspectRatio)
            .showArrow(true).canEdit(true).clickListener {
                proReaderCallback?.onAspectRatioClick(aspectRatioValue)
            }
    }


    private fun showProSettingsView(device: Device) {
        // Advanced appears only when the scopes allow Pro settings and the device lists the
        // change_setting capability; a null capability list counts as unsupported.
        val supportProSettings = uniFiScopesValidator.isControllerSupportProSettings()
        val changeSettingEnable = device.capabilities?.contains("change_setting") ?: false
        if(supportProSettings && changeSettingEnable) {
            showAdvanced(device)
        }
    }
    private fun showAdvanced(device: Device) {
        val models = arrayListOf<EpoxyModel<*>>()
        add(TitleDefaultBgModel_().id("Advanced").title(context.getString(com.ui.access.R.string.uum_device_advanced)))
        // The unlock-schedule row is added only when the base returns one.
        getShowUnlockScheduleOnScreenModel()?.let {
            models.add(it)
        }
        models.add(getDisplayBrightnessModel(device))
        models.add(getVolumeModel())
        addModelsAutoBgDivider(models)
    }

    override fun showDisplayView(device: Device) {
        // Device Display is skipped for devices that support interface design, when
        // isConnectUelDevice is true, or when the firmware lacks doorbell-setting support; each
        // case returns before the header is added.
        if (device.supportInterfaceDesign()) {
            return
        }
        if (isConnectUelDevice()) return

        if (!uniFiScopesValidator.isProSupportDoorBellSetting(device.firmware)) return

        add(TitleDefaultBgModel_().id("Device Display").title(context.getString(com.ui.access.R.string.access_device_display)))
        val models = arrayListOf<EpoxyModel<*>>()
        // The trigger row may be absent, but the touch-button row is always appended.
        getDoorbellTriggerModel(device)?.let {
            models.add(it)
        }
        models.add(getDoorbellTouchButtonModel())
        addModelsAutoBgDivider(models)
    }


    fun getDoorbellTouchButtonModel(): InfoRoundModel_ {
        val deviceConfig = getDeviceConfig("door_bell_trigger_type")
        val triggerType: String
        // A missing config or "hold" is shown as hold; unknown values fall back to off.
        if (deviceConfig != null && deviceConfig.value != "hold"){
            if(deviceConfig.value == "tap") {
                triggerType = context.getString(com.ui.access.R.string.access_device_door_bell_trigger_type_tap)
            }else if (deviceConfig.value == "off"){
                triggerType = context.getString(com.ui.access.R.string.access_device_door_bell_trigger_type_off)
            }else {
                triggerType = context.getString(com.ui.access.R.string.access_device_door_bell_trigger_type_off)
            }
        }else{
            triggerType = context.getString(com.ui.access.R.string.access_device_door_bell_trigger_type_hold)
        }
        return InfoRoundModel_()
            .id("Doorbell Trigger Touch Button Setting")
            .title(context.getString(com.ui.access.R.string.access_device_display_ring_button))
            .info(triggerType)
            .showArrow(hasEditPrivilege)
            .clickListener {
                // The raw value, or hold when the config is missing, is passed so the picker can
                // mark the current choice.
                proReaderCallback?.onRingButtonClicked(deviceConfig?.value?:"hold")
            }
            .canEdit(hasEditPrivilege)
            .titleDescRes(com.ui.access.R.drawable.icon_light_blue_warn)
            .titleDescListener {
                // The warning icon beside the title opens an explanatory dialog rather than the
                // editor.
                DialogUtils.showDialogWithTitle(context = it.context, title = context.getString(com.ui.access.R.string.access_device_display_ring_button),
                    tip = context.getString(com.ui.access.R.string.uum_ring_button_tip),
                    bgColor = com.ui.access.R.color.transparent,
                    textColor = com.ui.access.R.color.uum_action_action,
                    confirm = context.getString(com.ui.access.R.string.uum_close),
                    gravity = 3
                )
            }
    }

    override fun onClear() {
        super.onClear()
        // Dropping the callback releases the host fragment reference once the controller is
        // cleared.
        proReaderCallback = null
    }
}
