/*
 * Holds one face record for a user, as read from JSON via the serialized names, and carries it
 * between Android components as a Parcelable. writeToParcel and CREATOR must read and write the
 * same fields in the same order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserFaceInfo(
    @SerializedName("face_path") val facePath: String?,
    @SerializedName("face_id") val faceId: String?,
    @SerializedName("feature_me") val featureMe: String?,
    @SerializedName("feature_arc") val featureArc: String?,
    @SerializedName("should_reupload_photo") val shouldReuploadPhoto: Boolean?,
    @SerializedName("generate_feature_error") val generateFeatureError: String?
) : Parcelable {

    fun shouldReupload(): Boolean = shouldReuploadPhoto == true

    /**
     * True only when generateFeatureError is non-null and non-empty; a null value gives false.
     */
    fun isGeneratingFaceFeature(): Boolean =
        !generateFeatureError.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facePath)
        parcel.writeString(faceId)
        parcel.writeString(featureMe)
        parcel.writeString(featureArc)
        // Presence flag, followed by the value only when it is not null
        if (shouldReuploadPhoto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldReuploadPhoto) 1 else 0)
        }
        parcel.writeString(generateFeatureError)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFaceInfo> {
            override fun createFromParcel(parcel: Parcel): UserFaceInfo {
                // Reads follow the write order exactly. For the Boolean, a first int of 0 gives
                // null and no second int is read. Otherwise the second int decides: flag 1 then 0
                // gives false, and flag 1 then 1 gives true.
                return UserFaceInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserFaceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
