/*
 * Builds the Advanced section of a reader's manage screen from the device's capability list: a
 * brightness row when it lists brightness control and a volume row when it lists volume control.
 * The base reader controller reaches this through the showExtraSetting override. Rows are gathered
 * first, so the title can be added before them, and addModelsAutoBgDivider then places the rows
 * after it.
 */
package com.ui.access.ui.device.details.da.g2flex

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class G2FlexReaderManagerController(
    context: Context, uniFiScopesValidator: UniFiScopesValidator
) : ReaderManagerController(context, uniFiScopesValidator) {

    /**
     * Capability strings matched against device.capabilities. A null capability list matches
     * neither, so no row and no title are added.
     */
    companion object {
        const val VOLUME_CONTROL = "volume_control"
        const val BRIGHTNESS_CONTROL = "brightness_control"
    }

    override fun showExtraSetting(device: Device) {
        showAdvanceView(device)
    }

    private fun showAdvanceView(device: Device) {
        val advancedModels = mutableListOf<EpoxyModel<*>>()
        if (device.capabilities?.contains(BRIGHTNESS_CONTROL) == true) {
            advancedModels.add(getDisplayBrightnessModel(device, 35))
        }

        if (device.capabilities?.contains(VOLUME_CONTROL) == true) {
            advancedModels.add(getVolumeModel(R.string.uum_access_status_sound, 100))
        }
        // The section title is only shown when at least one advanced setting is supported
        if (advancedModels.isNotEmpty()) {
            val titleModel = TitleDefaultBgModel_()
            titleModel.id("Advanced")
            titleModel.title(context.getString(R.string.uum_device_advanced))
            add(titleModel)
        }
        addModelsAutoBgDivider(advancedModels)
    }
}
