/*
 * Holds one lock device's adoption record as parsed by Gson, with each property bound to a
 * snake_case JSON key through @SerializedName. The record carries identity fields, a nested
 * Location, public and private key strings for controller adopt and auth, and integer door, group,
 * lock-key and provision settings.
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * keeps these defaults for absent JSON keys; version is typed Any? and takes whatever JSON shape
 * arrives.
 */
data class AdoptingLockDevice(
    @SerializedName("adopt_uuid")
    val adoptUuid: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("firmware")
    val firmware: String = "",
    @SerializedName("location")
    val location: Location = Location(),
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("mac")
    val mac: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nfc_app_key")
    val nfcAppKey: String = "",
    @SerializedName("signature_public_key")
    val signaturePublicKey: String = "",
    @SerializedName("ua_controller_adopt_public_key")
    val uaControllerAdoptPublicKey: String = "",
    @SerializedName("ua_controller_auth_public_key")
    val uaControllerAuthPublicKey: String = "",
    @SerializedName("ua_controller_adopt_private_key")
    val uaControllerAdoptPrivateKey: String = "",
    @SerializedName("ua_controller_auth_private_key")
    val uaControllerAuthPrivateKey: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("version")
    val version: Any? = null,
    @SerializedName("ctrler_id")
    val ctrlerId: String = "",
    @SerializedName("door_id")
    val doorId: Int = 0,
    @SerializedName("group_id")
    val groupId: Int = 0,
    @SerializedName("lock_key_group")
    val lockKeyGroup: Int = 0,
    @SerializedName("lock_key_magic")
    val lockKeyMagic: Int = 0,
    @SerializedName("provision_version")
    val provisionVersion: Int = 0,
)
