/*
 * Dagger bindings for the transfer sheet that read the fragment's arguments and expose the
 * fragment as its view.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer

import com.privovio.data.models.nfc.NfcTransferResult
import dagger.Module
import dagger.Provides

@Module
class NfcCardTransferModule {

    @Provides
    @JvmName("provideDeviceBean\$identification_mobileRelease")
    internal fun provideDeviceBean(fragment: NfcCardTransferFragment): NfcTransferResult? {
        // Null when the fragment has no arguments or nothing is stored under EXTRA_NFC_INFO.
        return fragment.arguments?.getParcelable("EXTRA_NFC_INFO")
    }

    @Provides
    @JvmName("provideToRealTransfer\$identification_mobileRelease")
    internal fun provideToRealTransfer(fragment: NfcCardTransferFragment): Boolean {
        // Defaults to true both when arguments are missing and when the key is absent.
        return fragment.arguments?.getBoolean("EXTRA_REAL_TRANSFER", true) ?: true
    }

    @Provides
    @JvmName("provideNfcTypeInView\$identification_mobileRelease")
    internal fun provideNfcTypeInView(fragment: NfcCardTransferFragment): NfcCardTransferView {
        return fragment
    }

}
