/*
 * Describes the "network" controller as a UcoreController subtype that works with both kotlinx
 * serialization and Android parcels. writeToParcel writes the constructor fields in declaration
 * order. Each nullable non-string value is preceded by an int flag, 0 for absent and 1 for
 * present. Creator.createFromParcel reads the values back positionally, so any change to the field
 * order or encoding must be made in both methods together.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization, "network" is the discriminator value that selects this class.
 */
@Serializable
@SerialName("network")
data class  NetworkController( override val isConfigured: Boolean? = null,
                               override val isRunning: Boolean? = null,
                               val isInstalled: Boolean? = null,
                               val version: String? = null,
                               val required: Boolean? = null,
                               val harddriveRequired: Boolean? = null,
                               override val installState: ControllerInstallState? = null,
                               val state: ControllerState? = null,
                               override val ui: ControllerUi,
                               val updateAvailable: String? = null,
                               override val updateProgress: Int? = null
): UcoreController() {
    // Declared outside the constructor so they stay out of equals, hashCode and toString.
    val name: String = "network"
    override val controllerType: ControllerType = ControllerType.NETWORK

    @Suppress("WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Boolean takes one or two ints: null writes only 0, and false writes 1 then 0.
        if (isConfigured == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isConfigured) 1 else 0)
        }
        if (isRunning == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRunning) 1 else 0)
        }
        if (isInstalled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isInstalled) 1 else 0)
        }
        // writeString accepts null on its own, so version and updateAvailable need no presence
        // flag.
        dest.writeString(version)
        if (required == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (required) 1 else 0)
        }
        if (harddriveRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (harddriveRequired) 1 else 0)
        }
        if (installState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums travel by constant name and are restored with valueOf, so the reader must use
            // the same enum type.
            dest.writeString(installState.name)
        }
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(state.name)
        }
        // ui is non-null and written by ControllerUi itself, with no flag; ControllerUi.CREATOR
        // reads it back at this same position.
        ui.writeToParcel(dest, flags)
        dest.writeString(updateAvailable)
        if (updateProgress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(updateProgress)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NetworkController> {
        override fun createFromParcel(parcel: Parcel): NetworkController {
            // When a flag read is 0, takeIf yields null and the let block is skipped, so no value
            // is consumed for that field.
            return NetworkController(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { ControllerInstallState.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { ControllerState.valueOf(parcel.readString()!!) },
                ControllerUi.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        /**
         * Android requires newArray to return a typed array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<NetworkController?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkController> = Creator()
    }
}
