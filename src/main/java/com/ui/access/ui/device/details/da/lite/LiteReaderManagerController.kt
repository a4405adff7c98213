/*
 * Renders the Lite reader's device-detail list on top of the shared reader controller. When the
 * base asks for extra settings, it adds an Advanced header followed by display brightness and
 * swipe sound rows, which are grouped with automatic background dividers.
 */
package com.ui.access.ui.device.details.da.lite

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class LiteReaderManagerController(context: Context, uniFiScopesValidator: UniFiScopesValidator):
    ReaderManagerController(context, uniFiScopesValidator) {
    override fun showExtraSetting(device: Device) {
        showLiteAdvanced(device)
    }


    private fun showLiteAdvanced(device: Device) {
        // The header is added on its own, so only the two rows below are grouped by the divider
        // helper.
        add(TitleDefaultBgModel_().id("lite advanced").title(context.getString(com.ui.access.R.string.uum_device_advanced)))
        val models = arrayListOf<EpoxyModel<*>>()
        models.add(getDisplayBrightnessModel(device, 20))
        models.add(getSwipeSoundModel())
        addModelsAutoBgDivider(models)
    }

}
