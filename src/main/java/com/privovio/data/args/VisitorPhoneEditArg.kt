/*
 * Parcelable argument holding the visitor phone number to be edited.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VisitorPhoneEditArg(
    var phone: String
): Parcelable
