/*
 * Dagger module that rebuilds the presenter's inputs from the fragment arguments: the parcelled
 * card result (null if absent), the transfer flag (true when missing), and the fragment as the
 * view.
 */
package com.privovio.identification.ui.register.transfer

import com.privovio.data.models.nfc.NfcTransferResult
import dagger.Module
import dagger.Provides

@Module
class NfcCardTransferModule {

    @Provides
    internal fun provideDeviceBean(fragment: NfcCardTransferFragment) =
        fragment.arguments?.getParcelable<NfcTransferResult>("EXTRA_NFC_INFO")

    @Provides
    internal fun provideToRealTransfer(fragment: NfcCardTransferFragment) =
        fragment.arguments?.getBoolean("EXTRA_REAL_TRANSFER", true) ?: true

    @Provides
    internal fun provideNfcTypeInView(fragment: NfcCardTransferFragment): NfcCardTransferView =
        fragment
}
