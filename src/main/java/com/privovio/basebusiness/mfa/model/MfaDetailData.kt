/*
 * Parcelable description of one authenticator, with flags for whether it is the default, whether
 * others exist, and enterManually.
 */
package com.privovio.basebusiness.mfa.model

import android.os.Parcelable
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import kotlinx.parcelize.Parcelize

@Parcelize
data class MfaDetailData(
    val authenticator: TwoFaAuthenticator,
    val isDefaultAuthenticator: Boolean,
    val hasOtherAuthenticators: Boolean,
    val enterManually: Boolean
) : Parcelable
