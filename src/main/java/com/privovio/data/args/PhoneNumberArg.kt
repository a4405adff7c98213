/*
 * Packs one optional caller number, the full number list and an optional SIP id into a Parcelable
 * value.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.CallerPhoneNumber
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PhoneNumberArg constructor(
    val isEdit: Boolean,
    val isSip: Boolean,
    val num: CallerPhoneNumber?,
    val phoneNumbers: List<CallerPhoneNumber> = emptyList(),
    val sipId: String? = null
) : Parcelable
