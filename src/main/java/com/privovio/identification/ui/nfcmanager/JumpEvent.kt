/*
 * Sealed set of NFC-manager navigation targets; the list event carries a pop flag, and the
 * register result carries the card and whether a reader registered it.
 */
package com.privovio.identification.ui.nfcmanager

import com.privovio.data.models.nfc.NfcCard

sealed interface JumpEvent {
    data class ToNfcCardList(val popTo: Boolean = false) : JumpEvent
    data object ToNfcCardSelect : JumpEvent
    data object ToNfcCardRegister : JumpEvent
    class ToNfcCardRegisterResult(
        val nfcCard: NfcCard,
        val isRegisterByReader: Boolean
    ) : JumpEvent
}
