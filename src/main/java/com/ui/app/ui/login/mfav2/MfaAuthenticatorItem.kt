/*
 * Bundles display data for one authentication choice: identifier, title, subtitle text and icon
 * drawable.
 */
package com.ui.app.ui.login.mfav2

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class MfaAuthenticatorItem(
    val id: String,
    val title: Int,
    val subtitle: String,
    @DrawableRes val icon: Int,
)
