/*
 * Packs search settings (type, option, ids to exclude) into a Parcel and rebuilds them in the same
 * order: two ints, then a string list.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SearchUserArgs @JvmOverloads constructor(
    val type: Int = 1,
    val option: Int = 1,
    val excludeIds: List<String> = emptyList()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(option)
        dest.writeStringList(excludeIds)
    }

    companion object CREATOR : Parcelable.Creator<SearchUserArgs> {
        /**
         * Both fields are plain ints, so swapping the two reads would exchange type and option
         * without any error.
         */
        override fun createFromParcel(parcel: Parcel): SearchUserArgs {
            return SearchUserArgs(
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SearchUserArgs?> {
            return arrayOfNulls(size)
        }
    }
}
