/*
 * Display data for one authenticator choice: an id, subtitle text, and title and icon resource
 * ids.
 */
package com.privovio.basebusiness.mfa.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MfaAuthenticatorItem(
    val id: String,
    @StringRes
    val title: Int,
    val subtitle: String,
    @DrawableRes
    val icon: Int
)
