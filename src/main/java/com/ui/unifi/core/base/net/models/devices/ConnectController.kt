/*
 * A data model for the connect controller, decoded by kotlinx serialization under the serial name
 * "connect" and passed between Android components as a hand-written Parcelable. writeToParcel
 * writes every constructor field in declaration order, and CREATOR reads them back positionally in
 * that same order, so any added, removed or reordered field must change both sides together.
 * Nullable fields other than strings are written behind an int presence flag, while the non-null
 * ui is delegated to ControllerUi's own parcel methods.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("connect")
data class ConnectController(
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
    override val updateProgress: Int? = null
) : UcoreController() {
    // Kept out of the constructor so they take no part in equals, hashCode, toString or parceling
    val name: String = "connect"
    override val controllerType: ControllerType = ControllerType.CONNECT

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A nullable Boolean takes two ints when present and one when absent: false is written
            // as 1, 0 and null as a single 0, so the reader only reads the value when the flag
            // says it is there.
            if (isConfigured == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isConfigured) 1 else 0)
            }
            if (isRunning == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isRunning) 1 else 0)
            }
            if (isInstalled == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isInstalled) 1 else 0)
            }
            // Nullable strings are written directly because writeString and readString carry null
            // themselves.
            writeString(version)
            if (required == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (required) 1 else 0)
            }
            if (harddriveRequired == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (harddriveRequired) 1 else 0)
            }
            // Enums travel by constant name and are rebuilt with valueOf, which throws if the name
            // is not a constant of the enum.
            if (installState == null) writeInt(0) else {
                writeInt(1)
                writeString(installState.name)
            }
            if (state == null) writeInt(0) else {
                writeInt(1)
                writeString(state.name)
            }
            // ui is non-null, so it gets no presence flag and is read back in place by
            // ControllerUi.CREATOR.
            ui.writeToParcel(parcel, flags)
            writeString(updateAvailable)
            // A progress of 42 is written as 1, 42, and null as a single 0.
            if (updateProgress == null) writeInt(0) else {
                writeInt(1)
                writeInt(updateProgress)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectController> = object : Parcelable.Creator<ConnectController> {
            override fun createFromParcel(parcel: Parcel): ConnectController {
                // takeIf returns null on a 0 flag, so the let that reads the value is skipped and
                // the next read lines up with the next field.
                return ConnectController(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { ControllerInstallState.valueOf(parcel.readString()!!) },
                    parcel.readInt().takeIf { it != 0 }?.let { ControllerState.valueOf(parcel.readString()!!) },
                    ControllerUi.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<ConnectController?> {
                return arrayOfNulls(size)
            }
        }
    }
}
