/*
 * Supplies the screen's dependencies from the fragment's arguments bundle: the device, the session
 * id and the NFC args. It also binds the fragment itself as ReadCardSingleView for the presenter.
 * If the arguments are missing, the device and args resolve to null and the session id to an empty
 * string.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single

import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.AccessDevice
import dagger.Module
import dagger.Provides

@Module
class ReadCardSingleModule {
    @Provides
    fun provideNfcAddArgs(fragment: ReadCardSingleFragment): NfcAddArgs? {
        return fragment.arguments?.getParcelable("EXTRA_DATA")
    }

    @Provides
    @JvmName("provideDeviceBean\$identification_mobileRelease")
    internal fun provideDeviceBean(fragment: ReadCardSingleFragment): AccessDevice? {
        return fragment.arguments?.getParcelable("EXTRA_DEVICE")
    }

    @Provides
    fun provideSessionId(fragment: ReadCardSingleFragment): String {
        return fragment.arguments?.getString("EXTRA_SESSIONID") ?: ""
    }

    @Provides
    @JvmName("provideNfcTypeInView\$identification_mobileRelease")
    internal fun provideNfcTypeInView(fragment: ReadCardSingleFragment): ReadCardSingleView {
        return fragment
    }
}
