/*
 * Holds a site's access settings, parsed by Gson from snake_case JSON keys into nullable
 * properties, and answers feature questions from them through small helper methods. Each helper
 * returns a plain Boolean or Set, so callers never handle the nulls themselves. Most checks read a
 * single field, but getVisibleAccessMethods merges the three door-method lists from
 * doorMethodConfig, and does so only when the caller flags the controller as UCS-adopted or KUA.
 */
package com.privovio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessSettingModel(
    @SerializedName("allow_third_party_nfc_cards")
    val allowThirdPartyNfcCards: Boolean? = null,
    @SerializedName("capture_enable")
    val captureEnable: Boolean? = null,
    @SerializedName("capture_record_seconds")
    val captureRecordSeconds: Int? = null,
    @SerializedName("pin_code_length")
    val pinCodeLength: Int? = null,
    @SerializedName("pin_code_length_type")
    val pinCodeLengthType: String? = null,
    @SerializedName("support_wallet_nfc_devices")
    val supportWalletNfcDevices: Int? = null,
    @SerializedName("support_change_pin_length")
    val supportChangePinLength: Boolean? = null,
    @SerializedName("evacuation")
    val evacuation: Boolean? = null,
    @SerializedName("lockdown")
    val lockdown: Boolean? = null,
    @SerializedName("has_ea_device")
    val hasEaDevice: Boolean? = null,
    @SerializedName("has_capture_resource")
    val hasCaptureResource: Boolean? = null,
    @SerializedName("has_hdd_exist")
    val hasHddExist: Boolean? = null,
    @SerializedName("has_low_device_version")
    val hasLowDeviceVersion: Boolean? = null,
    @SerializedName("mgnt_network")
    val mgntNetwork: UlpAccessMgntNetwork? = null,
    @SerializedName("mngt_network_id")
    val mngtNetworkId: String? = null,
    @SerializedName("record_audio")
    val recordAudio: Boolean? = null,
    @SerializedName("pin_code_shuffle")
    val pinCodeShuffle: Boolean? = null,
    @SerializedName("pin_code_strong")
    val pinCodeStrong: Boolean? = null,
    @SerializedName("face_enable")
    val faceEnable: Boolean? = null,
    @SerializedName("face_anti_spoofing_enable_v2")
    val faceAntiSpoofingEnableV2: String? = null,
    @SerializedName("face_anti_spoofing_level")
    val faceAntiSpoofingLevel: String? = null,
    @SerializedName("show_entry_greet")
    val showEntryGreet: Boolean? = null,
    @SerializedName("entry_greet")
    val entryGreet: String? = null,
    @SerializedName("entry_salutation")
    val entrySalutation: String? = null,
    @SerializedName("show_exit_greet")
    val showExitGreet: Boolean? = null,
    @SerializedName("exit_greet")
    val exitGreet: String? = null,
    @SerializedName("exit_salutation")
    val exitSalutation: String? = null,
    @SerializedName("capture_time_purge")
    val captureTimePurge: Boolean? = null,
    @SerializedName("capture_save_minute")
    val captureSaveMinute: Int? = null,
    @SerializedName("door_method_config")
    val doorMethodConfig: DoorMethodConfig? = null,
    @SerializedName("uda_pro_live_view_timeout")
    val udaProLiveViewTimeout: Int? = null,
    @SerializedName("live_view_timeout_for_doorbell")
    val liveViewTimeoutForDoorbell: Int? = null,
    @SerializedName("support_face_device_ids")
    val supportFaceDeviceIds: List<String>? = null,
    @SerializedName("face_error_code")
    val faceErrorCode: FaceErrorCode? = null,
    @SerializedName("support_face_feature")
    val supportFaceFeature: Boolean? = null,
    @SerializedName("show_face_early_access_label")
    val showFaceEarlyAccessLabel: Boolean? = null,
    @SerializedName("enable_express_mode")
    val enableExpressMode: Boolean? = null,
    @SerializedName("show_free_card_tips")
    val showFreeCardTips: Boolean? = null,
    @SerializedName("touch_pass_count")
    val touchPassCount: Int? = null,
    @SerializedName("show_recording_in_protect")
    val showRecordingInProtect: Boolean? = null,
    @SerializedName("enable_recording_in_protect")
    val enableRecordingInProtect: Boolean? = null,
    @SerializedName("notify_to_admin")
    val notifyToAdmin: Boolean? = null,
    @SerializedName("disabled_live_view_for_clients")
    val disabledLiveViewForClients: List<String>? = null,
    @SerializedName("enable_kiosk_mode_count")
    val enableKioskModeCount: Int? = null,
    @SerializedName("all_kiosk_mode_count")
    val allKioskModeCount: Int? = null,
    @SerializedName("enable_local_user_credential_manage")
    val enableLocalUserCredentialManage: Boolean? = null,
    @SerializedName("card_format")
    val cardFormat: String? = null,
    @SerializedName("show_card_format_setting")
    val showCardFormatSetting: Boolean? = null,
    @SerializedName("enbale_user_remote_unlock")
    val enableUserRemoteUnlock: Boolean? = null,
) {
    // Matches the raw pinCodeLengthType string against the companion constants, so a null or
    // unknown type makes both this check and isVariableLength return false.
    fun isFixedLength(): Boolean {
        return pinCodeLengthType == FIXED_LENGTH
    }

    fun isVariableLength(): Boolean {
        return pinCodeLengthType == VARIABLE_LENGTH
    }

    // Looks only at the pro list, so FACE in the mobile or lite list does not count. A missing
    // config or list gives false.
    fun isKuaProFaceEnable(): Boolean {
        return doorMethodConfig?.proDoorMethod?.contains(DoorMethod.FACE) ?: false
    }

    // A null disabledLiveViewForClients list means no client is disabled. The match is exact
    // against the "viewer" constant.
    fun isViewerLiveViewDisable(): Boolean {
        return disabledLiveViewForClients?.contains(LIVE_VIEW_CLIENT_VIEWER) ?: false
    }

    fun isIdentityLiveViewDisable(): Boolean {
        return disabledLiveViewForClients?.contains(LIVE_VIEW_CLIENT_IDENTITY) ?: false
    }

    // A null count counts as zero, so this is true only for a count of 1 or more. It reads the
    // enabled count, while showRequireCheckInKiosk reads the total count.
    fun canRequireCheckInKiosk(): Boolean {
        return (enableKioskModeCount ?: 0) > 0
    }

    fun showRequireCheckInKiosk(): Boolean {
        return (allKioskModeCount ?: 0) > 0
    }

    // Compares with == true so that null counts as not supported.
    fun supportLocalUserCredentialManage(): Boolean {
        return enableLocalUserCredentialManage == true
    }

    fun supportUserRemoteUnlock(): Boolean {
        return enableUserRemoteUnlock == true
    }

    // With neither flag set, every DoorMethod is visible. Otherwise the result is the union of the
    // mobile, lite and pro lists, and the set drops duplicates. For example, isKua = true with pro
    // = [FACE] and no other lists gives {FACE, QR_CODE}. isAdoptedByUcs = true with a null config
    // gives an empty set.
    fun getVisibleAccessMethods(
        isAdoptedByUcs: Boolean = false,
        isKua: Boolean = false,
    ): Set<DoorMethod> {
        val set = mutableSetOf<DoorMethod>()
        if (!isAdoptedByUcs && !isKua) {
            // DoorMethod.entries lists every enum constant in declaration order.
            set.addAll(DoorMethod.entries)
            return set
        }
        val mobileDoorMethod = doorMethodConfig?.mobileDoorMethod
        val liteDoorMethod = doorMethodConfig?.liteDoorMethod
        val proDoorMethod = doorMethodConfig?.proDoorMethod
        // Each list is optional, and a null list adds nothing instead of clearing what the others
        // added.
        if (mobileDoorMethod != null) set.addAll(mobileDoorMethod)
        if (liteDoorMethod != null) set.addAll(liteDoorMethod)
        if (proDoorMethod != null) set.addAll(proDoorMethod)
        // QR_CODE is added for KUA even when no door-method list contains it.
        if (isKua) {
            set.add(DoorMethod.QR_CODE)
        }
        return set
    }

    companion object {
        /**
         * These strings must equal the server's values exactly, because pinCodeLengthType and the
         * disabled-client list are compared with them case-sensitively.
         */
        const val FIXED_LENGTH = "fixed_length"
        const val VARIABLE_LENGTH = "variable_length"
        const val FACE_METHOD = "face_method"
        const val LIVE_VIEW_CLIENT_VIEWER = "viewer"
        const val LIVE_VIEW_CLIENT_IDENTITY = "identity-endpoint"
    }
}
