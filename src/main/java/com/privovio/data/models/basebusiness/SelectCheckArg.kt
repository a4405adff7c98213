/*
 * Holds the arguments for a selection screen and flattens them into a Parcel by hand. Creator
 * rebuilds them by reading the same fields in the same order, so the two methods must change
 * together. Nullable Int and map fields are preceded by an int presence flag.
 */
package com.privovio.data.models.basebusiness

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectCheckArg constructor(
    /**标题*/
    val title: String,
    val selectItemIndex: Int? = null,
    val selectItemTexts: List<String>? = null,
    val selectItemTips: MutableMap<String, String>? = null,
    val needApply: Boolean = false,
    /**tips描述信息*/
    val tipDescRes: Int? = null,
    val webUrl: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Flag 0 means null with no value after it; otherwise 1 is followed by the value, so index
        // 3 is written as 1, 3.
        if (selectItemIndex == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(selectItemIndex)
        }
        parcel.writeStringList(selectItemTexts)
        if (selectItemTips == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The map is stored as its entry count followed by key and value strings in iteration
            // order.
            parcel.writeInt(selectItemTips.size)
            for (entry in selectItemTips) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        parcel.writeInt(if (needApply) 1 else 0)
        if (tipDescRes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tipDescRes)
        }
        parcel.writeString(webUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SelectCheckArg> {
        override fun createFromParcel(parcel: Parcel): SelectCheckArg {
            // Title is the first field written and is non-null, which the !! relies on.
            val title = parcel.readString()!!
            val selectItemIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val selectItemTexts = parcel.createStringArrayList()
            var selectItemTips: MutableMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order written; the count only sizes the
                // initial capacity.
                val tips = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    tips[parcel.readString()] = parcel.readString()
                }
                // Entries are taken as read, without null checks
                @Suppress("UNCHECKED_CAST")
                selectItemTips = tips as MutableMap<String, String>
            }
            val needApply = parcel.readInt() != 0
            val tipDescRes = if (parcel.readInt() == 0) null else parcel.readInt()
            val webUrl = parcel.readString()
            return SelectCheckArg(
                title, selectItemIndex, selectItemTexts, selectItemTips, needApply, tipDescRes,
                webUrl
            )
        }

        override fun newArray(size: Int): Array<SelectCheckArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectCheckArg> = Creator()
    }
}
