/*
 * Models a JSON body of access settings as a Kotlin data class that Gson converts to and from
 * JSON, each property bound to a fixed snake_case key by its SerializedName annotation. Every
 * property is nullable and defaults to null, so a caller builds an instance by naming only the
 * settings it wants to send, or reads back whichever keys a JSON document carried.
 */
package com.privovio.data.models

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default configuration, properties left null are omitted from the serialized JSON, so
 * a body built with only lockdown = true produces just the lockdown key; if the Gson instance
 * enables serializeNulls, every listed key appears with null instead. The JSON key comes from the
 * annotation, not the property name, so renaming a property leaves the wire format unchanged while
 * editing an annotation string changes the key. The username, password and mfa_token values travel
 * in the same body as the settings, and disabledLiveViewForClients maps to a JSON array of
 * strings. The generated copy() changes one setting while keeping the rest.
 */
data class AccessSettingBody (
    @SerializedName(value = "allow_third_party_nfc_cards")
    val allowThirdPartyNfcCards : Boolean? = null,
    @SerializedName(value = "capture_enable")
    val captureEnable: Boolean? = null,
    @SerializedName(value = "capture_record_seconds")
    val captureRecordSeconds: Int? = null,
    @SerializedName(value = "support_change_pin_length")
    val supportChangePinLength: Boolean? = null,
    @SerializedName(value = "pin_code_length")
    val pinCodeLength: Int? = null,
    @SerializedName(value = "pin_code_length_type")
    val pinCodeLengthType: String? = null,
    @SerializedName(value = "pin_code_shuffle")
    val pinCodeShuffle: Boolean? = null,
    @SerializedName(value = "pin_code_strong")
    val pinCodeStrong: Boolean? = null,
    @SerializedName(value = "evacuation")
    val evacuation: Boolean? = null,
    @SerializedName(value = "lockdown")
    val lockdown: Boolean? = null,
    @SerializedName(value = "mngt_network_id")
    val mngtNetworkId: String? = null,
    @SerializedName(value = "username")
    val username: String? = null,
    @SerializedName(value = "password")
    val password: String? = null,
    @SerializedName(value = "mfa_token")
    val mfaToken: String? = null,


    @SerializedName(value = "record_audio")
    val recordAudio: Boolean? = null,
    @SerializedName(value = "show_entry_greet")
    val showEntryGreet: Boolean? = null,
    @SerializedName(value = "entry_greet")
    val entryGreet: String? = null,
    @SerializedName(value = "entry_salutation")
    val entrySalutation: String? = null,
    @SerializedName(value = "show_exit_greet")
    val showExitGreet: Boolean? = null,
    @SerializedName(value = "exit_greet")
    val exitGreet: String? = null,
    @SerializedName(value = "exit_salutation")
    val exitSalutation: String? = null,
    @SerializedName(value = "capture_time_purge")
    val captureTimePurge: Boolean? = null,
    @SerializedName(value = "capture_save_minute")
    val captureSaveMinute: Int? = null,
    @SerializedName(value = "uda_pro_live_view_timeout")
    val udaProLiveViewTimeout: Int? = null,
    @SerializedName(value = "face_enable")
    val faceEnable: Boolean? = null,
    @SerializedName(value = "face_anti_spoofing_enable_v2")
    val faceAntiSpoofingEnableV2: String? = null,
    @SerializedName(value = "face_anti_spoofing_level")
    val faceAntiSpoofingLevel: String? = null,
    @SerializedName(value = "enable_express_mode")
    val enableExpressMode: Boolean? = null,
    @SerializedName(value = "agreed_terms")
    val agreedTerms: Boolean? = null,
    @SerializedName(value = "enable_recording_in_protect")
    val enableRecordingInProtect: Boolean? = null,
    @SerializedName(value = "notify_to_admin")
    val notifyToAdmin: Boolean? = null,
    @SerializedName(value = "live_view_timeout_for_doorbell")
    val liveViewTimeoutForDoorbell: Int? = null,
    @SerializedName(value = "disabled_live_view_for_clients")
    val disabledLiveViewForClients: List<String>? = null,
    @SerializedName(value = "card_format")
    val cardFormat: String? = null,

    @SerializedName(value = "enbale_user_remote_unlock")
    val enableUserRemoteUnlock: Boolean? = null,
    @SerializedName(value = "touch_pass_virtual_agreement")
    val touchPassVirtualAgreement: Boolean? = null,
    )
