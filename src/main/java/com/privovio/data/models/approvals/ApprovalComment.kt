/*
 * Carries one approval comment that Gson reads from JSON through the SerializedName keys and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the five strings in the same order, so adding or reordering a field means changing both
 * together.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApprovalComment(
    @SerializedName("comment_text") val commentText: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("user_id") val userId: String,
    val username: String,
    val avatar: String
) : Parcelable {
    /**
     * Reads the fields back in the order they were written; each !! throws if the parcel holds a
     * null string in that slot.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(commentText)
        writeString(createdAt)
        writeString(userId)
        writeString(username)
        writeString(avatar)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalComment> = object : Parcelable.Creator<ApprovalComment> {
            override fun createFromParcel(source: Parcel): ApprovalComment = ApprovalComment(source)
            override fun newArray(size: Int): Array<ApprovalComment?> = arrayOfNulls(size)
        }
    }
}
