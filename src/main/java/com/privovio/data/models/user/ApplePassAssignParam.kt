/*
 * Wraps a single user id that is sent as JSON under "user_id" and can be passed between Android
 * components as a Parcelable.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplePassAssignParam(
    @SerializedName("user_id")
    var userId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplePassAssignParam> = object :
            Parcelable.Creator<ApplePassAssignParam> {
            // The !! throws a NullPointerException if the parcel holds a null string where the
            // user id is expected.
            override fun createFromParcel(source: Parcel): ApplePassAssignParam =
                ApplePassAssignParam(source.readString()!!)

            override fun newArray(size: Int): Array<ApplePassAssignParam?> = arrayOfNulls(size)
        }
    }
}
