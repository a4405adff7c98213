/*
 * Describes an LED controller record that kotlinx.serialization decodes under the serial name
 * "led" and that can also be passed between Android components as a Parcelable. writeToParcel
 * flattens the constructor fields into the parcel in declaration order. Creator.createFromParcel
 * reads them back in exactly that order, so adding, removing or reordering a field means changing
 * both sides together. Enums travel by their name, and ui is delegated to ControllerUi's own
 * parcel code.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("led")
data class LedController(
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
    /**
     * name and controllerType are body properties, not constructor parameters, so they are never
     * written to the parcel; each rebuilt instance gets them again from these initializers.
     */
    val name : String = "led"
    override val controllerType : ControllerType = ControllerType.LED

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        isConfigured.let { i->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    // For example, true is written as 1 then 1, false as 1 then 0, and null as a
                    // single 0.
                    dest.writeInt(if (i) 1 else 0)
                }
            }
        }
        isRunning.let { i->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (i) 1 else 0)
                }
            }
        }
        isInstalled.let { i->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (i) 1 else 0)
                }
            }
        }
        // No flag here because writeString accepts null itself; readString in createFromParcel
        // returns that null.
        dest.writeString(version)
        required.let { i->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (i) 1 else 0)
                }
            }
        }
        harddriveRequired.let { i->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (i) 1 else 0)
                }
            }
        }
        installState.let { i->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    // The enum is stored by name and restored with valueOf, which throws if the
                    // reading side lacks a constant with that name.
                    dest.writeString(i.name)
                }
            }
        }
        state.let { i->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeString(i.name)
                }
            }
        }
        // ui is non-null, so it has no flag; its field layout belongs to ControllerUi and is read
        // back through ControllerUi.CREATOR.
        ui.writeToParcel(dest, flags)
        dest.writeString(updateAvailable)
        updateProgress.let { i ->
            when(i){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    // For example, a progress of 42 is written as 1 then 42.
                    dest.writeInt(i)
                }
            }
        }
    }

    /**
     * Returns 0 because no field is a file descriptor or other special parcel object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LedController> = Creator()
    }

    class Creator : Parcelable.Creator<LedController> {
        override fun createFromParcel(parcel: Parcel): LedController {
            // Arguments are positional and must follow both the constructor order and the order
            // writeToParcel used; a mismatch silently reads the wrong ints or strings.
            return LedController(
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readString(),
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> ControllerInstallState.valueOf(parcel.readString()!!)
                    }
                },
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> ControllerState.valueOf(parcel.readString()!!)
                    }
                },
                ControllerUi.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt().let { i->
                    when(i){
                        0 -> null
                        else -> parcel.readInt()
                    }
                }
            )
        }

        /**
         * Required by Parcelable.Creator; the array starts with every slot null.
         */
        override fun newArray(size: Int): Array<LedController?> {
            return arrayOfNulls(size)
        }
    }
}
