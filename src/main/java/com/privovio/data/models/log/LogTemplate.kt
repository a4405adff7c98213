/*
 * Wraps an optional list of Template items and an optional version from Gson. Both are parcelled
 * behind a leading 0/1 flag, so null can be told apart from an empty list or zero. Each item is
 * written by its own writeToParcel and read back through Template.CREATOR, which keeps the list
 * order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogTemplate(

    @SerializedName("items")
    val items: List<Template>? = null,
    @SerializedName("version")
    val version: Long? = null,
) : Parcelable {
    /**
     * Reads in writeToParcel's order: the items flag, the count, each Template, then the version
     * flag and the long. An empty list comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Template>(size)
            for (i in 0 until size) {
                list.add(Template.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(version)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogTemplate> {
        const val TEMPLATE_LOCALIZATION = "localization"
        const val TEMPLATE_INSIGHTS = "template_insights"
        const val TEMPLATE = "template"

        override fun createFromParcel(parcel: Parcel): LogTemplate {
            return LogTemplate(parcel)
        }

        override fun newArray(size: Int): Array<LogTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
