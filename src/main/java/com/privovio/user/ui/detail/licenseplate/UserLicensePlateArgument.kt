/*
 * Parcelable launch argument for the license-plate screen, carrying an optional user and that
 * user's license-plate credentials.
 */
package com.privovio.user.ui.detail.licenseplate

import android.os.Parcelable
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.user.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLicensePlateArgument(
    val user: User?,
    val userCredentials: List<ICommonUserCredential>
) : Parcelable
