/*
 * Lists the toolbar modes and makes the enum Parcelable by writing each constant's name as a
 * string.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @Title: Toolbar mode
 */
@Keep
enum class ToolBarMode : Parcelable {
    Normal,
    Edit,
    BackSave,
    CUSTOM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR :
        Parcelable.Creator<ToolBarMode> {
        override fun createFromParcel(parcel: Parcel): ToolBarMode {
            // valueOf throws on a name that no constant has, so renaming a constant breaks parcels
            // written earlier.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ToolBarMode?> {
            return arrayOfNulls(size)
        }
    }
}
