/*
 * Holds one log record parsed from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order
 * and with the same types. Adding, removing or reordering a constructor parameter therefore means
 * changing both methods together.
 */
package com.privovio.data.models.nfc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * token has no SerializedName, so Gson matches it to the JSON key with the same name as the
 * property.
 */
@Keep
data class NfcLog(
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("create_time")
    val createTime: Long = 0,
    @SerializedName("expire_time")
    val expireTime: Long = 0,
    @SerializedName("new_status")
    val newStatus: Int = 0,
    @SerializedName("old_status")
    val oldStatus: Int = 0,
    @SerializedName("operator_worker_id")
    val operatorWorkerId: String? = null,
    @SerializedName("operator_worker_name")
    val operatorWorkerName: String? = null,
    @SerializedName("operator_user_id")
    val operatorUserId: String? = null,
    @SerializedName("operator_user_name")
    val operatorUserName: String? = null,
    @SerializedName("set_expired")
    val setExpired: Boolean = false,
    val token: String? = null,
    @SerializedName("worker_id")
    val workerId: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("worker_name")
    val workerName: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("operator_user_avatar")
    val operatorUserAvatar: String? = null,
    @SerializedName("operate")
    val operate: NfcLogOperate? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alias)
        dest.writeLong(createTime)
        dest.writeLong(expireTime)
        dest.writeInt(newStatus)
        dest.writeInt(oldStatus)
        dest.writeString(operatorWorkerId)
        dest.writeString(operatorWorkerName)
        dest.writeString(operatorUserId)
        dest.writeString(operatorUserName)
        // Parcel has no Boolean write here, so the flag is stored as 1 or 0, and createFromParcel
        // treats any nonzero int as true.
        dest.writeInt(if (setExpired) 1 else 0)
        dest.writeString(token)
        dest.writeString(workerId)
        dest.writeString(userId)
        dest.writeString(userType)
        dest.writeString(workerName)
        dest.writeString(avatar)
        dest.writeString(operatorUserAvatar)
        // A presence flag precedes the enum name, which is only written when set
        if (operate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the constant's name is stored, not its value. On reading, valueOf turns it back
            // into a constant and throws if the name matches none.
            dest.writeString(operate.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field, the name the Android Parcel machinery looks for
         * when it recreates the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NfcLog> = Creator()
    }

    class Creator : Parcelable.Creator<NfcLog> {
        override fun createFromParcel(parcel: Parcel): NfcLog {
            // Arguments are positional and follow the write order exactly. For example, the tenth
            // read is the int for setExpired, and the final read rebuilds operate from its
            // presence flag.
            return NfcLog(
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else NfcLogOperate.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Each slot of the array starts as null.
         */
        override fun newArray(size: Int): Array<NfcLog?> {
            return arrayOfNulls(size)
        }
    }
}
