/*
 * Holds a JSON-mapped localization payload, made of a key-to-value map of texts, a version number
 * and an optional topic list, and carries it across Android parcels. findLocalizationCopy turns
 * whatever value is stored into text. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them: the map size and entries, the version, then the topic presence flag,
 * size and elements.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

@Keep
data class LogLocalization(
    @SerializedName("items") val items: Map<String,Any> = emptyMap(),
    @SerializedName("version") val version: Long = 0L,
    @SerializedName("topic") val topic: List<LogTopic>? = null
) : Parcelable {
    /**
     * Returns null when the key is absent; any other stored value, such as a number, comes back as
     * its toString text.
     */
    fun findLocalizationCopy(key: String): String? {

        val textLocalization = items.get(key)

        return textLocalization?.toString()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            LinkedHashMap<String?, Any?>(size).apply {
                repeat(size) {
                    put(parcel.readString(), parcel.readValue(LogLocalization::class.java.classLoader))
                }
            }
        } as Map<String, Any>,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<LogTopic>(size).apply {
                repeat(size) { add(LogTopic.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeValue(value)
        }
        parcel.writeLong(version)
        // Presence flag, then size and each element
        if (topic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topic.size)
            topic.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogLocalization> {
        override fun createFromParcel(parcel: Parcel): LogLocalization {
            return LogLocalization(parcel)
        }

        override fun newArray(size: Int): Array<LogLocalization?> {
            return arrayOfNulls(size)
        }
    }

}
