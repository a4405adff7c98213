/*
 * Carries a third-party SIP caller's details, filled by Gson from snake_case JSON keys, and
 * exposes them through the CallerExtra accessor overrides. The Parcelable support depends on
 * writeToParcel and the private Parcel constructor keeping the same field order, and the CREATOR
 * companion sends unparcelling to that constructor.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SipExtra(
    @SerializedName("avatar")
    val avatar: Any? = null,
    @SerializedName("sip_id")
    val sipId: String? = null,
    @SerializedName("extension_number")
    val extensionNumber: String? = null,
    @SerializedName("schedule_id")
    val scheduleId: String? = null,
    @SerializedName("schedule_name")
    val scheduleName: String? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("schedule_is_private")
    val scheduleIsPrivate: Boolean? = null,
) : CallerExtra(), Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readValue(SipExtra::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun fetchId(): String {
        // A missing uniqueId gives an empty string instead of null.
        return uniqueId ?: ""
    }

    override fun fetchType(): String {
        return "third_party_sip"
    }

    override fun fetchName(): String? {
        // The display name comes from extensionNumber.
        return extensionNumber
    }

    override fun fetchAvatar(): Any? {
        return avatar
    }

    override fun fetchScheduleId(): String? {
        return scheduleId
    }

    override fun fetchScheduleName(): String? {
        return scheduleName
    }

    override fun isPrivate(): Boolean {
        // Null counts as not private, so only an explicit true returns true.
        return true == scheduleIsPrivate
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(avatar)
        parcel.writeString(sipId)
        parcel.writeString(extensionNumber)
        parcel.writeString(scheduleId)
        parcel.writeString(scheduleName)
        parcel.writeString(uniqueId)
        // presence flag (0 = null), followed by the value when present
        parcel.writeInt(
            scheduleIsPrivate?.let {
                // For example, true writes 1 then 1, false writes 1 then 0, and null writes a
                // single 0.
                parcel.writeInt(1)
                if (it) 1 else 0
            } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<SipExtra> {
        override fun createFromParcel(parcel: Parcel): SipExtra {
            return SipExtra(parcel)
        }

        override fun newArray(size: Int): Array<SipExtra?> {
            return arrayOfNulls(size)
        }
    }
}
