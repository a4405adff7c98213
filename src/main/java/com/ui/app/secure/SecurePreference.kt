/*
 * Stores the chosen security type id in the preferences file named "secure".
 */
package com.ui.app.secure

import android.content.Context
import com.privovio.library.preference.BasePreference

class SecurePreference(context: Context) : BasePreference(context, "secure") {
    companion object {
        private const val SECURITY_TYPE_KET_ID = "security_type_key_id"
    }

    /**
     * When nothing has been saved, reads return the KEY_STORE_DISABLED id; writes use apply, so
     * they are stored asynchronously.
     */
    var securityTypeId: Int
        get() = mSharedPreferences.getInt(SECURITY_TYPE_KET_ID, SecurityType.KEY_STORE_DISABLED.id)
        set(id) {
            edit().putInt(SECURITY_TYPE_KET_ID, id).apply()
        }
}
