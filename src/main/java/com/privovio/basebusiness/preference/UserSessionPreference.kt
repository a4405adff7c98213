/*
 * Keeps the local console MAC address as a string in its own MMKV store, exposed both as a getter
 * and setter pair and as a property.
 */
package com.privovio.basebusiness.preference

import android.content.Context
import com.google.gson.Gson
import com.privovio.data.models.MacAddress

private const val SESSION_PREFERENCE_NAME = "user_session"
private const val KEY_LOCAL_CONSOLE_MAC = "KEY_LOCAL_CONSOLE_MAC"
class UserSessionPreference (
    context: Context,
    private val gson: Gson
) : MMKVBasePreference(SESSION_PREFERENCE_NAME) {

    fun getLocalConsoleMac(): String? {
        // A missing key reads as the string form of MacAddress.EMPTY_MAC_ADDRESS. Null comes back
        // when getMmkv() returns null.
        return getMmkv()?.getString(KEY_LOCAL_CONSOLE_MAC, MacAddress.EMPTY_MAC_ADDRESS.toString())
    }

    fun setLocalConsoleMac(value: String?) {
        getMmkv()?.encode(KEY_LOCAL_CONSOLE_MAC, value)
    }

    // The property form that callers also write.
    var localConsoleMac: String?
        @JvmName("localConsoleMacOf") get() = getLocalConsoleMac()
        /**
         * JvmName renames both accessors because their default JVM names would clash with
         * getLocalConsoleMac and setLocalConsoleMac.
         */
        @JvmName("localConsoleMacTo") set(value) = setLocalConsoleMac(value)

}
