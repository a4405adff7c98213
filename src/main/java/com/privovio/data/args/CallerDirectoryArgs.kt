/*
 * Packs directory screen inputs into a Parcelable: a title, an id, a create flag, an optional room
 * and device, vertex and edge lists, and an org-directory flag. The secondary constructors fill
 * omitted values with null or empty lists, so the lists are never null. writeToParcel and
 * createFromParcel share one positional layout: strings, booleans as ints, nullable objects behind
 * a 0/1 flag, and each list behind its size. Changing the order or adding a field in one method
 * but not the other shifts every later read.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.device.Device
import com.privovio.data.models.device.Edge
import com.privovio.data.models.device.Extra
import com.privovio.data.models.device.Vertices
import kotlinx.parcelize.parcelableCreator

@Keep
data class CallerDirectoryArgs(
    val title: String,
    val id: String,
    val isCreate: Boolean,
    val currentRoom: Extra? = null,
    val device: Device? = null,
    val vertices: List<Vertices> = emptyList(),
    val edges: List<Edge> = emptyList(),
    val isOrgDirectory: Boolean
) : Parcelable {

    /**
     * Leaves out both lists, which start empty.
     */
    constructor(
        title: String,
        id: String,
        isCreate: Boolean,
        currentRoom: Extra?,
        device: Device?,
        isOrgDirectory: Boolean
    ) : this(
        title,
        id,
        isCreate,
        currentRoom,
        device,
        emptyList(),
        emptyList(),
        isOrgDirectory
    )

    /**
     * Leaves out the device and both lists; the device is null and the lists are empty.
     */
    constructor(
        title: String,
        id: String,
        isCreate: Boolean,
        currentRoom: Extra?,
        isOrgDirectory: Boolean
    ) : this(
        title,
        id,
        isCreate,
        currentRoom,
        null,
        emptyList(),
        emptyList(),
        isOrgDirectory
    )

    /**
     * Takes only the required values; room and device are null and both lists are empty.
     */
    constructor(
        title: String,
        id: String,
        isCreate: Boolean,
        isOrgDirectory: Boolean
    ) : this(
        title,
        id,
        isCreate,
        null,
        null,
        emptyList(),
        emptyList(),
        isOrgDirectory
    )

    /**
     * Takes vertices but no edges; edges start empty.
     */
    constructor(
        title: String,
        id: String,
        isCreate: Boolean,
        currentRoom: Extra?,
        device: Device?,
        vertices: List<Vertices>,
        isOrgDirectory: Boolean
    ) : this(
        title,
        id,
        isCreate,
        currentRoom,
        device,
        vertices,
        emptyList(),
        isOrgDirectory
    )

    companion object CREATOR : Parcelable.Creator<CallerDirectoryArgs> {
        override fun createFromParcel(parcel: Parcel): CallerDirectoryArgs {
            // The !! throws if the string is missing. writeToParcel always writes title and id
            // first, so a parcel from that writer always has them here.
            val title = parcel.readString()!!
            val id = parcel.readString()!!
            val isCreate = parcel.readInt() != 0
            val currentRoom = if (parcel.readInt() == 0) null else parcelableCreator<Extra>().createFromParcel(parcel)
            val device = if (parcel.readInt() == 0) null else parcelableCreator<Device>().createFromParcel(parcel)
            // The count comes first and sizes the list. For example, a count of 3 reads three
            // Vertices bodies back to back, and a count of 0 adds nothing and reads no further for
            // this list.
            val verticesCount = parcel.readInt()
            val vertices = ArrayList<Vertices>(verticesCount).apply {
                repeat(verticesCount) {
                    add(parcelableCreator<Vertices>().createFromParcel(parcel))
                }
            }

            val edgeCount = parcel.readInt()
            // Edges follow the same count-then-items layout, but each item is read through
            // Edge.createFromParcel directly.
            val edges = ArrayList<Edge>(edgeCount).apply {
                repeat(edgeCount) {
                    add(Edge.createFromParcel(parcel))
                }
            }

            // Read last because writeToParcel writes it after the edges.
            val isOrgDirectory = parcel.readInt() != 0

            return CallerDirectoryArgs(
                title,
                id,
                isCreate,
                currentRoom,
                device,
                vertices,
                edges,
                isOrgDirectory
            )
        }

        override fun newArray(size: Int): Array<CallerDirectoryArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isCreate) 1 else 0)
        if (currentRoom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentRoom.writeToParcel(parcel, flags)
        }
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        // Items are written back to back with no per-item null flag, so the size tells the reader
        // exactly how many to read.
        parcel.writeInt(vertices.size)
        vertices.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(edges.size)
        edges.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isOrgDirectory) 1 else 0)
    }
}
