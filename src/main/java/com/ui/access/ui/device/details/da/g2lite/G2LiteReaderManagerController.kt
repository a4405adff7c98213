/*
 * Builds the Advanced section of a reader's manage screen. Here the title is always added, and
 * then the rows are chosen by device type: devices that DeviceHelper reports as G3 fingerprint get
 * brightness and volume rows, and all others get a status-light toggle and a swipe-sound row. The
 * status-light toggle reads and writes the "brightness" config, mapping on to "20" and off to "0".
 */
package com.ui.access.ui.device.details.da.g2lite

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class G2LiteReaderManagerController(context: Context, uniFiScopesValidator: UniFiScopesValidator) :
    ReaderManagerController(context, uniFiScopesValidator) {
    override fun showExtraSetting(device: Device) {
        showLiteG2Advanced(device)
    }

    private fun showLiteG2Advanced(device: Device) {
        val titleModel = TitleDefaultBgModel_()
        titleModel.id("g2 lite advanced")
        titleModel.title(context.getString(R.string.uum_device_advanced))
        add(titleModel)

        val models = mutableListOf<EpoxyModel<*>>()
        if (DeviceHelper.isG3Fingerprint(device.deviceType)) {
            models.add(getDisplayBrightnessModel(device, 35))
            models.add(getVolumeModel(R.string.uum_access_status_sound, 100))
        } else {
            models.add(getStatusLightModel())
            models.add(getSwipeSoundModel())
        }
        addModelsAutoBgDivider(models)
    }

    fun getStatusLightModel(): CredentialModel_ {
        val setting = getDeviceConfig("brightness")
        // A missing config counts as on. Any stored value other than "20", including "0", shows
        // the toggle off.
        val isOn = setting == null || setting.value == "20"

        return CredentialModel_().apply {
            id("status led")
            typeTextRes(R.string.uum_access_status_led)
            editable(hasEditPrivilege)
            checked(isOn)
            // The new value is only reported through deviceCallback, so a toggle does nothing when
            // no callback is set.
            checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "device_setting",
                    "brightness",
                    if (checked) "20" else "0"
                )
            }
        }
    }
}
