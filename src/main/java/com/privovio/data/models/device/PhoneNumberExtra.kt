/*
 * Describes a caller identified by phone number, maps its fields to snake_case JSON keys, and
 * exposes them through the CallerExtra fetch methods. For a Parcel it writes the avatar with
 * writeValue, then seven strings, then the nullable boolean as a flag plus a value.
 * createFromParcel reads them back by position into the constructor, so field order in both
 * methods must stay aligned.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneNumberExtra(
    @field:SerializedName("avatar")
    val avatar: Any? = null,
    @field:SerializedName("area_code")
    val areaCode: String? = null,
    @field:SerializedName("country_code")
    val countryCode: String? = null,
    @field:SerializedName("phone_number")
    val phoneNumber: String? = null,
    @field:SerializedName("schedule_id")
    val scheduleId: String? = null,
    @field:SerializedName("schedule_name")
    val scheduleName: String? = null,
    @field:SerializedName("display_name")
    val displayName: String? = null,
    @field:SerializedName("unique_id")
    val uniqueId: String? = null,
    @field:SerializedName("schedule_is_private")
    val scheduleIsPrivate: Boolean? = null
) : CallerExtra(), Parcelable {

    /**
     * When uniqueId is null the id falls back to an empty string, so callers always get a non-null
     * id.
     */
    override fun fetchId(): String = uniqueId ?: ""

    /**
     * The type tag is fixed and does not depend on any field.
     */
    override fun fetchType(): String = "phone_number"

    override fun fetchName(): String? = displayName

    override fun fetchAvatar(): Any? = avatar

    override fun fetchScheduleId(): String? = scheduleId

    override fun fetchScheduleName(): String? = scheduleName

    /**
     * Both null and false count as not private.
     */
    override fun isPrivate(): Boolean = scheduleIsPrivate == true

    companion object CREATOR : Parcelable.Creator<PhoneNumberExtra> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberExtra {
            // Arguments are positional and follow the write order: avatar, areaCode, countryCode,
            // phoneNumber, scheduleId, scheduleName, displayName, uniqueId, then the flagged
            // boolean.
            return PhoneNumberExtra(
                parcel.readValue(PhoneNumberExtra::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhoneNumberExtra?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The avatar is typed Any?, so it goes through writeValue, and reading it back uses this
        // class's class loader.
        dest.writeValue(avatar)
        dest.writeString(areaCode)
        dest.writeString(countryCode)
        dest.writeString(phoneNumber)
        dest.writeString(scheduleId)
        dest.writeString(scheduleName)
        dest.writeString(displayName)
        dest.writeString(uniqueId)
        // A single 0 marks null; otherwise a 1 is followed by the value
        val scheduleIsPrivate = this.scheduleIsPrivate
        if (scheduleIsPrivate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (scheduleIsPrivate) 1 else 0)
        }
    }
}
