/*
 * Holds an organisation record whose JSON keys are mapped by Gson annotations, and lets it travel
 * between Android components as a Parcel. All nine fields are nullable strings. The secondary
 * constructor and writeToParcel encode them positionally in the same order, so the two must stay
 * in step.
 */
package com.privovio.data.models.org

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrgManage(
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("identity_status")
    val identityStatus: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("org_id")
    val orgId: String? = null,
    @SerializedName("subdomain")
    val subdomain: String? = null,
    @SerializedName("ucs_status")
    val ucsStatus: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) : Parcelable {
    /**
     * Reads the strings back in declaration order, with nothing marking field boundaries;
     * reordering either side silently shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null fields are written as Parcel's null string marker, so readString restores them as null
     * rather than empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(domain)
        parcel.writeString(identityStatus)
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(orgId)
        parcel.writeString(subdomain)
        parcel.writeString(ucsStatus)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances; newArray only allocates an
     * array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<OrgManage> {
        override fun createFromParcel(parcel: Parcel): OrgManage {
            return OrgManage(parcel)
        }

        override fun newArray(size: Int): Array<OrgManage?> {
            return arrayOfNulls(size)
        }
    }
}
