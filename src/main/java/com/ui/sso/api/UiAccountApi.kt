/*
 * Declares the contract for reading and changing UI accounts, their auth data and device
 * identifiers, along with the error types its failures use. Accounts are streamed as a Flow of
 * sets and are addressed by UUID for deletion and auth access. A Manager publishes usable API
 * instances as a Flow and is obtained through Manager.new from a Context.
 */
package com.ui.sso.api

import android.content.Context
import com.ui.sso.account.UiAccount
import com.ui.sso.auth.UiAuth
import com.ui.sso.device.UiAccountDeviceIdentifiers
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface UiAccountApi {
    /**
     * Error extends RuntimeException, so failures are unchecked, and the sealed nesting lets
     * callers match Internal cases separately from caller-facing ones.
     */
    sealed class Error : RuntimeException() {
        sealed class Internal : Error() {
            class ContentProviderUnavailable(override val cause: Throwable) : Internal()
            class ContentProviderInvalidResponse(override val message: String) : Internal()
            class AccountManager(
                private val error: ErrorId,
                message: String,
            ) : Internal() {
                /**
                 * Prefixes the detail with the ErrorId name: ACCOUNT_NOT_FOUND with "x" gives
                 * "Error: ACCOUNT_NOT_FOUND. x".
                 */
                override val message: String = "Error: $error. $message"

                enum class ErrorId {
                    ACCESS_RESTRICTED,
                    ACCOUNT_NOT_FOUND,
                    ACCOUNT_CREATION_FAILED,
                    ACCOUNT_DELETION_FAILED,
                    ILLEGAL_ACCOUNT_STATE,
                }
            }
            class IllegalState(
                override val message: String,
                override val cause: Throwable? = null,
            ) : Internal()
        }

        class UiAccountApiUnavailable(override val cause: Throwable? = null) : Error() {
            override val message: String = "No available API! Some third party app using the same account ID as we are or Android AccountManager is still no properly initialized"
        }
        class CallerSignCertMismatch : Error() {
            override val message: String = "Called package signed with unknown cert"
        }
        class Unsupported(override val message: String) : Error()
    }

    /**
     * Status of account api itself
     */
    sealed interface State {
        val apiVersion: Int
        val isAccountOwner: Boolean
        val appPackage: String
    }

    sealed interface Manager {
        val api: Flow<UiAccountApi>

        companion object {
            // Each call builds a new UiAccountApiManager, and nothing here caches it.
            fun new(context: Context) : Manager {
                return UiAccountApiManager(context)
            }
        }
    }

    val accounts: Flow<Set<UiAccount>>
    val deviceIdentifiers: UiAccountDeviceIdentifiers

    fun updateAccount(account: UiAccount)

    fun deleteAccount(uuid: UUID)

    fun updateAuth(uuid: UUID, auth: UiAuth)

    fun getAuth(uuid: UUID, type: UiAuth.Type): UiAuth?
}
