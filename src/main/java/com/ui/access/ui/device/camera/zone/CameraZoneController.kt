/*
 * Builds the camera zone settings list with Epoxy from the state field, which must be set before a
 * build because buildModels adds nothing while it is null. In the new-zone mode it shows either a
 * tip or two license-plate unlock choices. Otherwise it shows the camera snapshot, the device's
 * smart detect zones and an edit-in-protect link. User actions leave through Callback. A signature
 * key per device is kept in AppPreference under the device uniqueId, and after the first
 * successful image load the stored key is no longer preferred.
 */
package com.ui.access.ui.device.camera.zone

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.ui.access.R
import com.ui.access.ui.device.camera.CameraDetailsViewState
import com.ui.access.ui.device.details.model.CameraZoneModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.data.models.device.SmartDetectZone

class CameraZoneController(
    val context: Context,
    val appPreference: AppPreference
) : EpoxyController() {

    /**
     * Starts false, so early builds use the stored signature key. The first successful image load
     * sets it to true, after which getUrlSignatureKey returns the key from state.
     */
    private var camUrlSignatureIgnoreCache = false

    var state: CameraDetailsViewState? = null

    var callback: Callback? = null

    override fun buildModels() {
        state?.let {
            if (it.showNewZoneView) {
                showNewZoneView(it)
            } else {
                showZoneView()
                showSmartDetectZones()
                showEditView()
            }
        }
    }

    private fun showZoneView() {
        val deviceId = state?.protectDevice?.uniqueId ?: ""
        val camUrlSignatureKeyFormStore = appPreference.decodeStr(deviceId, null)
        val camUrlSignatureKey = state?.camUrlSignatureKey ?: ""
        // Loading shows while the state key differs from the stored one. Example: stored k1 and
        // state k2; the first build loads with k1 and shows loading. On success k2 is saved, and
        // because k1 differs from k2 a rebuild follows that loads k2 with loading off.
        val b = camUrlSignatureKey != camUrlSignatureKeyFormStore
        CameraZoneModel_()
            .id_4("zone")
            .device(state?.protectDevice)
            .smartDetectZone(state?.curSmartDetectZone)
            .signatureKey(
                getUrlSignatureKey(camUrlSignatureKeyFormStore, camUrlSignatureKey)
            )
            .showLoading(b)
            .urlLoadSuccess {
                camUrlSignatureIgnoreCache = true
                if (it != camUrlSignatureKeyFormStore) {
                    // Saves the key from state, not the loaded one, so the next build compares
                    // equal and hides the loading.
                    appPreference.encodeStr(deviceId, camUrlSignatureKey)
                }
                if (it != camUrlSignatureKey) {
                    // A rebuild is needed only if the loaded image used a different key from the
                    // one in state.
                    requestModelBuild()
                }
            }
            .addTo(this)
    }

    private fun showNewZoneView(state: CameraDetailsViewState) {
        // Only an explicit false shows the tip; a null device or null flag falls through to the
        // two options.
        if (state.protectDevice?.supportDetectLPOnly == false) {
            showSpace("tip apace")
            UumTipModel_()
                .id_4("lp tip")
                .shouldMargin(true)
                .tip(context.getString(R.string.uum_license_plate_zone_detect_lp_only))
                .addTo(this)
            return
        }
        TitleDefaultBgModel_()
            .id("new zone")
            .title(context.getString(R.string.uum_license_plate_zone_editor_unlock_title))
            .addTo(this)
        addModelsAutoBgDivider {
            // A missing zone or flag counts as off, which checks the vehicle-and-number option.
            val booleanOnlyNumber = state.curSmartDetectZone?.enableAccessLPOnlyMode ?: false
            add(
                ItemCheckModel_()
                    .id("detecting vehicle and number")
                    .title(context.getString(R.string.uum_license_plate_zone_unlock_with_vehicle_and_number))
                    .checked(!booleanOnlyNumber)
                    .shouldRootMargin(true)
                    .editEnable(hasEditPrivilege())
                    .itemOnClicked {
                        callback?.onOnlyDetectNumber(false)
                    }
            )

            add(
                ItemCheckModel_()
                    .id("detecting only number")
                    .title(context.getString(R.string.uum_license_plate_zone_unlock_with_number))
                    .checked(booleanOnlyNumber)
                    .shouldRootMargin(true)
                    .editEnable(hasEditPrivilege())
                    .itemOnClicked {
                        callback?.onOnlyDetectNumber(true)
                    }
            )
        }
    }

    /**
     * Once the ignore flag is set, returns the state key. Otherwise it prefers the stored key and
     * falls back to the state key when nothing is stored.
     */
    private fun getUrlSignatureKey(
        camUrlSignatureKeyFormCache: String? = null,
        camUrlSignatureKey: String?
    ): String? {
        if (camUrlSignatureIgnoreCache) {
            return camUrlSignatureKey
        }
        return camUrlSignatureKeyFormCache ?: camUrlSignatureKey
    }

    private fun showSmartDetectZones() {
        showSpace("zone apace")
        val id = state?.curSmartDetectZone?.id
        addModelsAutoBgDivider(
            state?.protectDevice?.smartDetectZones?.map {
                val b = it.id == id
                ItemCheckModel_()
                    .id(it.id.toString())
                    .title(it.name)
                    .checked(b)
                    .shouldRootMargin(true)
                    .editEnable(hasEditPrivilege())
                    .itemOnClicked {
                        // Tapping the zone that is already selected does nothing, so the callback
                        // fires only when the selection changes.
                        if (!b) {
                            callback?.onSmartZoneChecked(it)
                        }
                    }
            } ?: emptyList()
        )
    }

    private fun showEditView() {
        showSpace("edit in protect apace")
        addModelsAutoBgDivider(
            listOf(
                InfoRoundModel_()
                    .id("edit in protect")
                    .title(context.getString(R.string.uum_edit_in_protect))
                    .showArrow(false)
                    .canEdit(hasEditPrivilege())
                    .titleAlphaEnable(true)
                    .deviceRes(R.drawable.icon_camera_view_protect)
                    .titleColor(R.color.uiBlue6)
                    .height(24f)
                    .shouldRootMargin(true)
                    .titleMarginStartIvType(4f)
                    .clickListener { v ->
                        callback?.onGotoProtect()
                    }
            )
        )
    }

    /**
     * A null state or a null flag denies editing, which disables every check item and the edit
     * link.
     */
    fun hasEditPrivilege() = state?.hasEditPrivilege ?: false

    private fun showSpace(id: String) {
        SpaceModel_()
            .id_4(id)
            .height(16.dp)
            .addTo(this)
    }

    /**
     * Implemented by the host to act on user choices; the controller only reports them and does
     * not change its state itself.
     */
    interface Callback {
        fun onOnlyDetectNumber(checked: Boolean)

        fun onSmartZoneChecked(smartDetectZone: SmartDetectZone)

        fun onGotoProtect()
    }
}
