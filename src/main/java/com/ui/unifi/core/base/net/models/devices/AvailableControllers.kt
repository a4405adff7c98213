/*
 * Holds optional lists of controller types and optional console features, readable through
 * kotlinx.serialization and passable between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same sequence of values. Each field starts with an int
 * presence flag. A present list is followed by its size and then each enum name, and features use
 * ConsoleFeatures' own parcel form. Changing the order or format on one side alone would misread
 * every later value.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AvailableControllers(
    val controllers: List<ControllerType>? = null,
    val apps: List<ControllerType>? = null,
    val features: ConsoleFeatures? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the 0 flag, so null and empty stay distinct: an empty list
        // writes 1 then size 0.
        if (controllers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(controllers.size)
            controllers.forEach {
                // Only enum names are stored, so reading them back depends on ControllerType still
                // having each name.
                dest.writeString(it.name)
            }
        }
        if (apps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(apps.size)
            apps.forEach {
                dest.writeString(it.name)
            }
        }

        if (features == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // ConsoleFeatures.CREATOR must consume exactly what this writes, or the fields after
            // it are misaligned.
            features.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableControllers> = Creator()
    }

    class Creator : Parcelable.Creator<AvailableControllers> {
        override fun createFromParcel(parcel: Parcel): AvailableControllers {
            return AvailableControllers(
                controllers = if (parcel.readInt() != 0) {
                    buildList {
                        repeat(parcel.readInt()) {
                            add(
                                ControllerType.valueOf(parcel.readString()!!)
                            )
                        }
                    }
                } else {
                    null
                },
                apps = if (parcel.readInt() != 0) {
                    buildList {
                        repeat(parcel.readInt()) {
                            add(
                                ControllerType.valueOf(parcel.readString()!!)
                            )
                        }
                    }
                } else {
                    null
                },
                features = if (parcel.readInt() != 0) {
                    ConsoleFeatures.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<AvailableControllers?> {
            return arrayOfNulls(size)
        }
    }
}
