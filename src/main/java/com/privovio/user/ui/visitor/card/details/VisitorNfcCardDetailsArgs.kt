/*
 * Bundles a visitor and an NFC card into one parcelable value passed to open the card details
 * screen.
 */
package com.privovio.user.ui.visitor.card.details

import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.visitor.Visitor
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VisitorNfcCardDetailsArgs(
    val visitor: Visitor,
    val card: NfcCard,
) : Parcelable
