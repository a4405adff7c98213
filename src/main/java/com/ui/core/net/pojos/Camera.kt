/*
 * Describes one camera: its JSON keys for Gson via @SerializedName, and a Parcelable form for
 * passing it between Android components. Camera's writeToParcel writes its own fields and
 * delegates to the writers of the nested CameraConfig entries and FeatureFlags, so the whole tree
 * lands in one Parcel. Each CREATOR reads the values back purely by position, so writer and reader
 * must change together. isPtz combines the CameraInfo looked up from guid and type with the
 * camera's own feature flags.
 */
package com.ui.core.net.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ui.core.util.CameraInfoProvider
import com.privovio.data.camera.CameraFeature
import com.privovio.data.camera.CameraInfo
import java.util.ArrayList

@Keep
data class Camera(
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("uniqueId")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("configs")
    val configs: List<CameraConfig>?,
    @SerializedName("hasSpeaker")
    var hasSpeaker: Boolean? = null,
    @SerializedName("videoWidth")
    var videoWidth: Int? = null,
    @SerializedName("videoHeight")
    var videoHeight: Int? = null,
    var hdrMode: Boolean? = null,
    var featureFlags: FeatureFlags?,
    var videoMode: VideoMode? = VideoMode.DEFAULT,
    var videoCodec: VideoCodec? = null,
    @SerializedName("supportCallerManager")
    val supportCallerManager: Boolean? = null
) : Parcelable {
    /**
     * The hand-written equals, hashCode and toString all cover the same five properties, including
     * the private ones.
     */
    class CameraConfig(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("tag")
        private val tag: String? = null,
        @SerializedName("device_id")
        private val deviceId: String? = "",
        @SerializedName("name")
        private val name: String? = null
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CameraConfig) return false

            if (key != other.key) return false
            if (value != other.value) return false
            if (tag != other.tag) return false
            if (deviceId != other.deviceId) return false
            if (name != other.name) return false

            return true
        }

        /**
         * Combines the fields with the multiply-by-31 scheme and treats null as 0, so configs that
         * are equal under equals also hash alike.
         */
        override fun hashCode(): Int {
            var result = key?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (tag?.hashCode() ?: 0)
            result = 31 * result + (deviceId?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CameraConfig(key=$key, value=$value, tag=$tag, deviceId=$deviceId, name=$name)"
        }

        /**
         * Writes the strings in constructor order, and createFromParcel reads them back by
         * position, so any change to the fields needs the same change on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
            parcel.writeString(tag)
            parcel.writeString(deviceId)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CameraConfig> {
            override fun createFromParcel(parcel: Parcel): CameraConfig {
                return CameraConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CameraConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a marker int: 1 when present, 0 when null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(status)
        dest.writeString(type)
        // Configs are written as marker, count, then each entry inline, so two configs give 1, 2,
        // then the ten strings of the two entries.
        configs?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
        // A hasSpeaker of false writes 1 then 0, while null writes a single 0, so the reader
        // checks the marker before it reads a value.
        hasSpeaker?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        videoWidth?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        videoHeight?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        hdrMode?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        featureFlags?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Enums travel by constant name, and the reader's valueOf throws IllegalArgumentException
        // for a name the enum lacks, so renaming a constant breaks parcels written under the old
        // name.
        videoMode?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        videoCodec?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        supportCallerManager?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Camera> {
        const val CHIME_DURATION_DIGITAL = 1000
        const val CHIME_DURATION_MECHANICAL = 300
        const val CHIME_DURATION_NONE = 0
        private const val IS_ADOPTED = "isAdopted"
        private const val IS_MANAGED = "isManaged"
        private const val CAN_ADOPT = "canAdopt"
        private const val CAN_MANAGE = "canManage"

        /**
         * Mirrors writeToParcel: each marker decides whether the next value is read or null is
         * passed, and one misaligned read shifts every later field. The !! calls throw if id,
         * name, status or type reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): Camera {
            return Camera(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A count of 0 yields an empty list, which differs from the null produced by
                    // marker 0.
                    val size = parcel.readInt()
                    val list = ArrayList<CameraConfig>(size)
                    for (i in 0 until size) {
                        list.add(CameraConfig.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FeatureFlags.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VideoMode.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else VideoCodec.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The && binds tighter than ||, so this is true for PTZ reported by the info, or for non-null
     * flags with isPtz set; null flags count as false.
     */
    fun isPtz(): Boolean {
        return getInfo().supportsFeature(CameraFeature.PTZ) || featureFlags != null && featureFlags!!.isPtz
    }

    /**
     * Looks the info up on each call, keyed on guid, which may be null, and on type.
     */
    fun getInfo(): CameraInfo {
        return CameraInfoProvider.getInfo(guid, type)
    }

    /**
     * Exact, case-sensitive match, so any other status string makes this false.
     */
    val isOnline: Boolean
        get() = status == "online"
}
