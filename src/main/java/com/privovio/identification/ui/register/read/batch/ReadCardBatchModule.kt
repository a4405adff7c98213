/*
 * Supplies the batch card read screen's dependencies from its fragment: the device, session id and
 * add arguments are read from the fragment's argument bundle, the choose-user service comes from
 * Router, and the fragment itself serves as the view.
 */
package com.privovio.identification.ui.register.read.batch

import com.privovio.baseservice.chooseuser.ChooseUserService
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.Device
import com.privovio.router.Router
import dagger.Module
import dagger.Provides

@Module
internal class ReadCardBatchModule {

    @Provides
    internal fun provideDeviceBean(fragment: ReadCardBatchFragment): Device? {
        return fragment.arguments?.getParcelable("EXTRA_DEVICE")
    }

    @Provides
    fun provideSessionId(fragment: ReadCardBatchFragment): String {
        // Yields an empty string when the arguments or the key are missing, so the provided value
        // is never null.
        return fragment.arguments?.getString("EXTRA_SESSIONID") ?: ""
    }

    @Provides
    fun provideNfcAddArgs(fragment: ReadCardBatchFragment): NfcAddArgs? {
        return fragment.arguments?.getParcelable<NfcAddArgs>("EXTRA_DATA")
    }

    @Provides
    fun provideChooseUserService(): ChooseUserService {
        return Router.getService(ChooseUserService::class.java, "/singleton") as ChooseUserService
    }

    @Provides
    internal fun provideNfcTypeInView(fragment: ReadCardBatchFragment): ReadCardBatchView = fragment

}
