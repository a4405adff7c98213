/*
 * Holds one location's lock, DPS, emergency, operator, alarm and gate settings, mapped from JSON
 * keys through the Gson SerializedName annotations and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in their declared order. The private Parcel
 * constructor reads them back in that same order, and CREATOR hands that constructor to the
 * framework. A field added or moved on one side must be changed on the other in the same position,
 * or every later read is misaligned.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * lock and dps are non-null enums with defaults, so they are parcelled by name alone, without a
 * presence flag.
 */
data class LocationStateV2(
    @SerializedName("lock")
    val lock: Lock = Lock.LOCKED,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("dps")
    val dps: Dps = Dps.NONE,
    @SerializedName("dps_connected")
    val dpsConnected: Boolean? = null,
    @SerializedName("emergency")
    val emergency: EmergencyV2? = null,
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("operators")
    val operators: List<OperatorV2>? = null,
    @SerializedName("remain_unlock")
    val remainUnlock: RemainUnlock? = null,
    @SerializedName("hub_gate_door_mode")
    val hubGateDoorMode: GateDoorMode? = GateDoorMode.NONE,
    @SerializedName("manually_action_button_number")
    val manuallyActionButtonNumber: Int? = null,
    @SerializedName("alarms")
    val alarms: List<Alarm>? = null,
) : Parcelable, IUpdate<LocationStateV2> {

    /**
     * A null hubGateDoorMode and GateDoorMode.NONE both give "oper2". Any other mode gives
     * "oper1".
     */
    fun operId(): String {
        return if (hubGateDoorMode != null  && hubGateDoorMode != GateDoorMode.NONE) {
            "oper1"
        } else {
            "oper2"
        }
    }

    /**
     * An explicit dpsConnected value always wins. Only when it is null does the result come from
     * dps: for example, null with Dps.NONE gives false, and null with any other Dps gives true.
     */
    fun dpsHasConnected(): Boolean {
        return dpsConnected ?: (dps != Dps.NONE)
    }

    // Each nullable value is preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        Lock.valueOf(parcel.readString()!!),
        parcel.readString(),
        Dps.valueOf(parcel.readString()!!),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<EmergencyV2>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let {
            // The element count follows the presence flag, so it is read before the loop pulls
            // exactly that many OperatorV2 entries.
            val size = parcel.readInt()
            ArrayList<OperatorV2>(size).apply {
                for (number in 0 until size) {
                    add(OperatorV2.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { RemainUnlock.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { GateDoorMode.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            ArrayList<Alarm>(size).apply {
                for (number in 0 until size) {
                    add(parcelableCreator<Alarm>().createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * Each write here must match the argument order of the private constructor. Nullable booleans
     * and ints take two ints: the flag, then the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lock.name)
        // writeString accepts null, so locationId needs no separate flag; the reader's readString
        // returns it as null.
        parcel.writeString(locationId)
        parcel.writeString(dps.name)
        if (dpsConnected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dpsConnected) 1 else 0)
        }
        if (emergency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emergency.writeToParcel(parcel, flags)
        }
        if (enable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enable) 1 else 0)
        }
        if (operators == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; an empty
            // list writes flag 1 and size 0.
            parcel.writeInt(operators.size)
            operators.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (remainUnlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remainUnlock.writeToParcel(parcel, flags)
        }
        if (hubGateDoorMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and restored with valueOf, so renaming a constant breaks
            // reading it back.
            parcel.writeString(hubGateDoorMode.name)
        }
        if (manuallyActionButtonNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(manuallyActionButtonNumber)
        }
        if (alarms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alarms.size)
            alarms.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocationStateV2> {
        override fun createFromParcel(parcel: Parcel): LocationStateV2 {
            return LocationStateV2(parcel)
        }

        override fun newArray(size: Int): Array<LocationStateV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationStateV2> = Creator()
    }
}
