/*
 * Builds the device-management list for this reader type. It reuses the shared reader controller
 * and adds an "Advanced" section with a status-light toggle and a swipe-sound model. The
 * status-light toggle is checked from the device's "brightness" config and writes that config back
 * through the device callback when switched.
 */
package com.ui.access.ui.device.details.da.reader

import com.airbnb.epoxy.EpoxyModel
import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class RetrofitReaderManagerController(context: Context, uniFiScopesValidator: UniFiScopesValidator) : ReaderManagerController(context, uniFiScopesValidator) {
    /**
     * The shared controller calls this hook for its extra settings, and here it adds only the
     * advanced section.
     */
    override fun showExtraSetting(device: Device) {
        showAdvanceView(device)
    }

    private fun showAdvanceView(device: Device) {
        // The status-light model comes from this class and the swipe-sound model comes from the
        // base controller. Both are added before the section title is created.
        val advancedModels: MutableList<EpoxyModel<*>> = ArrayList()
        advancedModels.add(getStatusLightModel())
        advancedModels.add(getSwipeSoundModel())
        if (advancedModels.isNotEmpty()) {
            TitleDefaultBgModel_()
                .id("Advanced")
                .title(context.getString(R.string.uum_device_advanced))
                .addTo(this)
        }
        addModelsAutoBgDivider(advancedModels)
    }

    /**
     * The toggle shows on only for a missing config or the exact value "20", so "0" or "50" both
     * show off. Switching sends "20" for on and "0" for off under the "device_setting" group.
     */
    fun getStatusLightModel(): CredentialModel_ {
        val config = getDeviceConfig("brightness")
        // Status LED counts as on when no brightness is configured
        val checked = config == null || config.value == "20"

        return CredentialModel_()
            .id_4("status led")
            .typeTextRes(R.string.uum_access_status_led)
            .editable(hasEditPrivilege)
            .checked(checked)
            .checkedChangeListener { newCheckedValue ->
                deviceCallback?.onSingleConfigChanged("device_setting", "brightness", if (newCheckedValue) "20" else "0")
            }
    }
}
