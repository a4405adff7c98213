/*
 * Holds a message category with its newest message and unread count, mapped from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and Creator must keep the same
 * field order: category, then a presence flag with the message, then the count.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageCatalog(
    @SerializedName("category")
    val category: String,
    @SerializedName("latest_message")
    val latestMessage: Message?,
    @SerializedName("un_read_count")
    val unReadCount: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        if (latestMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latestMessage.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unReadCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageCatalog> {
        override fun createFromParcel(parcel: Parcel): MessageCatalog {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order;
            // readString()!! throws if the category slot held null.
            return MessageCatalog(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageCatalog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageCatalog> = Creator()
    }
}
