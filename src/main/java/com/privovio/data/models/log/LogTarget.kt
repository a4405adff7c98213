/*
 * Describes a log entry's target as read by Gson, plus an expand flag and an optional prebuilt
 * key/value map. desc and buildHashMap both show the type "UA-G2-MINI" as "UA G2", and guid
 * exposes alternateId only when it is tagged as a guid. The parcel form writes the six strings,
 * then expand, then the map behind a presence flag, and the Parcel constructor reads them back in
 * that same order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogTarget(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("alternate_id")
    var alternateId: String? = null,
    @SerializedName("alternate_name")
    var alternateName: String? = null,
    @SerializedName("company_id")
    var companyId: String? = null,
    @Transient
    var expand: Boolean = false,
    var map: LinkedHashMap<String, String>?,
) : Parcelable {
    /**
     * For example, displayName "Door" with type "UA-G2-MINI" gives "Door (UA G2)". A null type
     * gives "Door ()", while a null displayName prints as "null".
     */
    val desc: String
        get() {
            val name = if (type == "UA-G2-MINI") "UA G2" else type ?: ""
            return "$displayName ($name)"
        }

    val guid: String?
        get() {
            // With id "a", alternateId "b" and alternateName "guid", the result is "b". If
            // alternateId equals id, the result is null.
            return if (alternateName == "guid" && id != alternateId) {
                alternateId
            } else {
                null
            }
        }

    fun buildHashMap(): LinkedHashMap<String, String> {
        // A set map is returned as the same instance and its "type" entry is rewritten in place,
        // so the stored map changes too.
        if (map != null) {
            return map!!.apply {
                if (this["type"] == "UA-G2-MINI") {
                    this["type"] = "UA G2"
                }
            }
        }
        // Without a map, builds a new map in a fixed key order with nulls as "". The result is not
        // stored back into map.
        return linkedMapOf<String, String>().apply {
            this["type"] = if (type == "UA-G2-MINI") "UA G2" else type ?: ""
            this["id"] = id ?: ""
            this["display_name"] = displayName ?: ""
            this["alternate_id"] = alternateId ?: ""
            this["alternate_name"] = alternateName ?: ""
            this["company_id"] = companyId ?: ""
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        map = if (parcel.readInt() == 0) {
            null
        } else {
            // After the presence flag come the entry count and then alternating key and value
            // strings, matching writeToParcel.
            val size = parcel.readInt()
            val m = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                m[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            m as LinkedHashMap<String, String>
        }

    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(id)
        dest.writeString(displayName)
        dest.writeString(alternateId)
        dest.writeString(alternateName)
        dest.writeString(companyId)
        // expand is skipped by Gson because of @Transient, but it still travels in the parcel as 1
        // or 0.
        dest.writeInt(if (expand) 1 else 0)
        if (map == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(map!!.size)
            for ((key, value) in map!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogTarget> {
        override fun createFromParcel(parcel: Parcel): LogTarget {
            return LogTarget(parcel)
        }

        override fun newArray(size: Int): Array<LogTarget?> {
            return arrayOfNulls(size)
        }
    }
}
