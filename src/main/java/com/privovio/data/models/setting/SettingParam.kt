/*
 * Carries a setting tag and a from-user-settings flag through Android parcels, storing the tag by
 * its enum name and the flag as 1 or 0; creation must read the fields in the same order they are
 * written.
 */
package com.privovio.data.models.setting

import android.os.Parcel
import android.os.Parcelable

class SettingParam(val tag: SettingTag, val isFromUserSetting: Boolean) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag.name)
        parcel.writeInt(if (isFromUserSetting) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingParam> {
        override fun createFromParcel(parcel: Parcel): SettingParam {
            // The tag is read first, then the flag; a null or unknown tag name throws instead of
            // returning a value.
            return SettingParam(
                SettingTag.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SettingParam?> {
            return arrayOfNulls(size)
        }
    }
}
