/*
 * Enumerates door-opening methods; Gson maps each constant to and from the JSON string in its
 * SerializedName.
 */
package com.privovio.data.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class DoorMethod {
    @SerializedName("apple_pass_method")
    TOUCH_PASS,
    @SerializedName("face_method")
    FACE,
    @SerializedName("pin_code_method")
    PIN_CODE,
    @SerializedName("nfc_method")
    NFC,
    /**
     * Gson also reads "button" as this constant but always writes "mobile_method".
     */
    @SerializedName(value = "mobile_method", alternate = ["button"])
    MOBILE_BUTTON,
    @SerializedName("qr_code_method")
    QR_CODE,
    @SerializedName("wave_method")
    WAVE,
    @SerializedName("fingerprint")
    FINGERPRINT,
}
