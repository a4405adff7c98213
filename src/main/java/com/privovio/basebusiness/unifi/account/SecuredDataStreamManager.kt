/*
 * Stores SSO accounts through two DAOs. One holds full account records, and the other names, by
 * email, which account is logged in. Adding an account marks the user logged in and notifies the
 * single login listener. Forgetting it clears both tables and notifies logout. The three lateinit
 * dependencies must be assigned before any method uses them, or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.privovio.basebusiness.unifi.account

import com.privovio.basebusiness.preference.AppPreference
import com.privovio.data.dao.LoggedInSSOAccountDao
import com.privovio.data.dao.SSOAccountDao
import com.privovio.data.models.unifi.LoggedInSSOAccount
import com.privovio.data.models.unifi.SSOAccount
import com.privovio.library.base.SafeCallbackContainer
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.Single

// Keeps the SSO account of the logged-in user and notifies listeners about auth errors;
// reading the logged-in account fails if no complete account is stored
class SecuredDataStreamManager {
    lateinit var ssoAccountDao : SSOAccountDao
    lateinit var loggedInSSOAccountDao : LoggedInSSOAccountDao
    lateinit var appPreference: AppPreference

    private val logger = LoggerManager.get().getLogger("ui", "SecuredDataStreamManager")

    private val listeners = SafeCallbackContainer<AuthErrorListener>()

    interface AuthErrorListener {
        fun onAuthErrorListener()
    }

    fun addListener(listener: SecuredDataStreamManager.AuthErrorListener) {
        listeners.addCallback(listener)
    }

    fun removeListener(listener: SecuredDataStreamManager.AuthErrorListener) {
        listeners.removeCallback(listener)
    }

    // Told when a user signs in or out; one listener at a time, null clears it.
    interface AuthLoginListener {
        fun onAuthLogin()
        fun onAuthLogOut()
    }

    private var authLoginListener: AuthLoginListener? = null

    fun setAuthLoginListener(listener: AuthLoginListener?) {
        authLoginListener = listener
    }

    fun onAuthError() {
        listeners.forEach { it.onAuthErrorListener() }
    }

    class NoDataException(clazz: Class<*>) : Exception("No data for entity class: ${clazz.simpleName}")
    class SecuredDataStreamException(message: String?, cause: Throwable? = null) : Exception(message, cause)

    /**
     * The flag and the login callback run when the Completable is subscribed and before the
     * insert. Listeners therefore hear of the login even if the insert throws; Completable.create
     * passes that exception to onError.
     */
    fun addSSOAccount(account: SSOAccount): Completable {
        return Completable.create {
            appPreference.isUserLogin = true
            authLoginListener?.onAuthLogin()
            ssoAccountDao.insert(account)
            it.onComplete()
        }
    }

    /**
     * The JvmName keeps this getter's Java name from clashing with the explicit
     * getLoggedInSSOAccount function, which would otherwise compile to the same signature.
     */
    @get:JvmName("loggedInSSOAccount")
    val loggedInSSOAccount: Single<SSOAccount> get() = getLoggedInSSOAccount()

    fun getLoggedInSSOAccount(): Single<SSOAccount> {
        return Single.create<SSOAccount> {
            // Any exception from the DAO queries is swallowed by runCatching and becomes null. It
            // therefore surfaces as NoDataException rather than as the original error.
            val loggedInSSOAccount = kotlin.runCatching {
                // Only the first row is read; setLoggedInSSOAccount deletes all rows before
                // inserting.
                val email = loggedInSSOAccountDao.queryAll().firstOrNull()?.email
                if (email != null) {
                    val account = ssoAccountDao.queryByEmail(email)
                    account?.let {
                        // An account missing any of email, uuid, userName or password counts as
                        // absent. For example, a stored row with a null password yields
                        // NoDataException.
                        if (it.email != null && it.uuid != null  && it.userName != null && it.password != null) {
                            return@runCatching account
                        }
                    }
                }
                return@runCatching null
            }.getOrNull()
            if(loggedInSSOAccount == null) {
                it.onError(NoDataException(SSOAccount::class.java))
            } else {
                it.onSuccess(loggedInSSOAccount)
            }
        }.doOnError {
            // Every failure, including the no-data case, clears the whole app preference store
            // before the error reaches the subscriber.
            appPreference.clear()
        }
    }

    fun setLoggedInSSOAccount(email: String): Completable {
        return Completable.create {
            // Deleting first keeps the logged-in table down to the single email that
            // getLoggedInSSOAccount reads.
            loggedInSSOAccountDao.deleteAll()
            loggedInSSOAccountDao.insert(LoggedInSSOAccount(email))
            it.onComplete()
        }
    }

    fun forgetLoggedInSSOAccount(): Completable {
        logger.e("forgetLoggedInSSOAccount")
        // The flag and the logout callback run as soon as this method is called, even if the
        // result is never subscribed. The table deletions happen only on subscription.
        appPreference.isUserLogin = false
        authLoginListener?.onAuthLogOut()
        return Completable.create {
            loggedInSSOAccountDao.deleteAll()
            ssoAccountDao.deleteAll()
            it.onComplete()
        }
    }
}
