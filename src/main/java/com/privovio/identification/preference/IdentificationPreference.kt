/*
 * Preferences kept in the file named identification, holding the most recent op or device id under
 * a single key.
 */
package com.privovio.identification.preference

import android.content.Context

import com.privovio.library.preference.BasePreference

class IdentificationPreference(context: Context):BasePreference(context, "identification") {
    fun setLastestOp(opOrDeviceId: String) {
        // apply writes in the background, and each call replaces the stored value.
        edit().putString(KEY_TYPE_IN_HISTORY, opOrDeviceId).apply()
    }
    companion object {
        private const val KEY_TYPE_IN_HISTORY = "KEY_TYPE_IN_HISTORY"
    }
}
