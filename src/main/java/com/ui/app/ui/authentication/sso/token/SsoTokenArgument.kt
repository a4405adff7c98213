/*
 * Parcelable screen argument whose forceAuth flag seeds SsoTokenState through its secondary
 * constructor.
 */
package com.ui.app.ui.authentication.sso.token

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SsoTokenArgument(
    val forceAuth : Boolean
): Parcelable
