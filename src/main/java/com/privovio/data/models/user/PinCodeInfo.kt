/*
 * Holds PIN code data that Gson maps from snake_case JSON keys, and lets it pass between Android
 * components as a Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must be changed together.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PinCodeInfo(
    @SerializedName("pin_code_token")
    var pinCodeToken: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("pin_code_length")
    var pinCodeLength: Int? = null,
    @SerializedName("user_type")
    var userType: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PinCodeInfo> {
        override fun createFromParcel(parcel: Parcel): PinCodeInfo {
            return PinCodeInfo(parcel)
        }

        override fun newArray(size: Int): Array<PinCodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Token and user ID are asserted non-null, so a parcel that holds null in either slot throws a
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // a leading 0 marks a null length, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pinCodeToken)
        parcel.writeString(userId)
        // The property is a var, so Kotlin cannot smart-cast it to non-null inside the branch;
        // copying it into a local val allows that.
        val pinCodeLength = pinCodeLength
        if (pinCodeLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pinCodeLength)
        }
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
