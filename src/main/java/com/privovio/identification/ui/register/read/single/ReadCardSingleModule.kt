/*
 * Provides the fragment's injected values by reading its argument bundle under the keys that
 * newInstance writes. It also resolves ChooseUserService through Router and binds the fragment as
 * its own ReadCardSingleView for the presenter.
 */
package com.privovio.identification.ui.register.read.single

import com.privovio.baseservice.chooseuser.ChooseUserService
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.Device
import com.privovio.router.Router
import dagger.Module
import dagger.Provides

@Module
class ReadCardSingleModule {
    @Provides
    fun provideNfcAddArgs(fragment: ReadCardSingleFragment): NfcAddArgs? {
        val args = fragment.arguments
        return args?.getParcelable("EXTRA_DATA")
    }

    @Provides
    internal fun provideDeviceBean(fragment: ReadCardSingleFragment): Device? {
        val args = fragment.arguments
        return args?.getParcelable("EXTRA_DEVICE")
    }

    @Provides
    fun provideSessionId(fragment: ReadCardSingleFragment): String {
        val args = fragment.arguments
        // When the arguments or the key are missing, the session id is an empty string rather than
        // null.
        return args?.getString("EXTRA_SESSIONID") ?: ""
    }

    @Provides
    fun provideChooseUserService(): ChooseUserService {
        // The "as" cast throws if Router returns null or an object of another type.
        return Router.getService(ChooseUserService::class.java, "/singleton") as ChooseUserService
    }

    @Provides
    internal fun provideNfcTypeInView(fragment: ReadCardSingleFragment): ReadCardSingleView {
        return fragment
    }
}
