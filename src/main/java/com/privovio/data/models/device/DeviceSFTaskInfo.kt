/*
 * Holds one device task record, with Gson names for the JSON fields, status helpers, and a
 * hand-written Parcelable implementation. The three trailing fields have no SerializedName
 * annotation and have constructor defaults. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. CREATOR rebuilds instances from a Parcel.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceSFTaskInfo(
    @SerializedName("taskId") val taskId: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("deviceIds") val deviceIds: List<String>?,
    @SerializedName("status") val status: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("completedAt") val completedAt: String?,
    @SerializedName("startedAt") val startedAt: String?,
    @SerializedName("filePath") val filePath: String?,
    @SerializedName("fileSize") val fileSize: Long?,
    @SerializedName("estimatedTime") val estimatedTime: Int?,
    @SerializedName("expiryTime") val expiryTime: String?,

    val createEstimatedTime: Int? = null,
    val createPercentage: Int? = null,
    val downloadPercentage: Int = 0,
) : Parcelable {

    fun fetchDownloadUrl(): String? {
        // Returns taskId, not filePath, only when status equals the COMPLETED value; any other
        // status, including null, gives null.
        return if (status == DeviceSFStatus.COMPLETED.value) {
            taskId
        } else {
            null
        }
    }

    fun runningSF(): Boolean {
        // A null or empty status counts as running, as does the RUNNING value.
        return status.isNullOrEmpty() || status == DeviceSFStatus.RUNNING.value
    }

    fun stopLoopStatus(): Boolean {
        // Returns true for a null or empty status and for FAILED; COMPLETED and RUNNING return
        // false.
        return status.isNullOrEmpty() || status == DeviceSFStatus.FAILED.value
    }

    /**
     * Reads values in the same order writeToParcel writes them; reordering one side without the
     * other shifts every later read onto the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        kotlin.run {
            // Each nullable number is preceded by an int flag: 0 means null and nothing follows,
            // otherwise the value comes next. For example, fileSize 2048 travels as 1 followed by
            // 2048L.
            val hasFileSize = parcel.readInt()
            if (hasFileSize == 0) null else parcel.readLong()
        },
        kotlin.run {
            val hasEstimatedTime = parcel.readInt()
            if (hasEstimatedTime == 0) null else parcel.readInt()
        },
        parcel.readString(),
        kotlin.run {
            val hasCreateEstimatedTime = parcel.readInt()
            if (hasCreateEstimatedTime == 0) null else parcel.readInt()
        },
        kotlin.run {
            val hasCreatePercentage = parcel.readInt()
            if (hasCreatePercentage == 0) null else parcel.readInt()
        },
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(userId)
        parcel.writeStringList(deviceIds)
        parcel.writeString(status)
        parcel.writeString(createdAt)
        parcel.writeString(completedAt)
        parcel.writeString(startedAt)
        parcel.writeString(filePath)
        // The flag tells the reader whether a value follows, because a Parcel has no null marker
        // for primitive numbers.
        if (fileSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fileSize)
        }
        if (estimatedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(estimatedTime)
        }
        parcel.writeString(expiryTime)
        if (createEstimatedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createEstimatedTime)
        }
        if (createPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createPercentage)
        }
        // downloadPercentage is non-null, so it is written with no flag, matching the plain
        // readInt at the end of the Parcel constructor.
        parcel.writeInt(downloadPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up the Parcelable creator through the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DeviceSFTaskInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSFTaskInfo {
            return DeviceSFTaskInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceSFTaskInfo?> {
            return arrayOfNulls(size)
        }
    }


}
