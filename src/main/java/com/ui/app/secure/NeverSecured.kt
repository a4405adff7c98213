package com.ui.app.secure

import android.content.Context

/** Impl. of secured checker. */
internal object NeverSecured : (SecuredStorageProvider, Context) -> Boolean {

    /** Always reports false, whatever the device state is. */
    override fun invoke(provider: SecuredStorageProvider, context: Context): Boolean = false
}
