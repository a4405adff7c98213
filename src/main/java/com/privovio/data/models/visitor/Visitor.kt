/*
 * Holds one visitor record and moves it both ways: Gson maps it to and from JSON through the
 * snake_case keys, and Android Parcels carry it between components through the hand-written
 * writeToParcel and Creator. The two Parcel paths depend on each other. Creator must read values
 * in exactly the order writeToParcel writes them, including each presence flag and list count, or
 * every later field is read from the wrong offset. Nested schedules, resources, users, cards, PIN
 * codes, credentials and fingerprints are written and read by their own Parcelable code.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.credential.CommonCredential
import com.privovio.data.models.fingerprint.FingerprintData
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.user.PinCodeInfo
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * when Gson builds an instance through it, any JSON key that is absent keeps the default shown
 * here rather than becoming null.
 */
@Keep
data class Visitor(
    @SerializedName("unique_id") val uniqueId: String = "00",
    @SerializedName("inviter_id") val inviterId: String? = "00",
    @SerializedName("inviter_name") val inviterName: String? = "00",
    @SerializedName("first_name") val firstName: String = "00",
    @SerializedName("last_name") val lastName: String = "00",
    @SerializedName("avatar") val avatar: String = "00",
    @SerializedName("remarks") val remarks: String = "00",
    @SerializedName("mobile_phone") val mobilePhone: String = "00",
    @SerializedName("email") val email: String = "00",
    @SerializedName("visitor_company") val visitorCompany: String = "00",
    @SerializedName("start_time") val startTime: Long = 0,
    @SerializedName("end_time") val endTime: Long = 0,
    @SerializedName("schedule_id") val scheduleId: String = "00",
    @SerializedName("schedule") val schedule: ScheduleDetail? = null,
    @SerializedName("visit_reason") val visitReason: String = "00",
    @SerializedName("location_id") val locationId: String = "00",
    @SerializedName("resource") val resource: List<VisitorResource> = listOf(),
    @SerializedName("status") val status: Int = 0,
    @SerializedName("inform_user") val informUsers: List<VisitorUserInfo>? = null,
    @SerializedName("nfc_cards") val nfcCards: List<VisitorNfcCard>? = null,
    @SerializedName("pin_code") val pinCode: PinCodeInfo? = null,
    @SerializedName("has_qr_code") val hasQrCode: Boolean? = null,
    @SerializedName("license_plates") val licensePlates: List<CommonCredential>? = null,
    @SerializedName("check_in_at") val checkInAt: Long? = null,
    @SerializedName("id_card") val idCard: String? = null,
    @SerializedName("photo_path") val photoPath: String? = null,
    @SerializedName("create_time") val createTime: Long? = null,
    @SerializedName("require_check_in") val requireCheckIn: Boolean? = null,
    @SerializedName("fingerprints") val fingerprintDataList: List<FingerprintData>? = null,
) : Parcelable {

    // Returns true exactly when no schedule is attached, so a visitor whose scheduleId is set but
    // whose schedule is null still counts as a one-time visit.
    fun isOneTimeVisit(): Boolean {
        return null == schedule
    }

    // Writes the fields in constructor order. Nullable strings go straight to writeString, because
    // a Parcel can hold a null string. Each other nullable value is preceded by an int flag, 0 for
    // null and 1 for present, and only a present value writes its payload.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(inviterId)
        parcel.writeString(inviterName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(remarks)
        parcel.writeString(mobilePhone)
        parcel.writeString(email)
        parcel.writeString(visitorCompany)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(scheduleId)
        // A null schedule costs one int; a present one writes the flag and then the schedule's own
        // fields inline, with no length prefix.
        if (null == schedule) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }
        parcel.writeString(visitReason)
        parcel.writeString(locationId)
        // The resource list is non-null, so it gets a count but no presence flag; an empty list
        // writes a single 0.
        parcel.writeInt(resource.size)
        resource.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(status)
        if (null == informUsers) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list writes flag then size, so null gives 0, an empty list gives 1, 0, and two
            // users give 1, 2 followed by each user's fields, which keeps null and empty distinct
            // after reading back.
            parcel.writeInt(informUsers.size)
            informUsers.forEach { it.writeToParcel(parcel, flags) }
        }
        if (null == nfcCards) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nfcCards.size)
            nfcCards.forEach { it.writeToParcel(parcel, flags) }
        }
        if (null == pinCode) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pinCode.writeToParcel(parcel, flags)
        }
        // A nullable Boolean becomes two ints when present: false writes 1, 0 and true writes 1,
        // 1, while null writes only 0.
        if (null == hasQrCode) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasQrCode) 1 else 0)
        }
        if (null == licensePlates) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(licensePlates.size)
            licensePlates.forEach { it.writeToParcel(parcel, flags) }
        }
        if (null == checkInAt) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(checkInAt)
        }
        // idCard and photoPath are nullable strings, so they are written directly with no flag,
        // unlike the nullable Longs around them.
        parcel.writeString(idCard)
        parcel.writeString(photoPath)
        if (null == createTime) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        if (null == requireCheckIn) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requireCheckIn) 1 else 0)
        }
        if (null == fingerprintDataList) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fingerprintDataList.size)
            fingerprintDataList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    // Returns 0 because the record does not declare itself as carrying a file descriptor.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Visitor> {
        /**
         * Reads positionally in the same order as writeToParcel. The non-null string fields use
         * !!, so a parcel holding null in one of those slots throws NullPointerException instead
         * of falling back to the constructor defaults.
         */
        override fun createFromParcel(parcel: Parcel): Visitor = Visitor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<ScheduleDetail>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<VisitorResource>().apply {
                // The count is the size written earlier; the loop then reads exactly that many
                // resources, each consuming its own fields from the parcel.
                repeat(parcel.readInt()) {
                    add(VisitorResource.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt(),
            if (0 == parcel.readInt()) null else mutableListOf<VisitorUserInfo>().apply {
                // This runs only after the presence flag read just before it is non-zero, so the
                // next int is the size and not the first field of the following property.
                repeat(parcel.readInt()) {
                    add(VisitorUserInfo.CREATOR.createFromParcel(parcel))
                }
            },
            if (0 == parcel.readInt()) null else mutableListOf<VisitorNfcCard>().apply {
                repeat(parcel.readInt()) {
                    add(VisitorNfcCard.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else PinCodeInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (0 == parcel.readInt()) null else mutableListOf<CommonCredential>().apply {
                repeat(parcel.readInt()) {
                    add(CommonCredential.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else mutableListOf<FingerprintData>().apply {
                repeat(parcel.readInt()) {
                    add(FingerprintData.CREATOR.createFromParcel(parcel))
                }
            },
        )

        /**
         * Fills the array with nulls, as Parcelable.Creator requires when the platform asks for an
         * array of this type.
         */
        override fun newArray(size: Int): Array<Visitor?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Visitor> = Creator()
    }
}
