/*
 * Parcelable argument with two flags for visitor QR code editing, where isAdd defaults to false.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VisitorQrCodeEditArg(
    var hasQrCode: Boolean,
    var isAdd: Boolean = false
): Parcelable
