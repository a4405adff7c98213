/*
 * Holds the credential provider and issuer from a log entry's authentication data, mapped from
 * JSON by Gson. It is parcelled as two strings followed by the expand flag as 0 or 1, and
 * buildHashMap turns it into key/value pairs for display.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LogAuthentication(
    @SerializedName("credential_provider")
    var credentialProvider: String? = null,
    @SerializedName("issuer")
    var issuer: String? = null,
    @Transient val expand: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogAuthentication> = object : Parcelable.Creator<LogAuthentication> {
            // Reads in the same order writeToParcel writes; expand is restored from the int
            // because JSON never sets it.
            override fun createFromParcel(source: Parcel): LogAuthentication {
                return LogAuthentication(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LogAuthentication?> = arrayOfNulls(size)
        }
    }

    /**
     * A null provider renders as the text "null".
     */
    val desc: String get() = "${credentialProvider}"

    /**
     * Null values become empty strings, so both keys are always present, in insertion order.
     */
    fun buildHashMap() = LinkedHashMap<String, String>().apply {
        put("credential_provider", credentialProvider ?: "")
        put("issuer", issuer ?: "")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(credentialProvider)
        writeString(issuer)
        writeInt((if (expand) 1 else 0))
    }
}
