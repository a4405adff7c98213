/*
 * Keeps the chosen language code in its own MMKV store.
 */
package com.privovio.basebusiness.preference

import android.content.Context
import com.google.gson.Gson
import com.privovio.basebusiness.utils.AppUtils

class PermanentPreference(context: Context, private val gson: Gson) :
    MMKVBasePreference("permanent_data") {

    /**
     * Falls back to AppUtils.getLanguageTag() when unset, and to en-US only when the store is
     * null.
     */
    var selectLanguageCode
        get() = mmkv?.decodeString("KEY_USE_SELECT_LANGUAGE", AppUtils.getLanguageTag())
            ?: "en-US"
        set(value) {
            mmkv?.encode("KEY_USE_SELECT_LANGUAGE", value)
        }

    companion object
}
