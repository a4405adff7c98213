/*
 * Carries one advanced-settings entry: a key, its value, a checked flag, an optional callback and
 * optional tip texts. It implements Parcelable by hand, so the parcel constructor and
 * writeToParcel must agree field by field.
 */
package com.ui.app.ui.setting

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdvancedSettingsArg(
    val key: String,
    val value: String?,
    val isCheck: Boolean = false,
    val callback: (() -> Unit)? = null,
    val tipTitle: String? = null,
    val tipContent: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedSettingsArg> = object : Parcelable.Creator<AdvancedSettingsArg> {
            override fun createFromParcel(parcel: Parcel): AdvancedSettingsArg {
                return AdvancedSettingsArg(parcel)
            }

            override fun newArray(size: Int): Array<AdvancedSettingsArg?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: key, value, isCheck as an int, callback,
     * tipTitle, tipContent. Reordering either side shifts every later field. A null key read back
     * makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readInt() != 0,
        source.readSerializable() as (() -> Unit)?,
        source.readString(),
        source.readString()
    )

    // The form the option lists are built in: the option's key, its shown name and whether it is
    // the current one.
    constructor(value: String, name: String?, defaultSelected: Boolean) :
        this(key = value, value = name, isCheck = defaultSelected)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(value)
        // Stored as 1 or 0. The parcel constructor turns any nonzero int back into true.
        writeInt((if (isCheck) 1 else 0))
        // The callback goes through writeSerializable, so the lambda stored in callback is cast to
        // Serializable on the way out.
        writeSerializable(callback as Serializable?)
        writeString(tipTitle)
        writeString(tipContent)
    }
}
