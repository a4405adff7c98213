/*
 * Builds the Epoxy models for the intercom device management screen on top of
 * ReaderManagerController. When daState asks for it, a display customization card is added after
 * the video recording section. The advanced section is rebuilt as a set of toggles and settings.
 * Config values are read as "yes"/"no" strings through getDeviceConfig. Toggle changes are
 * reported through deviceCallback, and the display card's click goes through
 * intercomManageCallback, which the hosting fragment sets and onClear drops.
 */
package com.ui.access.ui.device.details.intercom.manager

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.ui.access.ui.device.details.model.IntercomDisplayModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

class IntercomManageController(context: Context, uniFiScopesValidator: UniFiScopesValidator) : ReaderManagerController(context, uniFiScopesValidator) {

    var intercomManageCallback: IntercomManageCallback? = null

    override fun showVideoRecording(device: Device, isConnectNotHub: Boolean) {
        super.showVideoRecording(device, isConnectNotHub)
        // daState is nullable, so a null state or flag leaves the display card out.
        if (daState?.showIntercomDisplayInfo == true) {
            showIntercomDisplayView(device)
        }
    }

    /**
     * Replaces the inherited advanced section, and the order in which models go into modelList is
     * the order they are shown.
     */
    override fun showExtraSetting(device: Device) {
        TitleDefaultBgModel_().id("Advanced")
            .title(context.getString(R.string.uum_device_advanced))
            .addTo(this)
        val modelList = mutableListOf<EpoxyModel<*>>()
        // show_hide_schedule_on_screen
        getShowUnlockScheduleOnScreenModel()?.let { model ->
            modelList.add(model)
        }
        // auto_flood_light
        modelList.add(getAutoFloodLightModel())
        // auto_display_brightness
        val isAutoDisplayBrightness = getDeviceConfig("adaptive_brightness")?.value == "yes"
        modelList.add(getAutoDisplayBrightnessModel(device, isAutoDisplayBrightness))
        // display_brightness
        if (!isAutoDisplayBrightness) {
            modelList.add(getDisplayBrightnessModel(device))
        }
        // display_close_time
        getDisplayOffModel(device)?.let { model ->
            modelList.add(model)
        }
        // volume
        modelList.add(getVolumeModel())
        // All collected models are added in one call, after the section title.
        addModelsAutoBgDivider(modelList)
    }

    private fun showIntercomDisplayView(device: Device) {
        //custom display
        TitleDefaultBgModel_().id("display")
            .title(context.getString(R.string.access_device_display))
            .addTo(this)
        // Falls back to an empty alias when there is no state, and that same value is handed to
        // the click callback.
        val aliasName = state?.aliasName ?: ""
        IntercomDisplayModel_()
            .id("intercom display")
            .heading(getDeviceConfig("intercom_heading")?.value)
            .logoUrl(getDeviceConfig("intercom_logo")?.value)
            .bgUrl(getDeviceConfig("intercom_bg")?.value)
            .hasQRCodeAccess(getDeviceConfig("qr_code")?.value == "yes")
            .aliasName(aliasName)
            .canCustom(hasEditPrivilege)
            .customClickListener { _ ->
                intercomManageCallback?.onDisplayCustomClicked(aliasName, device)
            }.addTo(this)
    }

    private fun getAutoFloodLightModel() : CredentialModel_ {
        val value = getDeviceConfig("flood_led")?.value == "yes"
        // when face unlock is enabled, the flood light is locked on
        val lockFloodLight = getDeviceConfig("face")?.value == "yes"
        return CredentialModel_().id_4("auto flood light")
            .typeTextRes(R.string.access_device_settings_auto_flood_light)
            .withNotAlpha(!lockFloodLight)
            .editable(!lockFloodLight && hasEditPrivilege)
            .checked(lockFloodLight || value)
            .tipRes(R.drawable.icon_light_blue_warn)
            .tipListener {
                DialogUtils.showDialogWithTitle(
                    it.context,
                    context.getString(R.string.access_device_settings_auto_flood_light),
                    context.getString(
                        if (lockFloodLight) R.string.access_device_settings_auto_flood_light_face_enable_tip
                        else R.string.access_device_settings_auto_flood_light_tip
                    ),
                    R.color.transparent,
                    R.color.uum_action_action,
                    context.getString(R.string.uum_close), null, 3
                )
            }
            .checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "device_setting",
                    "flood_led",
                    if (checked) "yes" else "no"
                )
            }
    }

    private fun getAutoDisplayBrightnessModel(device: Device, isAutoDisplayBrightness: Boolean): CredentialModel_ {
        // True only when the device template defines adaptive_brightness; a null template or
        // config list gives false, leaving the toggle editable.
        val brightnessTemplate = device.template?.configs?.any {
            it.key == "adaptive_brightness"
        } ?: false
        return CredentialModel_().id_4("auto display brightness")
            .typeTextRes(R.string.access_device_settings_auto_display_brightness)
            .editable(hasEditPrivilege && !brightnessTemplate)
            .withNotAlpha(hasEditPrivilege && !brightnessTemplate)
            .checked(isAutoDisplayBrightness)
            .hideDivider(brightnessTemplate)
            .lockHideDivider(brightnessTemplate)
            .apply {
                // The tip icon and dialog are attached only when the template locks the setting.
                if (brightnessTemplate) {
                    tipRes(R.drawable.icon_light_blue_warn)
                        .tipListener {
                            DialogUtils.showDialogWithTitle(
                                it.context,
                                context.getString(R.string.access_device_settings_auto_display_brightness),
                                context.getString(R.string.access_device_settings_auto_display_brightness_template_tip),
                                R.color.transparent,
                                R.color.uum_action_action,
                                context.getString(R.string.uum_close), null, 3
                            )
                        }
                }
            }
            .checkedChangeListener { checked ->
                val configs = ArrayList<DeviceConfig>()
                val config = DeviceConfig("adaptive_brightness", if (checked) "yes" else "no", "device_setting", device.uniqueId)
                configs.add(config)
                // Enabling auto brightness also resends the current brightness, or "0" when it is
                // missing. For example, checked with brightness 70 sends [adaptive_brightness=yes,
                // brightness=70], while unchecked sends only adaptive_brightness=no.
                if (checked) {
                    val brightnessValue = device.configs?.firstOrNull { config ->
                        config.key == "brightness"
                    }?.value ?: "0"
                    configs.add(DeviceConfig("brightness", brightnessValue, "device_setting", device.uniqueId))
                }
                deviceCallback?.onMultiConfigChanged(configs)
            }
    }

    override fun onClear() {
        super.onClear()
        // Stops the controller from holding the fragment's listener after it is cleared.
        intercomManageCallback = null
    }

    interface IntercomManageCallback {
        fun onDisplayCustomClicked(aliasName : String, device: Device)
    }
}
