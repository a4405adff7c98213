/*
 * Carries an optional actor, a required argument and a save flag as the actor-bearing variant of
 * CommonEditArg. writeToParcel writes actor, then arg, then saveMode as an int, and CREATOR reads
 * them back in that same order, so the two methods must change together.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

data class CommonActorEditArg<A : Parcelable, T : Parcelable>(
    override val actor: A?,
    override val arg: T,
    override val saveMode: Boolean = true,
) : CommonEditArg<A, T>(arg, actor) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(actor, flags)
        parcel.writeParcelable(arg, flags)
        parcel.writeInt(if (saveMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonActorEditArg<*, *>> {
        /**
         * Reads use this class's own class loader; a null actor reads back as null, but a missing
         * arg throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CommonActorEditArg<*, *> {
            return CommonActorEditArg<Parcelable, Parcelable>(
                parcel.readParcelable<Parcelable>(CommonActorEditArg::class.java.classLoader),
                parcel.readParcelable<Parcelable>(CommonActorEditArg::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommonActorEditArg<*, *>?> {
            return arrayOfNulls(size)
        }
    }
}
