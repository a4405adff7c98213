package com.ui.core.net.pojos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * What a camera can do, as the console reports it in the camera's featureFlags.
 */
data class FeatureFlags(
    @SerializedName("isPtz")
    val isPtz: Boolean = false,
    @SerializedName("hasPackageCamera")
    val hasPackageCamera: Boolean = false,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPtz) 1 else 0)
        dest.writeInt(if (hasPackageCamera) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads a boolean that the console may also send as a number (non-zero is true) or a string
     * ("true" or a non-zero number); null reads as false.
     */
    class AecJsonAdapter : TypeAdapter<Boolean>() {
        override fun write(out: JsonWriter, value: Boolean?) {
            out.value(value ?: false)
        }

        override fun read(reader: JsonReader): Boolean = when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NUMBER -> reader.nextDouble() != 0.0
            JsonToken.STRING -> reader.nextString().let { it.equals("true", ignoreCase = true) || (it.toDoubleOrNull() ?: 0.0) != 0.0 }
            JsonToken.NULL -> {
                reader.nextNull()
                false
            }
            else -> {
                reader.skipValue()
                false
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureFlags> = object : Parcelable.Creator<FeatureFlags> {
            override fun createFromParcel(parcel: Parcel) = FeatureFlags(parcel.readInt() != 0, parcel.readInt() != 0)
            override fun newArray(size: Int): Array<FeatureFlags?> = arrayOfNulls(size)
        }
    }
}
