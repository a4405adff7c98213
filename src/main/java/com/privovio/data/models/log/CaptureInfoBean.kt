/*
 * Holds one capture log entry that Gson fills from snake_case JSON keys, and lets it pass between
 * Android components as a Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, with an int marker before the nullable Long and before the nested
 * resource info. The companion CREATOR sends unparceling through that constructor. Helper methods
 * derive display values: an avatar path, a fallback display name and two name or scene checks.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CaptureInfoBean(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("credential_provider")
    val credential_provider: String?,
    @SerializedName("door")
    val door: String?,
    @SerializedName("door_entry_method")
    val door_entry_method: String?,
    @SerializedName("door_id")
    val door_id: String?,
    @SerializedName("door_type")
    val door_type: String?,
    @SerializedName("event_time")
    val event_time: Long?,
    @SerializedName("first_name")
    val first_name: String?,
    @SerializedName("last_name")
    val last_name: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("location_id")
    val location_id: String?,
    @SerializedName("location_type")
    val location_type: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("resource_id")
    val resource_id: String?,
    @SerializedName("resource_info")
    val resource_info: CaptureResourceInfoBean?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("user_id")
    val user_id: String?,
    @SerializedName("sso_picture")
    val sso_picture: String?,
    @SerializedName("event_message")
    val eventMessage: String?,
    // 可能为空
    @SerializedName("camera_ids")
    val cameraIds: List<String>?
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes; adding, removing or reordering a field on
     * only one side shifts every later read and corrupts the result.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The nested bean is written inline without a class name, so its own CREATOR reads it
            // straight from the current parcel position.
            if (it == 0) null else CaptureResourceInfoBean.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(credential_provider)
        parcel.writeString(door)
        parcel.writeString(door_entry_method)
        parcel.writeString(door_id)
        parcel.writeString(door_type)
        // A 0/1 marker goes before the Long because a primitive long slot cannot hold null; the
        // constructor reads the marker first and skips the Long when it is 0.
        if (event_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(event_time)
        }
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(location)
        parcel.writeString(location_id)
        parcel.writeString(location_type)
        parcel.writeString(name)
        parcel.writeString(resource_id)
        if (resource_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested fields directly after the marker, matching the inline read in the
            // constructor.
            resource_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(result)
        parcel.writeString(user_id)
        parcel.writeString(sso_picture)
        parcel.writeString(eventMessage)
        // A null list is written as a null marker and createStringArrayList reads it back as null,
        // so the null-versus-empty distinction survives the round trip.
        parcel.writeStringList(cameraIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns an empty string for a null or empty avatar; otherwise it prefixes the stored path,
     * so "/a.png" becomes "/proxy/access/a.png".
     */
    fun getUserAvatar(): String {
        return if (avatar.isNullOrEmpty()) "" else "/proxy/access$avatar"
    }
    
    fun getShowName(): String {
        // The match ignores case, so "n/a" also shows "Someone"; a null name yields an empty
        // string rather than null.
        return if ("N/A".equals(name, true)) "Someone" else name ?: ""
    }

    fun isSomeoneType(): Boolean {
        return "N/A".equals(name, true)
    }
    
    // 只抓拍场景：既没有 resource_info，也有 camera_ids
    fun isOnlyCameraCapture(): Boolean {
        // True only when resource_info is absent and cameraIds holds at least one id; a null or
        // empty list gives false.
        return resource_info == null && !cameraIds.isNullOrEmpty()
    }

    companion object CREATOR : Parcelable.Creator<CaptureInfoBean> {
        override fun createFromParcel(parcel: Parcel): CaptureInfoBean {
            return CaptureInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<CaptureInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
