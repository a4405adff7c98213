/*
 * Parcelable outcome of an MFA flow: success carrying a tag, an error carrying a throwable and a
 * private tag, or cancellation.
 */
package com.privovio.basebusiness.mfa.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MfaResult : Parcelable {

    @Parcelize
    data class Success(val tag: String) : MfaResult()

    @Parcelize
    data class Error(val throwable: Throwable, private val tag: String) : MfaResult()

    @Parcelize
    object Canceled : MfaResult()
}
