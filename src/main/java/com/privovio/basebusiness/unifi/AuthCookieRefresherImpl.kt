/*
 * Keeps an auth cookie fresh while the app process is in the foreground. start registers this
 * object as a process lifecycle observer; onStart launches the periodic refresh and listens for
 * login and logout, and onStop cancels both. A refresh runs at once and then every
 * REFRESH_INTERVAL_HOURS, only for a logged-in account that is not local-direct.
 */
package com.privovio.basebusiness.unifi

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.privovio.basebusiness.extensions.isAuthError
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class AuthCookieRefresherImpl(val appPreference: AppPreference, val authHelper: AuthHelper, val securedDataStreamManager: SecuredDataStreamManager) : DefaultLifecycleObserver {

    private val logger: Logger = LoggerManager.get().getLogger("ui","AuthCookieRefresher")
    /**
     * Starts disposed so that the first startRefreshTask call passes the isDisposed check.
     */
    private var refreshCookieSubscription: Disposable = Disposable.disposed()

    fun start() {
        logger.i("start addObserver")
        runCatching {
            // Lifecycle observers must be added on the main thread, so registration is posted to
            // the main looper.
            Handler(Looper.getMainLooper()).post {
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            }
        }.onFailure { logger.e(it) }
    }

    override fun onStart(owner: LifecycleOwner) {
        logger.i("onStart")
        startRefreshTask()
        observeLoginStateChanges()
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.i("onStop")
        stopRefreshTask()
        // Clearing the listener means a login while in the background does not start refreshing.
        securedDataStreamManager.setAuthLoginListener(null)
    }

    private fun startRefreshTask() {
        val isDisposed = refreshCookieSubscription.isDisposed
        // A live subscription makes this return, so onStart followed by onAuthLogin still leaves
        // one refresh loop.
        if (!appPreference.isUserLogin || !isDisposed || appPreference.isLocalAccountDirect){
            logger.i("refresh task return isDisposed =$isDisposed login=${appPreference.isUserLogin} isLocalAccountDirect=${appPreference.isLocalAccountDirect}")
            return
        }
        // An initial delay of 0 refreshes immediately. A failed ssoUser never ends the interval,
        // because onErrorComplete swallows it: other errors retry after an hour, and auth errors
        // wait for the next tick.
        refreshCookieSubscription = Observable.interval(0, REFRESH_INTERVAL_HOURS, TimeUnit.HOURS)
            .flatMapCompletable {
                logger.i("Cookie refreshing")
                // Rechecked on each tick because the account mode can change after the loop
                // starts.
                if (appPreference.isLocalAccountDirect) {
                    stopRefreshTask()
                    throw RuntimeException("stopRefreshTask isLocalAccountDirect")
                }
                // Retry hourly on failure, but give up on auth errors
                return@flatMapCompletable authHelper.ssoUser().retryWhen { errors ->
                    errors.flatMapSingle { throwable ->
                        if (throwable.isAuthError()) Single.error(throwable)
                        else Single.timer(1, TimeUnit.HOURS)
                    }
                }.ignoreElement().onErrorComplete()
            }
            .subscribeBy(
                onError = { it.printStackTrace(); logger.w("Error refreshing cookie ${it}") },
                onComplete = {
                    logger.w("Cookie refreshed")
                }
            )
    }

    private fun observeLoginStateChanges() {
        securedDataStreamManager.setAuthLoginListener(object : SecuredDataStreamManager.AuthLoginListener {
            // Login goes through the same guard, so it will not duplicate a running loop.
            override fun onAuthLogin() { startRefreshTask() }
            override fun onAuthLogOut() { stopRefreshTask() }
        })
    }

    private fun stopRefreshTask() {
        logger.i("stopRefreshTask")
        // Disposing an already disposed subscription does nothing, so logout followed by onStop is
        // harmless.
        refreshCookieSubscription.dispose()
    }
}
