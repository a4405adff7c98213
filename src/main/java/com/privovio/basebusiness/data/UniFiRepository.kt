/*
 * Collects the app's calls to the chosen console and to the account cloud, each returned as an
 * RxJava 2 stream. Console calls go through the inherited request helper with a Gson TypeToken for
 * the reply type and an HTTP method; many then pass errorCheck, and some pass through RxCache
 * under a console-scoped key with a caller-chosen strategy. Several replies are written into
 * uniFiScopesValidator, whose flags then pick between endpoint paths for the websocket calls.
 * Sign-in calls go to the auth helper, the SSO client or the connection manager, and their errors
 * are turned into LoginError cases for the screens. The lateinit collaborators must be assigned
 * before any method that reads them runs.
 */
package com.privovio.basebusiness.data

import android.content.Context
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.toV2Completable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.unifi.controller.connector.ConnectionOptions
import com.privovio.basebusiness.unifi.controller.model.Controller
import com.ui.sso.auth.UiAuth
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.basebusiness.R
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.api.IconApi
import com.privovio.basebusiness.api.UniFiApi
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.notification.NotificationSubscribeImpl
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.basebusiness.unifi.CloudControllerRepository
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.dao.DeviceGuidInfoDao
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UidHealthModel
import com.privovio.data.models.UlpLogSettingModel
import com.privovio.data.models.controller.ConsoleUlpGoInfo
import com.privovio.data.models.controller.ControllerAccessInfo
import com.privovio.data.models.device.DeviceIcons
import com.privovio.data.models.unifi.Contract
import com.privovio.data.models.user.AccountInfo
import com.privovio.data.models.user.User
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * The Gson instance is handed to BaseRepository as well, which the request calls below use to turn
 * replies into the TypeToken types they pass.
 */
class UniFiRepository(val gson: Gson) : BaseRepository(gson) {

    private val logger = LoggerManager.get().getLogger("ui", "UniFiRepository")

    /**
     * These collaborators are assigned from outside after construction; reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var notificationSubscribeImpl: NotificationSubscribeImpl
    lateinit var consoleSettingsPreference: ConsoleSettingsPreference
    lateinit var cloudControllerRepository: CloudControllerRepository
    lateinit var retrofitManager: RetrofitManager
    lateinit var context: Context
    lateinit var deviceGuidInfoDao: DeviceGuidInfoDao
    lateinit var appPreference: AppPreference
    lateinit var connectionManager: ConnectionManager
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    lateinit var systemLogPreference: SystemLogPreference
    lateinit var userProfileManager: UserProfileManager
    lateinit var appConsoleDataSource: IAppConsoleDataSource

    /**
     * A fresh icon service is obtained on each call for a fixed host. The reply goes through
     * RxCache under the console-scoped key "device_dev_icons" with the given strategy, and the map
     * unwraps the cache's wrapper so callers get plain DeviceIcons.
     */
    fun getDeviceDevIcons(strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote): Observable<DeviceIcons> {
        val iconApi = retrofitManager.obtainRetrofitService(IconApi::class.java, "https://static.ui.com")

        return iconApi
            .getDeviceDevIcons()
            .toV2Observable()
            .compose(
                RxCache.getDefault().transformer(
                    getConsoleKey("device_dev_icons"),
                    object :
                        TypeToken<DeviceIcons>() {}.type, strategy
                )
            )
            .map { it.data }
    }

    /**
     * errorCheck comes before the cache transformer, so its checks apply to the remote reply
     * before it reaches the cache. The cache entry uses the key "ulp_log_settings", which
     * postUlpLogSetting does not write, so a cached value can lag behind a PUT made there.
     */
    fun getUlpLogSetting(strategy: RxCacheStrategy): Observable<JsonResult<UlpLogSettingModel>> {
        return request<JsonResult<UlpLogSettingModel>>(
            "/ulp-go/api/v2/system_log/settings",
            object : TypeToken<JsonResult<UlpLogSettingModel>>() {}.type, Method.GET
        )
            .toObservable()
            .errorCheck()
            .compose(
                RxCache.getDefault().transformer(
                    getConsoleKey("ulp_log_settings"),
                    object :
                        TypeToken<JsonResult<UlpLogSettingModel>>() {}.type, strategy
                )
            )
            .map { it.data }
    }

    /**
     * The path is chosen when the call is made, from the validator's isAccessSupportSocket flag as
     * it stands then. That flag can change after postAccessSetting, getUlpGoInfo or
     * loadUserUlpGoInfo run. isIgnoreError = true is passed on to the websocket helper.
     */
    fun registerNotificationWebsocket(macAddress: String?): Single<ObservableWebSocket> {
        return observableWebSocket(
            macAddress,
            if (uniFiScopesValidator.isAccessSupportSocket) "/api/v2/ws/notification" else "/ulp-go/api/v2/ws/notification",
            isIgnoreError = true
        )
    }

    /**
     * Same path choice as the notification socket, but it opens on the given client rather than on
     * a MAC address. roomId goes into the query string exactly as passed.
     */
    fun doorbellDirect(client: UCoreControllerClient, roomId: String): Single<ObservableWebSocket> =
        observableWebSocket(
            client,
            if (uniFiScopesValidator.isAccessSupportSocket) "/api/v2/ws/signaling?roomId=$roomId"
            else "/ulp-go/api/v2/ws/signaling?roomId=$roomId",
            isIgnoreError = true
        )

    /**
     * Each successful reply that carries data is written into the validator's settings model. A
     * reply with null data leaves the validator unchanged.
     */
    fun postAccessSetting(body: AccessSettingBody): Observable<JsonResult<AccessSettingModel>> {
        return request<JsonResult<AccessSettingModel>>(
            "/api/v2/settings",
            object : TypeToken<JsonResult<AccessSettingModel>>() {}.type, Method.PUT, body
        )
            .toObservable()
            .errorCheck()
            .doOnNext {
                it.data?.apply {
                    uniFiScopesValidator.updateUlpSettingModel(this)
                }
            }
    }

    /**
     * Only the first client from ensureConnections is used. If that stream completes without a
     * client, firstOrError fails the call with NoSuchElementException.
     */
    fun getAccessSetting(strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote): Observable<AccessSettingModel> =
        appController.ensureConnections()
            .firstOrError()
            .flatMapObservable { client ->
                client.getAccessSetting(strategy).toV2Observable()
            }

    /**
     * There is no errorCheck here, so the caller gets the JsonResult as the helper decoded it and
     * must inspect it itself.
     */
    fun postAccessSettingWithCertificate(body: AccessSettingBody): Observable<JsonResult<Any>> {
        return request<JsonResult<Any>>(
            "/api/v2/settings/emergency",
            object : TypeToken<JsonResult<Any>>() {}.type, Method.PUT, body
        )
            .toObservable()
    }

    /**
     * Same path as getUlpLogSetting with PUT. The reply is checked but not cached.
     */
    fun postUlpLogSetting(body: UlpLogSettingModel): Observable<JsonResult<UlpLogSettingModel>> {
        return request<JsonResult<UlpLogSettingModel>>(
            "/ulp-go/api/v2/system_log/settings",
            object : TypeToken<JsonResult<UlpLogSettingModel>>() {}.type, Method.PUT, body
        )
            .toObservable()
            .errorCheck()
    }

    /**
     * Returned without errorCheck or caching, so a failed health result reaches the caller as
     * ordinary data.
     */
    fun getUidHealth(): Single<JsonResult<UidHealthModel>> {
        return request<JsonResult<UidHealthModel>>(
            "/api/v2/uid/health",
            object : TypeToken<JsonResult<UidHealthModel>>() {}.type, Method.GET
        )
    }

    /**
     * The validator is updated only when the reply carries data. A null data field skips the
     * update.
     */
    fun getUlpGoInfo(): Single<JsonResult<ConsoleUlpGoInfo>> {
        return request<JsonResult<ConsoleUlpGoInfo>>(
            "/ulp-go/api/v2/info",
            object : TypeToken<JsonResult<ConsoleUlpGoInfo>>() {}.type, Method.GET
        )
            .errorCheck()
            .doOnSuccess {
                it.data?.apply {
                    uniFiScopesValidator.updateUlpGo(this)
                }
            }
    }

    fun loadUserUlpGoInfo(): Single<JsonResult<User>> {
        return request<JsonResult<User>>(
            "/ulp-go/api/v2/user/self",
            object : TypeToken<JsonResult<User>>() {}.type, Method.GET
        )
            .errorCheck()
            .doOnSuccess {
                // Unlike getUlpGoInfo, data is handed to the validator even when it is null.
                uniFiScopesValidator.updateUlpGo(it.data)
            }
    }

    /**
     * The body sets only ids_introduce_popped to true. userId is inserted into the path unchanged.
     */
    fun putUserHasShowIdentityStandardDialog(userId: String): Single<JsonResult<Any>> {
        return request<JsonResult<Any>>(
            "/ulp-go/api/v2/user/$userId",
            object : TypeToken<JsonResult<Any>>() {}.type, Method.PUT,
            AccountInfo(ids_introduce_popped = true)
        )
            .errorCheck()
    }

    /** The contract service's address: the setting -Dcontracts.url where one is given, else the service's own. */
    private val contractsUrl get() = System.getProperty("contracts.url", "https://pactsafe.io")

    /**
     * Contracts come out in the order of the reply's contract id list. Ids with no entry in
     * contract_data are dropped, so for ids [a, b] with data only for b, the list holds one
     * Contract, built for b.
     */
    fun getContracts(context: Context): Observable<List<Contract>> {
        return retrofitManager.obtainRetrofitService(UniFiApi::class.java, contractsUrl)
            .getContracts()
            .toV2Observable()
            .map {
                val group = it.group
                val pactsafeBaseUrl = it.legal_center_url
                val contractDataMap = it.contract_data
                val contractIdList = it.contracts

                // The list is built inside map, so each emission of the remote call produces one
                // complete list.
                mutableListOf<Contract>().apply {
                    contractIdList.forEach {
                        val contractData = contractDataMap[it]

                        if (contractData != null) {
                            // One fixed template key gets the localized terms-and-conditions title
                            // from resources in place of its own. Any other contract uses its own
                            // title, or an empty string when the title is null.
                            val isUbiquitiTermsAndConditions = contractData.key == "template-q4rvvvr4y"
                            val bold = isUbiquitiTermsAndConditions
                            // For a legal center URL L, group G and key k, the link is L?g=G#k.
                            val contractUrl = "$pactsafeBaseUrl?g=${group}#${contractData.key}"
                            val key = contractData.key
                            val contractTitle = if (bold) {
                                context.getString(R.string.uum_apple_pass_agreement_tip_terms_and_conditions_span)
                            } else {
                                contractData.title ?: ""
                            }
                            val version = contractData.published_version
                            val contract = Contract(
                                key,
                                it,
                                contractTitle,
                                version,
                                group,
                                contractUrl
                            )

                            add(contract)
                        }
                    }
                }
            }
    }

    /** The consoles of the signed-in account, as the cloud lists them. */
    fun getControllers(sort: Boolean = true, disableCache: Boolean = false): Observable<List<ControllerInfo>> =
        cloudControllerRepository.getControllers(sort, disableCache)

    /** Removes the console from the signed-in account. */
    fun forgetController(deviceId: String): Completable = cloudControllerRepository.forgetDevice(deviceId)

    /**
     * Posts the params to the same contract service as getContracts and hands back the raw
     * response body unparsed.
     */
    fun agreeToContracts(params: Map<String, String>): Observable<ResponseBody> {
        return retrofitManager.obtainRetrofitService(UniFiApi::class.java, contractsUrl)
            .agreeToContracts(params)
            .toV2Observable()
    }

    // Sign-in for the screens: the cloud account's work is done by AuthHelper and the console client.
    private val authHelper get() = App.baseComponent.authHelperV2
    /**
     * Both getters read App.baseComponent on every access, so each call sees whatever component is
     * current then.
     */
    private val uniFiCore get() = App.baseComponent.uniFiCore

    /**
     * When sign-in fails, the error is mapped by ssoLoginError. For example, an
     * UnauthorisedException with token2FA "123456" becomes Forbidden2FA, while the same exception
     * without a code becomes Other with the localized invalid-credentials message.
     */
    fun loginSso(email: String, password: String, token2FA: String? = null): Completable =
        authHelper.logIn(email, password, token2FA).toV2Completable()
            .onErrorResumeNext { Completable.error(ssoLoginError(it, token2FA)) }

    /** The sign-in screens' errors: a second step asked for, a refused code, refused credentials. */
    private fun ssoLoginError(error: Throwable, token2FA: String?): Throwable = when {
        // The two-factor request is checked first, so it becomes TwoFaRequire whether or not a
        // code was sent.
        error is TwoFactorAuthException -> LoginError.TwoFaRequire(error.message, error)
        // Any failure other than UnauthorisedException, such as a network error, passes through
        // unchanged.
        error !is UnauthorisedException -> error
        token2FA != null -> LoginError.Forbidden2FA(error.message, error)
        else -> LoginError.Other(context.getString(R.string.ui_sso_login_error_invalid_credentials), error)
    }

    /**
     * Signs in to the console itself with its own account; a required second factor fails with
     * LoginError.TwoFaRequire, whose cause (TwoFactorAuthException) carries the challenge the code step shows.
     */
    fun loginDirect(controller: ControllerInfo, username: String, password: String, token2FA: String? = null): Completable =
        connectionManager.startConnectionSequence(
            ConnectionOptions(controller, controller.ip, controller.ipAddresses, username, password, token2FA, isLocal = true)
        ).firstOrError().ignoreElement()
            .onErrorResumeNext { e ->
                val twoFa = LoginErrorState.causes(e).filterIsInstance<TwoFactorAuthException>().firstOrNull()
                // The whole cause chain from LoginErrorState.causes is searched, so a
                // TwoFactorAuthException wrapped at any depth is found, and the first match is
                // used. The call completes as soon as the connection sequence emits its first
                // item; later items are ignored.
                Completable.error(if (twoFa != null) LoginError.TwoFaRequire(twoFa.message, twoFa) else e)
            }

    /**
     * Converts the model to ControllerInfo and signs in through the overload above, with the same
     * error mapping.
     */
    fun loginDirect(controller: Controller, username: String, password: String, token2FA: String? = null): Completable =
        loginDirect(controller.toControllerInfo(), username, password, token2FA)

    /**
     * Uses the SSO email in core storage, or an empty string when none is stored.
     */
    fun mfaPollLogin(password: String): Completable =
        authHelper.mfaPollLogin(uniFiCore.ucoreStorage.ssoEmail.orEmpty(), password).toV2Completable()

    /**
     * The SMS and email versions both reach the same sendOneTimePassword on the SSO client and
     * differ only in the authenticator type.
     */
    fun sendSmsOneTimePassword(authenticator: TwoFaAuthenticator.Sms): Completable =
        uniFiCore.ssoClient.sendOneTimePassword(authenticator).toV2Completable()

    fun sendEmailOneTimePassword(authenticator: TwoFaAuthenticator.Email): Completable =
        uniFiCore.ssoClient.sendOneTimePassword(authenticator).toV2Completable()

    fun sendMfaPushNotification(): Completable = uniFiCore.ssoClient.sendMfaPushNotification().toV2Completable()

    /**
     * Returns whatever registerSubscribe returns, without any conversion.
     */
    fun registerFirebaseToken() = notificationSubscribeImpl.registerSubscribe()

    /**
     * These delegates only convert the auth helper's results to RxJava 2 types. Unlike loginSso,
     * none of them maps errors.
     */
    fun switchSharedAccount(auth: UiAuth): Completable = authHelper.switchSharedAccount(auth).toV2Completable()

    fun generateLoginToken(): Single<String> = authHelper.generateLoginToken().toV2Single()

    fun pollLoginTokenApproval(token: String): Single<String> = authHelper.pollLoginTokenApproval(token).toV2Single()

    fun logInUsingJwtToken(token: String): Completable = authHelper.logInUsingJwtToken(token).toV2Completable()

    /**
     * The Access info of the console signed in to (the one just chosen, whose connection the sign-in made; the app
     * controller has no console yet), as a one-item list (empty: Access is not set up there).
     */
    fun getAccessControllerInfo(): Observable<List<ControllerAccessInfo>> =
        Single.fromCallable { connectionManager.getConnection(appPreference.selectedDeviceConsole ?: error("No console chosen")) }
            .flatMap { client -> client.getAccessControllerInfo().toV2Single() }
            .map { if (it.configured == false) emptyList() else listOf(it) }
            .toObservable()

    /** Drops the cached answers of the previous session. */
    fun clearAppCache() {
        // Clears the whole default cache, including the icon and log-settings entries written
        // above.
        RxCache.getDefault().clear()
    }
}
