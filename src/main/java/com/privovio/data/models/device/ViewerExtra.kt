/*
 * Represents a viewer device as a caller, filled from JSON through the Gson field names and passed
 * between Android components as a Parcelable. The CallerExtra accessors map its nullable fields to
 * caller id, name, avatar and schedule data, and return fixed strings for the type values.
 * Parceling writes the fields in one order, and CREATOR reads them back in that same order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewerExtra(
    @SerializedName("schedule_id")
    val scheduleId: String? = null,
    @SerializedName("schedule_name")
    val scheduleName: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("avatar")
    val avatar: Any? = null,
    @SerializedName("schedule_is_private")
    val scheduleIsPrivate: Boolean? = null,
) : CallerExtra(), Parcelable {
    /**
     * A missing device id gives an empty string, and so does a missing display name below.
     */
    override fun fetchId(): String = this.deviceId ?: ""
    override fun fetchType(): String = "viewer"
    override fun fetchName(): String = this.displayName ?: ""
    override fun fetchAvatar(): Any? = this.avatar
    override fun fetchScheduleId(): String? = this.scheduleId
    override fun fetchScheduleName(): String? = this.scheduleName
    override fun fetchScheduleTargetType(): String? = "viewer_device"
    /**
     * Null counts as not private, so only an explicit true returns true.
     */
    override fun isPrivate(): Boolean = this.scheduleIsPrivate == true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheduleId)
        dest.writeString(scheduleName)
        dest.writeString(deviceId)
        dest.writeString(displayName)
        dest.writeValue(avatar)
        // Nullable boolean: presence flag (0/1), then the value when present
        if (scheduleIsPrivate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (scheduleIsPrivate) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewerExtra> = object : Parcelable.Creator<ViewerExtra> {
            // Reads the fields in the exact order they were written. For the boolean, a flag of 0
            // gives null, while a flag of 1 followed by 0 gives false.
            override fun createFromParcel(parcel: Parcel): ViewerExtra = ViewerExtra(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(ViewerExtra::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<ViewerExtra?> = arrayOfNulls(size)
        }
    }
}
