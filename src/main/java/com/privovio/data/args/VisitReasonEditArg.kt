/*
 * Wraps an optional VisitorReason for a Parcel, writing a presence marker and then handing the
 * reason's own fields to VisitorReason's parcel methods. It is a plain class, so equals, hashCode
 * and toString are written by hand.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.visitor.VisitorReason

class VisitReasonEditArg(var reason: VisitorReason?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 means no reason follows, and 1 means the reason's fields come next;
        // createFromParcel reads the same marker first.
        if (reason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reason!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitReasonEditArg) return false

        // Compares reasons by reference, so two instances are equal only if they share the same
        // reason object or both hold null.
        if (reason !== other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // A null reason hashes to 0, and a shared reference gives the same hash, which agrees with
        // equals.
        return reason?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "VisitReasonEditArg(reason=$reason)"
    }

    companion object CREATOR : Parcelable.Creator<VisitReasonEditArg> {
        override fun createFromParcel(parcel: Parcel): VisitReasonEditArg {
            return VisitReasonEditArg(
                if (parcel.readInt() == 0) null else VisitorReason.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisitReasonEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
