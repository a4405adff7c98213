/*
 * Holds a named group of holidays that Gson fills from the JSON keys given, and that Android
 * passes between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. The nullable holidays list and isDefault flag are each
 * preceded by a 1/0 presence int, so null stays distinct from empty or false.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HolidayGroupDetail(
    @SerializedName(value = "unique_id")
    val id: String = System.currentTimeMillis().toString(),
    @SerializedName(value = "name")
    var name: String? = "",
    @SerializedName(value = "template_name")
    var calendarId: String? = "",
    @SerializedName(value = "company_id")
    val companyId: String? = "",
    @SerializedName(value = "description")
    val description: String? = "",
    @SerializedName(value = "holidays")
    var holidays: List<Holiday>? = emptyList(),
    @SerializedName(value = "is_default")
    var isDefault: Boolean? = false
) : Parcelable {
    /**
     * This is an exact, case-sensitive comparison, and a null name returns false.
     */
    fun hasNoHoliday(): Boolean {
        return name == "No Holidays"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(calendarId)
            writeString(companyId)
            writeString(description)

            // Holidays are written as 1, then the count, then each Holiday, or as a lone 0 when
            // null; an empty list writes 1 then 0.
            holidays?.apply {
                writeInt(1)
                writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            } ?: apply {
                writeInt(0)
            }

            // isDefault is written as a presence int then a value int: false becomes 1, 0 and null
            // becomes 0.
            isDefault?.apply {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: apply {
                writeInt(0)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<HolidayGroupDetail> {
        override fun createFromParcel(parcel: Parcel): HolidayGroupDetail {
            with(parcel) {
                val id = readString()!!
                val name = readString()
                val calendarId = readString()
                val companyId = readString()
                val description = readString()
                // Each Holiday read must consume exactly what its writeToParcel wrote, or every
                // later field shifts.
                val holidays = if (readInt() == 0) null else ArrayList<Holiday>().apply {
                    repeat(readInt()) {
                        this.add(Holiday.createFromParcel(parcel))
                    }
                }
                val isDefault =
                    if (readInt() == 0) null else readInt() != 0
                return HolidayGroupDetail(
                    id, name, calendarId, companyId,
                    description, holidays, isDefault
                )
            }
        }

        override fun newArray(size: Int): Array<HolidayGroupDetail?> {
            return arrayOfNulls(size)
        }
    }
}
