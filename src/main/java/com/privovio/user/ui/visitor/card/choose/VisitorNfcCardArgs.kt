/*
 * Wraps one Visitor as a Parcelable screen argument. writeToParcel stores only that visitor, and
 * CREATOR reads it back with this class's class loader, so both sides must keep the same
 * single-field layout.
 */
package com.privovio.user.ui.visitor.card.choose

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.visitor.Visitor

@Keep
data class VisitorNfcCardArgs(
    val visitor: Visitor
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(visitor, flags)
    }

    class Creator : Parcelable.Creator<VisitorNfcCardArgs> {
        override fun createFromParcel(parcel: Parcel): VisitorNfcCardArgs {
            // The non-null assertion throws if the parcel holds no visitor. writeToParcel always
            // writes the non-null field, so a normal round trip restores it.
            return VisitorNfcCardArgs(parcel.readParcelable<Visitor>(VisitorNfcCardArgs::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<VisitorNfcCardArgs?> {
            return kotlin.arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorNfcCardArgs> = Creator()
    }
}
