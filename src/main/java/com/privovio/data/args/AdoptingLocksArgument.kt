/*
 * Carries four lists of SetupLockOption and two flags across Android components as a Parcelable.
 * writeToParcel writes each list as an int count followed by that many items, in a fixed order,
 * then both flags as ints. Creator.createFromParcel reads the same fields back in exactly that
 * order, so the writer and reader must be changed together. Lists not supplied default to empty
 * and flags default to false.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.hotel.SetupLockOption

@Keep
data class AdoptingLocksArgument(
    val select2Adopts: List<SetupLockOption> = emptyList(),
    val unSelect2AdoptFailLocks: List<SetupLockOption> = emptyList(),
    val select2ReProvisions: List<SetupLockOption> = emptyList(),
    val unSelect2ReProvisionFailLocks: List<SetupLockOption> = emptyList(),
    val isReAdopt: Boolean = false,
    val isReProvision: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(select2Adopts.size)
            // Each item serialises itself with no null marker, so the reader must rebuild each one
            // with SetupLockOption.CREATOR.
            select2Adopts.forEach { it.writeToParcel(parcel, flags) }

            writeInt(unSelect2AdoptFailLocks.size)
            unSelect2AdoptFailLocks.forEach { it.writeToParcel(parcel, flags) }

            writeInt(select2ReProvisions.size)
            select2ReProvisions.forEach { it.writeToParcel(parcel, flags) }

            writeInt(unSelect2ReProvisionFailLocks.size)
            unSelect2ReProvisionFailLocks.forEach { it.writeToParcel(parcel, flags) }

            // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isReAdopt) 1 else 0)
            writeInt(if (isReProvision) 1 else 0)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are included in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdoptingLocksArgument> = Creator()
    }

    class Creator : Parcelable.Creator<AdoptingLocksArgument> {
        override fun createFromParcel(parcel: Parcel): AdoptingLocksArgument {
            return parcel.run {
                // The count sizes the ArrayList and drives the read loop: a count of 2 reads two
                // consecutive SetupLockOption records, and a count of 0 yields an empty list.
                val select2AdoptsSize = readInt()
                val selectionLocks = ArrayList<SetupLockOption>(select2AdoptsSize).apply {
                    repeat(select2AdoptsSize) {
                        add(SetupLockOption.CREATOR.createFromParcel(parcel))
                    }
                }

                val unSelectFailLocksSize = readInt()
                val unSelectFaiLocks = ArrayList<SetupLockOption>(unSelectFailLocksSize).apply {
                    repeat(unSelectFailLocksSize) {
                        add(SetupLockOption.CREATOR.createFromParcel(parcel))
                    }
                }

                val select2ReProvisionsSize = readInt()

                val reProvision2Locks = ArrayList<SetupLockOption>(select2ReProvisionsSize).apply {
                    repeat(select2ReProvisionsSize) {
                        add(SetupLockOption.CREATOR.createFromParcel(parcel))
                    }
                }

                val unSelect2ReProvisionFailLocksSize = readInt()
                val unSelect2ReProvisionFailLocks =
                    ArrayList<SetupLockOption>(unSelect2ReProvisionFailLocksSize).apply {
                        repeat(unSelect2ReProvisionFailLocksSize) {
                            add(SetupLockOption.CREATOR.createFromParcel(parcel))
                        }
                    }

                // The flags are read inside the constructor call, after all four lists. Kotlin
                // evaluates arguments in the order they are written, so isReAdopt is read before
                // isReProvision, matching the write order.
                AdoptingLocksArgument(
                    select2Adopts = selectionLocks,
                    unSelect2AdoptFailLocks = unSelectFaiLocks,
                    select2ReProvisions = reProvision2Locks,
                    unSelect2ReProvisionFailLocks = unSelect2ReProvisionFailLocks,
                    isReAdopt = readInt() != 0,
                    isReProvision = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<AdoptingLocksArgument?> {
            return arrayOfNulls(size)
        }
    }
}
