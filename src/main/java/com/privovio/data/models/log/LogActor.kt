/*
 * Models an actor attached to a log entry; Gson fills it from snake_case JSON keys, and it can be
 * passed between Android components as a Parcelable. The CREATOR reads values in exactly the order
 * writeToParcel writes them: seven strings, an int for expand, then a presence flag and, if that
 * flag is set, a count followed by key/value string pairs for map. The display helpers treat a
 * display name of "N/A" as a placeholder and show "Someone" instead. buildHashMap returns either
 * the stored map or one built from the fields.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LogActor(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("alternate_id") val alternateId: String?,
    @SerializedName("alternate_name") val alternateName: String?,
    @SerializedName("company_id") val companyId: String?,
    @SerializedName("avatar") val avatar: String?,
    @Transient val expand: Boolean = false,
    var map: LinkedHashMap<String, String>?

) : Parcelable {
    /**
     * "N/A" is the placeholder name compared against, and "Someone" is the label shown in its
     * place.
     */
    companion object {
        const val DEFAULT_DISPLAY_NAME_SOMEONE = "Someone"
        const val DEFAULT_DISPLAY_NAME_NA = "N/A"

        @JvmField
        val CREATOR: Parcelable.Creator<LogActor> =
            object : Parcelable.Creator<LogActor> {
                // Each read takes the next value from the parcel, so this argument order must
                // match writeToParcel; map comes back null when its flag int is 0.
                override fun createFromParcel(source: Parcel): LogActor {
                    return LogActor(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt().let { size ->
                            LinkedHashMap<String, String>(size).also { map ->
                                // Keys and values are stored as read, without null checks
                                @Suppress("UNCHECKED_CAST")
                                val entries = map as MutableMap<String?, String?>
                                // Reads size pairs, each key before its value, matching the loop
                                // in writeToParcel; for a repeated key the last value read is
                                // kept.
                                for (i in 0 until size) {
                                    entries[source.readString()] = source.readString()
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<LogActor?> = arrayOfNulls(size)
            }
    }

    /**
     * For example, displayName "n/a" and type "user" give "Someone (user)"; a null type prints as
     * the text "null".
     */
    val desc: String get() = "${showDisplayName()} ($type)"

    /**
     * Returns the stored map itself, changed in place, so the "Someone" rewrite stays in this
     * instance; with no stored map it builds a new one from the fields each call.
     */
    fun buildHashMap(): LinkedHashMap<String, String> {
        return if (map != null) {
            // This comparison is case-sensitive, and a missing key yields null, which never
            // matches.
            if (map?.get("display_name").equals(DEFAULT_DISPLAY_NAME_NA)) {
                map?.set("display_name", DEFAULT_DISPLAY_NAME_SOMEONE)
            }
            map!!
        } else {
            buildDefaultHashMap()
        }
    }

    /**
     * The match ignores case, so "N/A" and "n/a" both yield "Someone"; a null name yields an empty
     * string.
     */
    fun showDisplayName(): String {
        return if (DEFAULT_DISPLAY_NAME_NA.equals(displayName, true)) {
            DEFAULT_DISPLAY_NAME_SOMEONE
        } else {
            displayName ?: ""
        }
    }

    /**
     * True exactly when showDisplayName substitutes "Someone".
     */
    fun isSomeoneType(): Boolean {
        return DEFAULT_DISPLAY_NAME_NA.equals(displayName, true)
    }

    /**
     * These type checks ignore case and return false for a null type.
     */
    fun isUser(): Boolean = "user".equals(type, true)

    fun isVisitor(): Boolean = "visitor".equals(type, true)

    fun isIntercom(): Boolean = "intercom".equals(type, true)

    /**
     * Null fields become empty strings, display_name goes through the placeholder substitution,
     * and avatar is left out.
     */
    private fun buildDefaultHashMap(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            put("type", type ?: "")
            put("id", id ?: "")
            put("display_name", showDisplayName())
            put("alternate_id", alternateId ?: "")
            put("alternate_name", alternateName ?: "")
            put("company_id", companyId ?: "")
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(type)
            writeString(id)
            writeString(displayName)
            writeString(alternateId)
            writeString(alternateName)
            writeString(companyId)
            writeString(avatar)
            // expand is written as 0 or 1 because Gson skips it as transient, so the parcel is
            // where its value is kept.
            writeInt((if (expand) 1 else 0))
            // The leading 0/1 flag keeps a null map distinct from an empty one.
            if (map == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(map!!.size)
                for ((key, value) in map!!) {
                    writeString(key)
                    writeString(value)
                }
            }
        }
}
