/*
 * Carries an account's email, token, credentials, identifier and optional profile fields as user
 * data. It writes these fields into an Android Parcel and reads them back by hand, so the object
 * can be passed between components.
 */
package com.privovio.data.models.unifi

import android.os.Parcel
import android.os.Parcelable

data class SSOAccount(
    val email: String,
    val authToken: String,
    val userName: String,
    val password: String,
    val uuid: String,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
) : UserData(), Parcelable {

    /**
     * Falls back to userName only when both name parts are null; otherwise the two parts are
     * joined with one space.
     */
    override fun fetchName(): String = if (firstName == null && lastName == null) {
        userName
    } else {
        "$firstName $lastName"
    }

    override fun fetchEmail(): String = email

    override fun fetchProfileImg(): String? = avatarUrl

    companion object CREATOR : Parcelable.Creator<SSOAccount> {
        /**
         * Reads the strings in exactly the order writeToParcel writes them, and the !! on each of
         * the first five throws if that value was written as null.
         */
        override fun createFromParcel(parcel: Parcel): SSOAccount =
            SSOAccount(
                email = parcel.readString()!!,
                authToken = parcel.readString()!!,
                userName = parcel.readString()!!,
                password = parcel.readString()!!,
                uuid = parcel.readString()!!,
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                avatarUrl = parcel.readString()
            )

        override fun newArray(size: Int): Array<SSOAccount?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(authToken)
        writeString(userName)
        writeString(password)
        writeString(uuid)
        writeString(firstName)
        writeString(lastName)
        writeString(avatarUrl)
        // Makes the with block, and so this expression-bodied override, evaluate to Unit.
        Unit
    }
}
