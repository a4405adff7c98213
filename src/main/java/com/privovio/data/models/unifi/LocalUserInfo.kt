/*
 * Supplies a parcelable UserData built from a local name and profile image; it reports no email.
 */
package com.privovio.data.models.unifi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalUserInfo(
    val name: String?,
    val profileImg: String?
): UserData(), Parcelable {

    override fun fetchName(): String? {
        return name
    }

    /**
     * Always returns null because this user type stores no email.
     */
    override fun fetchEmail(): String? {
        return null
    }

    override fun fetchProfileImg(): String? {
        return profileImg
    }
}
