/*
 * Connects the app's logged-in SSO account and its session cookies to a shared account store
 * reached through UiAccountApi, and also supplies device identifiers. Each operation gets the api
 * from apiFlowable on the io scheduler, then chains work on the account emitted by
 * securedDataStreamManager.loggedInSSOAccount. Auth written to the store comes from createAuth,
 * which builds it from the cookies and the values held in ucoreStorage. The class also registers
 * itself as a process lifecycle observer. Between ON_START and ON_STOP it collects uCoreSession,
 * and each change is only logged. Device identifiers come from the api, or else from stored
 * values, or else from newly generated ones that are then saved.
 */
package com.privovio.basebusiness.unifi.account

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ui.sso.account.UiAccount
import com.ui.sso.api.UiAccountApi
import com.ui.sso.auth.UiAuth
import com.ui.sso.auth.UiCookieAuth
import com.ui.sso.auth.UiPKCEAuth
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.unifi.UCoreStorage
import com.privovio.data.models.unifi.SSOAccount
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import timber.log.Timber

class SharedAccountHelper(
    val context: Context,
    val uniFiCore: UniFiCore,
    val uCoreStorage: UCoreStorage,
    val securedDataStreamManager: SecuredDataStreamManager
) : LifecycleEventObserver {

    @Keep
    data class DeviceIdentifiers(
        val id: String,
        val name: String,
        val model: String? = null
    )

    private val logger = LoggerManager.get().getLogger(
        "ui",
        "SharedAccountHelper"
    )

    /**
     * Main.immediate runs collection on the main thread, starting at once when launch is already
     * called there. Only the launched job is cancelled, never the scope itself.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Holds the session collector so that it can be cancelled on ON_STOP, or before a new one
     * starts on the next ON_START.
     */
    private var uCoreSessionJob: Job? = null

    /**
     * The manager is created inside fromCallable, so each subscription creates a new one on the io
     * thread. The api arrives as a stream: most callers take only its first value through
     * firstOrError, which errors if the stream completes empty.
     */
    private fun apiFlowable(): Flowable<UiAccountApi> {
        return Single
            .fromCallable { UiAccountApi.Manager.new(context).api }
            .flatMapPublisher { it.asFlowable() }
            .subscribeOn(Schedulers.io())
    }

    init {
        runCatching {
            val handler = Handler(Looper.getMainLooper())
            // addObserver must run on the main thread, so posting makes construction possible from
            // any thread. runCatching catches only errors thrown while posting, not those thrown
            // inside the posted block.
            handler.post {
                val lifecycleOwner = ProcessLifecycleOwner.get()
                lifecycleOwner.lifecycle.addObserver(this)
            }
        }.exceptionOrNull()?.run { Timber.e(this) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Timber.e("onStateChanged ON_START")
                uCoreSessionJob?.cancel()
                // Cancelling first keeps a single collector alive if ON_START arrives again before
                // ON_STOP. distinctUntilChanged skips repeated cookie values. collect drives the
                // flow. catch logs an error, and the flow then ends until the next start.
                uCoreSessionJob = coroutineScope.launch {
                    uCoreStorage.uCoreSession
                        .distinctUntilChanged()
                        .map { cookie ->
                            Timber.e("change session isNullOrEmpty=> ${cookie.isNullOrEmpty()}")
                        }
                        .catch { t ->
                            Timber.e("catch ${t.message}")
                        }
                        .collect()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                Timber.e("onStateChanged ON_DESTROY")
                uCoreSessionJob?.cancel()
            }
            else -> {}
        }
    }

    class AccountNotFoundException : Exception("Shared account not found in Account Manager")

    /**
     * Any error from loggedInSSOAccount is replaced by AccountNotFoundException. A malformed uuid,
     * or an error raised by getAuth, reaches the caller unchanged.
     */
    fun getCurrentAuth(): Single<UiAuth> {
        return securedDataStreamManager.loggedInSSOAccount
            .onErrorResumeNext { Single.error(AccountNotFoundException()) }
            .flatMap { account -> getAuth(UUID.fromString(account.uuid)) }
    }

    fun getAuth(uuid: UUID): Single<UiAuth> {
        return apiFlowable()
            .firstOrError()
            .flatMap { api -> findAuth(api, uuid) }
    }

    /**
     * Unlike getAuth, this follows every api emission and every accounts emission, and it emits a
     * new map each time. Example: A has PKCE and UBIC auth, B has only UBIC, C has neither; the
     * result is {A to PKCE, B to UBIC}, and C is dropped.
     */
    fun fetchSharedAccounts(): Flowable<Map<UiAccount, UiAuth>> {
        return apiFlowable()
            .flatMap { api ->
                api.accounts.asFlowable().map { accounts ->
                    Timber.i(accounts.size.toString())
                    accounts.forEach { Timber.i(it.username) }
                    accounts
                        .associateWith { account ->
                            api.getAuth(account.uuid, UiAuth.Type.UBIC_PKCE)
                                ?: api.getAuth(account.uuid, UiAuth.Type.UBIC)
                        }
                        .filterValues { it != null }
                        .mapValues { it.value as UiAuth }
                }
            }
    }

    // Prefers the PKCE auth and falls back to the plain UBIC auth.
    private fun findAuth(api: UiAccountApi, currentUserUuid: UUID): Single<UiAuth> {
        // Both lookups run, even when a PKCE auth exists. A thrown lookup and a null result both
        // become AccountNotFoundException.
        return Single.fromCallable {
            runCatching {
                val pkceAuth = api.getAuth(currentUserUuid, UiAuth.Type.UBIC_PKCE)
                val ubicAuth = api.getAuth(currentUserUuid, UiAuth.Type.UBIC)
                pkceAuth ?: ubicAuth
            }.getOrNull() ?: throw AccountNotFoundException()
        }
    }

    private fun updateSharedAccount(sessionCookies: String?) {
        // Null or empty cookies leave the store untouched. Unlike storeSharedAccount, this writes
        // only the auth, never the account entry.
        if (sessionCookies.isNullOrEmpty()) return

        securedDataStreamManager.loggedInSSOAccount
            .flatMapCompletable { account ->
                apiFlowable()
                    .firstOrError()
                    .flatMapCompletable { api ->
                        logger.i("updateSharedAccount ${account.uuid.take(10)}")

                        Completable.fromCallable {
                            val userUuid = UUID.fromString(account.uuid)
                            api.updateAuth(userUuid, auth = createAuth(sessionCookies))
                        }
                    }
            }
            .subscribe({
                Timber.i("updateAccount success")
            }, { error ->
                Timber.e("updateAccount error ${error.message}")
            })
    }

    fun storeCurrentAuth(): Completable {
        // The cookies are read when this method is called, not at subscription. If they are null
        // or empty, nothing is written.
        val sessionCookies = uniFiCore.ucoreStorage.sessionCookies

        return if (sessionCookies.isNullOrEmpty()) {
            Completable.complete()
        } else {
            securedDataStreamManager.loggedInSSOAccount
                .flatMapCompletable { user -> storeSharedAccount(user, sessionCookies) }
        }
    }

    private fun storeSharedAccount(user: SSOAccount, sessionCookies: String): Completable {
        // Called inside flatMapCompletable, so a malformed uuid here becomes a stream error rather
        // than a crash.
        val userUuid = UUID.fromString(user.uuid)
        val username = user.userName
        val email = user.email
        val avatarUrl = user.avatarUrl
        val account = UiAccount(uuid = userUuid, email = email, username = username, avatarUrl = avatarUrl)

        return apiFlowable()
            .firstOrError()
            .flatMapCompletable { api ->
                Completable.fromCallable {
                    // The account is written before its auth in the same callable, so a failure in
                    // updateAccount skips the auth write.
                    api.updateAccount(account)
                    logger.i("storeSharedAccount ${account.uuid.toString().take(10)}")
                    api.updateAuth(account.uuid, auth = createAuth(sessionCookies))
                }
            }
    }

    fun removeSharedAccount() {
        Timber.i("removeSharedAccount")
        removeCurrentSharedAccount().subscribe({
            Timber.i("removeSharedAccount success")
        }, { error ->
            Timber.e("removeSharedAccount error ${error.message}")
        })
    }

    /**
     * onErrorComplete hides every failure, including failure to get the api, so completion does
     * not prove that anything was deleted.
     */
    fun removeSharedAccount(uuid: UUID): Completable {
        return apiFlowable()
            .firstOrError()
            .flatMapCompletable { api -> Completable.fromCallable { api.deleteAccount(uuid) } }
            .onErrorComplete()
    }

    fun removeCurrentSharedAccount(): Completable {
        // Errors from loggedInSSOAccount still propagate, because onErrorComplete covers only the
        // deletion chain.
        return securedDataStreamManager.loggedInSSOAccount
            .flatMapCompletable { user -> removeSharedAccount(UUID.fromString(user.uuid)) }
    }

    private fun createAuth(sessionCookies: String): UiAuth {
        val deviceId = uniFiCore.ucoreStorage.deviceId
        val deviceName = uniFiCore.ucoreStorage.deviceName
        val pkceCodeVerifier = uniFiCore.ucoreStorage.pkceCodeVerifier

        // PKCE auth needs all three stored values. Example: with deviceId and deviceName set but
        // pkceCodeVerifier null, plain cookie auth is created.
        return if (deviceId == null || deviceName == null || pkceCodeVerifier == null) {
            UiCookieAuth.create(sessionCookies)
        } else {
            UiPKCEAuth.create(sessionCookies, deviceId, deviceName, pkceCodeVerifier, "S256")
        }
    }

    fun getDeviceIdentifiers(): Single<DeviceIdentifiers> {
        // The fallback is built only when the api call fails, so a missing stored identity is
        // generated and persisted only in that case.
        return apiFlowable()
            .firstOrError()
            .map { api ->
                api.deviceIdentifiers.run {
                    DeviceIdentifiers(
                        id = id,
                        name = name,
                        model = model
                    )
                }
            }
            .onErrorReturn { getFallbackIdentifiers() }
    }

    private fun getFallbackIdentifiers(): DeviceIdentifiers {
        // Stored identifiers take precedence, and new ones are generated only when the stored set
        // is incomplete.
        return getUcoreIdentifiers() ?: generateIdentifiers()
    }

    private fun generateIdentifiers(): DeviceIdentifiers {
        // The id is a random UUID. All three values overwrite storage, so the next fallback
        // returns this same identity through getUcoreIdentifiers.
        return DeviceIdentifiers(
            id = UUID.randomUUID().toString(),
            name = "",
            model = "${Build.MANUFACTURER} ${Build.MODEL}"
        ).also { ids ->
            uniFiCore.ucoreStorage.deviceId = ids.id
            uniFiCore.ucoreStorage.deviceName = ids.name
            uniFiCore.ucoreStorage.deviceModel = ids.model
        }
    }

    private fun getUcoreIdentifiers(): DeviceIdentifiers? {
        // Any missing field returns null. Example: a stored id and name with no model leads to
        // generateIdentifiers, which replaces the stored id as well.
        val identifier = uniFiCore.ucoreStorage.deviceId ?: return null
        val name = uniFiCore.ucoreStorage.deviceName ?: return null
        val model = uniFiCore.ucoreStorage.deviceModel ?: return null

        return DeviceIdentifiers(
            id = identifier,
            name = name,
            model = model
        )
    }
}
