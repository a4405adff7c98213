/*
 * Wraps one optional NfcCard in a Parcelable value, so it can be passed inside Android parcels.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.nfc.NfcCard
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NfcCardArgs constructor(
    val nfcCard: NfcCard? = null
) : Parcelable
