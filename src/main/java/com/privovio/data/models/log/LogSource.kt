/*
 * Represents one log entry with its actor, event, authentication, targets and timestamp, and
 * carries it across Android parcels using a presence-flag scheme in which 0 marks a null member
 * and 1 precedes its data. getUserAvatar builds a proxied avatar path from the entry's own avatar
 * or, failing that, the actor's. The parcel constructor must read members in the order
 * writeToParcel writes them.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogSource(
    var actor: LogActor? = null,
    var event: LogEvent? = null,
    var authentication: LogAuthentication? = null,
    var target: List<LogTarget>? = null,
    @SerializedName("@timestamp") var timestamp: String? = null

) : Parcelable {

    /**
     * These four properties are declared in the class body, so they are left out of equals, copy
     * and toString, and they are not parcelled; a rebuilt instance has the defaults.
     */
    var captureImgId: String = ""
    var imgUrl: String = ""
    var videoUrl: String = ""

    var avatar: String? = null

    /**
     * Returns an empty string when neither avatar is set or the chosen one is empty. Otherwise it
     * adds the /proxy/access prefix unless the path already starts with it, so /img/a.png becomes
     * /proxy/access/img/a.png.
     */
    fun getUserAvatar(): String {

        val strUrl = avatar ?: actor?.avatar
        if (strUrl.isNullOrEmpty()) return "";

        if (strUrl.startsWith("/proxy/access")) {
            return strUrl
        }

        return "/proxy/access$strUrl"
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LogActor.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LogEvent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LogAuthentication.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<LogTarget>(size).apply {
                repeat(size) { add(LogTarget.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable member is preceded by a presence flag
        val actor = this.actor
        if (actor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actor.writeToParcel(parcel, flags)
        }
        val event = this.event
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
        val authentication = this.authentication
        if (authentication == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authentication.writeToParcel(parcel, flags)
        }
        val target = this.target
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(target.size)
            target.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogSource> {
        override fun createFromParcel(parcel: Parcel): LogSource {
            return LogSource(parcel)
        }

        override fun newArray(size: Int): Array<LogSource?> {
            return arrayOfNulls(size)
        }
    }
}
