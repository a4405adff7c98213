/*
 * True exactly when the provider reports the device as not secure for this context.
 */
package com.ui.app.secure

import android.content.Context

internal object NotDeviceSecure : (SecuredStorageProvider, Context) -> Boolean {
    override fun invoke(instance: SecuredStorageProvider, context: Context) = !instance.isDeviceSecure(context)
}
