/*
 * Holds the id, title and icon resources, and subtitle for one authenticator entry.
 */
package com.privovio.basebusiness.mfa

import androidx.annotation.Keep

@Keep
data class MfaAuthenticatorItem(
    val id: String,
    val title: Int,
    val subtitle: String,
    val icon: Int,
)
