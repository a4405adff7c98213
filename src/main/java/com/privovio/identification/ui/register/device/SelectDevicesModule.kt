/*
 * Supplies the select-device screen's dependencies: the NfcAddArgs parcelable read from the
 * fragment's "EXTRA_DATA" argument, access and location services resolved through Router under
 * "/singleton", and the fragment itself as its TypeInDevicesView.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import com.privovio.baseservice.access.IAccessService
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.args.NfcAddArgs
import com.privovio.router.Router

class SelectDevicesModule {

    fun provideNfcAddArgs(activity: SelectDeviceFragment): NfcAddArgs? {
        // Returns null when the fragment has no arguments or no such entry.
        return activity.arguments?.getParcelable("EXTRA_DATA")
    }

    fun provideAccessService(context: Context?): IAccessService {
        return Router.getService(IAccessService::class.java, "/singleton", context)
    }

    fun provideLocationService(context: Context?): ILocationService {
        return Router.getService(ILocationService::class.java, "/singleton", context)
    }

    fun provideTypeInDevicesView(activity: SelectDeviceFragment): TypeInDevicesView {
        return activity
    }
}
