/*
 * Carries a template with an optional nested description, a tag and a unique name, mapped from
 * JSON by Gson serialized names and passed as a Parcelable. writeToParcel and createFromParcel
 * must keep the same order: description marker and payload, then tag, then uniqueName.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class Template(
    @SerializedName("description")
    val description: Description? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("unique_name")
    val uniqueName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker followed by the nested description, if any
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        parcel.writeString(tag)
        parcel.writeString(uniqueName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            // Reads fields in the order writeToParcel wrote them: a marker of 0 yields a null
            // description, and any other marker reads the nested payload.
            return Template(
                if (parcel.readInt() == 0) null else parcelableCreator<Description>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
