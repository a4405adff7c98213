/*
 * Models the "talk" controller entry of the UcoreController hierarchy and lets it cross Android
 * process or component boundaries as a Parcelable. writeToParcel emits the constructor fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order to rebuild
 * the instance. The two methods share no state, so their field order is the only contract between
 * them.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the value kotlinx.serialization uses to identify this subclass when a
 * UcoreController is encoded or decoded polymorphically.
 */
@Serializable
@SerialName("talk")
data class TalkController(
    override val isConfigured: Boolean? = null,
    override val isRunning: Boolean? = null,
    val isInstalled: Boolean? = null,
    val version: String? = null,
    val required: Boolean? = null,
    val harddriveRequired: Boolean? = null,
    override val installState: ControllerInstallState? = null,
    val state: ControllerState? = null,
    override val ui: ControllerUi,
    val updateAvailable: String? = null,
    override val updateProgress: Int? = null,
) : UcoreController() {
    /**
     * These are body properties, so they are not written to the parcel and are not part of the
     * data class's equals or copy; every rebuilt instance gets them from these initializers.
     */
    val name: String = "talk"
    override val controllerType: ControllerType = ControllerType.TALK

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isConfigured == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isConfigured) 1 else 0)
        }
        if (isRunning == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isRunning) 1 else 0)
        }
        if (isInstalled == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isInstalled) 1 else 0)
        }
        // Parcel.writeString accepts null and readString returns it, so strings need no presence
        // flag.
        dest.writeString(version)
        if (required == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (required) 1 else 0)
        }
        if (harddriveRequired == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (harddriveRequired) 1 else 0)
        }
        if (installState == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Enums travel by constant name, and valueOf throws on a name the reading side does
            // not know.
            dest.writeString(installState.name)
        }
        if (state == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(state.name)
        }
        // ControllerUi writes its own fields inline here, so its CREATOR must be called at exactly
        // this point when reading.
        ui.writeToParcel(dest, flags)
        dest.writeString(updateAvailable)
        if (updateProgress == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(updateProgress)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TalkController> = object : Parcelable.Creator<TalkController> {
            override fun createFromParcel(parcel: Parcel): TalkController {
                // Arguments are positional and mirror the write order. For example, isConfigured =
                // true was written as 1, 1, so b = 1 and the next int gives true, while null was
                // written as a single 0 and no further int is read.
                return TalkController(
                    parcel.readInt().let { b -> if (b == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { b -> if (b == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { b -> if (b == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().let { b -> if (b == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { b -> if (b == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { b -> if (b == 0) null else ControllerInstallState.valueOf(parcel.readString()!!) },
                    parcel.readInt().let { b -> if (b == 0) null else ControllerState.valueOf(parcel.readString()!!) },
                    ControllerUi.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt().let { b -> if (b == 0) null else parcel.readInt() }
                )
            }

            // Required by Parcelable.Creator for building arrays of this type.
            override fun newArray(size: Int): Array<TalkController?> {
                return arrayOfNulls(size)
            }
        }
    }
}
