package com.ui.sso.api

import android.content.Context
import android.os.Build
import com.ui.sso.account.UiAccount
import com.ui.sso.auth.UiAuth
import com.ui.sso.device.UiAccountDeviceIdentifiers
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Gives the account api of this app. The accounts and their auths are kept for the running application (no
 * other app shares them here); the device identity is saved in the app's preferences so it stays
 * the same between starts.
 */
internal class UiAccountApiManager(context: Context) : UiAccountApi.Manager {

    override val api: Flow<UiAccountApi> = flowOf(LocalApi(context.applicationContext))

    private class LocalApi(private val context: Context) : UiAccountApi {

        private val storedAccounts = store(context).accounts

        private val auths = store(context).auths

        // One read of the accounts kept now; the launcher waits for it to end.
        override val accounts: Flow<Set<UiAccount>> get() = flowOf(storedAccounts.value)

        override val deviceIdentifiers: UiAccountDeviceIdentifiers
            get() {
                val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                val id = prefs.getString(KEY_DEVICE_ID, null)
                    ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
                return UiAccountDeviceIdentifiers(id = id, name = Build.MODEL ?: "", model = "${Build.MANUFACTURER} ${Build.MODEL}")
            }

        override fun updateAccount(account: UiAccount) {
            storedAccounts.value = storedAccounts.value.filterNot { it.uuid == account.uuid }.toSet() + account
        }

        override fun deleteAccount(uuid: UUID) {
            storedAccounts.value = storedAccounts.value.filterNot { it.uuid == uuid }.toSet()
            auths.keys.removeAll { it.first == uuid }
        }

        override fun updateAuth(uuid: UUID, auth: UiAuth) {
            auths[uuid to auth.type] = auth
        }

        override fun getAuth(uuid: UUID, type: UiAuth.Type): UiAuth? = auths[uuid to type]
    }

    private companion object {
        const val PREFS_NAME = "ui_account_api"
        const val KEY_DEVICE_ID = "device_id"

        /** The accounts and auths of one running application. */
        class Store {
            val accounts = MutableStateFlow<Set<UiAccount>>(emptySet())
            val auths = java.util.concurrent.ConcurrentHashMap<Pair<UUID, UiAuth.Type>, UiAuth>()
        }

        private val stores = java.util.WeakHashMap<Context, Store>()

        fun store(context: Context): Store = synchronized(stores) { stores.getOrPut(context.applicationContext) { Store() } }
    }
}
