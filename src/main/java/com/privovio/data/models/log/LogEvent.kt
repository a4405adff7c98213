/*
 * Holds one log entry read by Gson, turns it into a string map for display, and carries it across
 * Parcel boundaries. buildHashMap returns the attached map when there is one, after overwriting
 * its display_message entry. Otherwise it builds a fresh map from the fields. Both paths run the
 * message through userFilterEventMessage. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

@Keep
data class LogEvent(
    @SerializedName("type") var type: String? = null,
    @SerializedName("display_message") var displayMessage: String? = null,
    @SerializedName("result") var result: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("published") var published: Long = 0,
    @Transient
    val expand: Boolean = false,
    var map: LinkedHashMap<String, String>?
) : Parcelable {
    /**
     * Uses the raw displayMessage, not the filtered one, so a null message and result render as
     * "null (null)".
     */
    fun getDesc(): String {
        return "$displayMessage ($result)"
    }

    /**
     * Changes the stored map in place and returns that same instance, so each call overwrites
     * display_message with the filtered text again.
     */
    fun buildHashMap() = map?.also {
        it.put("display_message", userFilterEventMessage)
    } ?: buildDefaultHashMap()

    private fun buildDefaultHashMap(): LinkedHashMap<String, String> {
        val linkedMap = linkedMapOf<String, String>()
        val desc = userFilterEventMessage
        // Null fields become empty strings, so all five keys are always present; published is
        // stored as its decimal text.
        linkedMap["type"] = type ?: ""
        linkedMap["display_message"] = desc
        linkedMap["result"] = result ?: ""
        linkedMap["reason"] = reason ?: ""
        linkedMap["published"] = "$published"
        return linkedMap
    }

    val userFilterEventMessage: String
        get() = filterUserPreDesc(displayMessage)

    // Drops a leading "user" prefix (case-insensitive) and capitalizes what remains.
    private fun filterUserPreDesc(desc: String?): String {
        var result = desc ?: ""
        desc?.let {
            // "user " is checked before "user" so the space is dropped too: "User blocked site"
            // becomes "Blocked site", while "username set" loses four characters and becomes "Name
            // set".
            if (desc.startsWith("user ", true)) {
                result = desc.substring(5).trim().toUpperCaseFirstOne()
            } else if (desc.startsWith("user", true)) {
                result = desc.substring(4).trim().toUpperCaseFirstOne()
            }
        }
        return result
    }

    private fun String.toUpperCaseFirstOne(): String {
        // An empty string makes this[0] throw, and the catch returns "", so a message of exactly
        // "user" yields an empty string.
        return try {
            if (this[0].isUpperCase()) {
                this
            } else {
                this[0].uppercaseChar().plus(this.substring(1))
            }
        } catch (e: Exception) {
            ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.displayMessage)
        dest.writeString(this.result)
        dest.writeString(this.reason)
        dest.writeLong(this.published)
        // The boolean is stored as 1 or 0. The map gets a 0/1 presence flag, then its size, then
        // alternating key and value strings, which CREATOR reads back in the same order.
        dest.writeInt(if (this.expand) 1 else 0)
        val map = this.map
        if (map == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(map.size)
            for ((key, value) in map) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogEvent> {
            override fun createFromParcel(parcel: Parcel) = LogEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else linkedMapOf<String, String>().apply {
                    repeat(parcel.readInt()) {
                        this[parcel.readString()!!] = parcel.readString()!!
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<LogEvent?>(size)
        }
    }
}
