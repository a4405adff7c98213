/*
 * Backs the Storage interface with an MMKV preference file named U_CORE_STORAGE. Writes to the
 * session-cookie key are also mirrored into a StateFlow, so collectors of uCoreSession see each
 * new cookie value. The flow holds null until that key is first written through setString.
 */
package com.privovio.basebusiness.unifi

import kotlinx.coroutines.flow.Flow
import com.tencent.mmkv.MMKV
import com.ui.unifi.core.storage.Storage
import com.privovio.basebusiness.preference.MMKVBasePreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class UCoreStorage : MMKVBasePreference(U_CORE_STORAGE), Storage {
    private val _uCoreSession: MutableStateFlow<String?> = MutableStateFlow(null)
    val uCoreSession: Flow<String?>
        get() = _uCoreSession

    override fun getString(key: String): String? {
        Timber.v("getSting $key")
        return getMmkv()?.decodeString(key)
    }

    override fun setString(key: String, value: String?) {
        // If getMmkv() returns null, the write is silently skipped, but a cookie value still
        // reaches the flow below.
        getMmkv()?.encode(key, value)
        if (key == U_CORE_SESSION_COOKIES) {
            // A null written to the cookie key reaches the flow as an empty string, so after the
            // first write collectors never see null again.
            _uCoreSession.value = value.orEmpty()
        }
    }

    companion object {
        const val U_CORE_STORAGE = "U_CORE_STORAGE"
        const val U_CORE_SESSION_COOKIES: String = "sessionCookies"
    }
}
