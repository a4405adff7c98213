/*
 * Wraps the server's REST endpoints for fingerprints, NFC cards, PIN codes and wallet passes
 * (ApplePass / touch pass) in RxJava streams, plus a small local history of card-reading devices.
 * Each network method builds a path and a Gson TypeToken for the expected JsonResult shape, then
 * calls the inherited request or requestByteArray. Several read methods add errorCheck and an
 * RxCache transformer, keyed through getConsoleKey, with a strategy that some callers can switch
 * to remote-only. Write calls and the wallet-pass calls go straight to the network. The NFC and
 * fingerprint session calls share one path per session id across their POST/GET/DELETE steps.
 */
package com.privovio.identification.api

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.args.UACardInfo
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.data.models.fingerprint.FingerprintData
import com.privovio.data.models.fingerprint.FingerprintDevice
import com.privovio.data.models.fingerprint.FingerprintRegistrationState
import com.privovio.data.models.fingerprint.FingerprintUsage
import com.privovio.data.models.nfc.NfcAlias
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcLog
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.data.models.nfc.NfcTokenAndAlias
import com.privovio.data.models.nfc.NfcTokens
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.nfc.RegisterCardResult
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassAssignParam
import com.privovio.data.models.user.ApplePassBilling
import com.privovio.data.models.user.ApplePassMultiAssignParam
import com.privovio.data.models.user.ApplePassState
import com.privovio.data.models.user.TouchPassPayment
import io.reactivex.Observable
import io.reactivex.Single
import java.net.URLEncoder

/**
 * Most methods turn the Single from request into an Observable; searchPassCondition,
 * deleteFingerprint, updateUserFingerprint and cancelFingerprintRegistration return the Single
 * itself. The gson instance is passed to BaseRepository and also kept here, because getNfcToken
 * parses the raw response bytes itself.
 */
class IdentificationRepository(private val gson: Gson) : BaseRepository(gson) {

    lateinit var appPreference: AppPreference
    /**
     * Local database behind getTypeInDeviceHistory and addTypeInDevice. It is lateinit, so it must
     * be assigned after construction; calling either method first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appConsoleDataSource: IAppConsoleDataSource

    /**
     * Cached read pattern: request, then errorCheck, then the RxCache transformer under the fixed
     * key name "fingerprint_devices" with CacheAndRemote. The TypeToken is built twice, once to
     * parse the response and once for the cache entry. Both must name the same type, or cached
     * data would be read back in a different shape.
     */
    fun fetchFingerprintDevices(): Observable<JsonResult<List<FingerprintDevice>>> {
        val type = object : TypeToken<JsonResult<List<FingerprintDevice>>>() {}.type
        // The transformer's items hold the JsonResult in their data field, which is also how
        // hasCachedTouchPass reads the cache (data.data). The final map unwraps it so the declared
        // return type stays JsonResult.
        return request<JsonResult<List<FingerprintDevice>>>(path = "/api/v2/fingerprint/devices", type = type,).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("fingerprint_devices"),
                    object : TypeToken<JsonResult<List<FingerprintDevice>>>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            ).map { it.data }
    }

    /**
     * Same cached pattern for the count endpoint. The key name "fingerprint_usage" takes no
     * arguments, so every call reads and writes the same entry.
     */
    fun fetchFingerprintUsage(): Observable<JsonResult<FingerprintUsage>> {
        val type = object : TypeToken<JsonResult<FingerprintUsage>>() {}.type
        return request<JsonResult<FingerprintUsage>>(path = "/api/v2/fingerprint/count", type = type,).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("fingerprint_usage"),
                    object : TypeToken<JsonResult<FingerprintUsage>>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            ).map { it.data }
    }

    /**
     * The key embeds userId, so user "42" uses "fingerprints_user_42" (passed through
     * getConsoleKey). Different users therefore get different key names.
     */
    fun fetchUserFingerprints(userId: String): Observable<JsonResult<List<FingerprintData>>> {
        val type = object : TypeToken<JsonResult<List<FingerprintData>>>() {}.type
        return request<JsonResult<List<FingerprintData>>>(path = "/api/v2/fingerprint/user/$userId", type = type,).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("fingerprints_user_$userId"),
                    object : TypeToken<JsonResult<List<FingerprintData>>>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            ).map { it.data }
    }

    /**
     * disableCache defaults to true, so a plain getNfcInfoByToken(t) uses OnlyRemote; passing
     * false switches to CacheAndRemoteDistinctStrategy. The token is inserted into both the URL
     * and the cache key as given.
     */
    fun getNfcInfoByToken(
        token: String,
        disableCache: Boolean = true,
    ): Observable<JsonResult<NfcTransferResult>> {
        val type = object : TypeToken<JsonResult<NfcTransferResult>>() {}.type
        return request<JsonResult<NfcTransferResult>>(path = "/api/v2/access/nfcs/by_token/$token", type = type,).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("/nfcs/by_token/$token"),
                    object : TypeToken<JsonResult<NfcTransferResult>>() {}.type,
                    if (disableCache) RxCacheStrategy.OnlyRemote
                    else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map { it.data }
    }

    /**
     * The cache key appends the whole path, so page and pageSize are part of it. Page 2, size 20
     * gives "get_nfc_list_all_/api/v2/access/nfcs/by_page?page_num=2&page_size=20". headers go
     * only to the request, not into the key, so calls that differ only in headers share one cache
     * entry.
     */
    fun getNfcListAll(
        page: Int,
        pageSize: Int,
        disableCache: Boolean,
        headers: Map<String, HeaderValue>?,
    ): Observable<JsonResult<List<NfcCard>>> {
        val path = "/api/v2/access/nfcs/by_page?page_num=${page}&page_size=${pageSize}"
        val type = object : TypeToken<JsonResult<List<NfcCard>>>() {}.type
        return request<JsonResult<List<NfcCard>>>(
            path = path,
            type = type,
            headers = headers
        ).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("get_nfc_list_all_${path}"),
                    object : TypeToken<JsonResult<List<NfcCard>>>() {}.type,
                    if (disableCache) RxCacheStrategy.OnlyRemote
                    else RxCacheStrategy.CacheAndRemote
                )
            ).map { it.data }
    }

    /**
     * status, page and num all sit in the path and so in the key: status 1, page 1, num 50 yields
     * "...?token_status=1&page_num=1&page_size=50". Unlike getNfcListAll, there is no flag to skip
     * the cache; it always uses CacheAndRemoteDistinctStrategy.
     */
    fun getNfcListWithStatus(
        status: Int,
        page: Int,
        num: Int,
    ): Observable<JsonResult<List<NfcCard>>> {
        val path = "/api/v2/access/nfcs/by_page?token_status=$status&page_num=${page}&page_size=$num"
        val type = object : TypeToken<JsonResult<List<NfcCard>>>() {}.type
        return request<JsonResult<List<NfcCard>>>(
            path = path,
            type = type,
        ).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("get_nfc_list_with_status_${path}"),
                    object : TypeToken<JsonResult<List<NfcCard>>>() {}.type,
                    RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map { it.data }
    }

    /**
     * Follows the same token and caching rules as getNfcInfoByToken. "/logs" is appended to both
     * the path and the key, so the log list and the card info use separate cache entries.
     */
    fun getNfcLog(
        token: String,
        disableCache: Boolean = true,
    ): Observable<JsonResult<List<NfcLog>>> {
        val type = object : TypeToken<JsonResult<List<NfcLog>>>() {}.type
        return request<JsonResult<List<NfcLog>>>(path = "/api/v2/access/nfcs/by_token/$token/logs", type = type,).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("/nfcs/by_token/$token/logs"),
                    object : TypeToken<JsonResult<List<NfcLog>>>() {}.type,
                    if (disableCache) RxCacheStrategy.OnlyRemote
                    else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map { it.data }
    }

    /**
     * Lists a user's cards with the isAccess=1 query flag, cached with CacheAndRemote under
     * "<userId>-get_user_nfc".
     */
    fun getUserNfcCards(userId: String): Observable<JsonResult<List<UserNfcCard>>> {
        val type = object : TypeToken<JsonResult<List<UserNfcCard>>>() {}.type
        return request<JsonResult<List<UserNfcCard>>>(path = "/api/v2/user/$userId/nfcs?isAccess=1", type = type,).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("$userId-get_user_nfc"),
                    object : TypeToken<JsonResult<List<UserNfcCard>>>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            ).map { it.data }
    }

    /**
     * Typed as JsonResult<Any>, so data arrives in Gson's untyped form (maps, lists, strings or
     * numbers) and the caller has to inspect it.
     */
    fun getUserPinCode(userId: String): Observable<JsonResult<Any>> {
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(path = "/api/v2/user/$userId/pin_code?isAccess=1", type = type,).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("$userId-get_user_pin_code"),
                    object : TypeToken<JsonResult<Any>>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            ).map { it.data }
    }

    /**
     * This is the only method here that passes controllerType (ControllerType.USERS) to request
     * and uses the "/access/api/v2" prefix instead of "/api/v2/access".
     */
    fun searchNfc(
        page: Int,
        pageSize: Int,
        condition: String,
        disableCache: Boolean
    ): Observable<JsonResult<List<NfcCard>>> {
        // The cache key below is built from conPath, so it includes the condition.
        val path = "/access/api/v2/nfcs/search/by_page?page_num=${page}&page_size=${pageSize}"
        // The condition is URL-encoded as UTF-8: "a b&c" becomes "a+b%26c", so spaces and
        // ampersands cannot break the query string.
        val conPath = "${path}&condition=${URLEncoder.encode(condition, "utf-8")}"
        val type = object : TypeToken<JsonResult<List<NfcCard>>>() {}.type
        return request<JsonResult<List<NfcCard>>>(
            path = conPath,
            type = type,
            controllerType = ControllerType.USERS
        ).toObservable()
            .errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey("search_nfc_list_all_${conPath}"),
                    object : TypeToken<JsonResult<List<NfcCard>>>() {}.type,
                    if (disableCache) RxCacheStrategy.OnlyRemote
                    else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map { it.data }
    }

    /**
     * Reads the cache directly and makes no request. It returns true only when an entry exists
     * under "manage_apple_pass_1" and its inner list is non-empty. A missing entry, a null data at
     * either level, or an empty list all give false. The key and TypeToken must match those used
     * when the entry was stored.
     */
    fun hasCachedTouchPass(): Boolean {
        val cache = RxCache.default.load<JsonResult<List<ApplePass>>>(
            getConsoleKey("manage_apple_pass_1"),
            object : TypeToken<JsonResult<List<ApplePass>>>() {}.type
        )?.data?.data
        return !(cache.isNullOrEmpty())
    }

    /**
     * Single.create defers the DAO query to subscription time, on the subscribing thread, rather
     * than running it when the method is called. An exception from queryAll is delivered as
     * onError.
     */
    fun getTypeInDeviceHistory(): Single<List<DeviceReadCardHistory>> {
        return Single.create { emitter ->
            emitter.onSuccess(appConsoleDataSource.deviceReadCardHistoryDao.queryAll())
        }
    }

    /**
     * Unlike getTypeInDeviceHistory, this writes synchronously on the caller's thread. Only
     * item.id() is stored in the new history row.
     */
    fun addTypeInDevice(item: AccessDevice) {
        appConsoleDataSource.deviceReadCardHistoryDao.insert(
            DeviceReadCardHistory(
                item.id(),
            )
        )
    }

    /**
     * None of the methods from here down apply errorCheck or the cache. Callers receive the
     * JsonResult exactly as request produced it, and every call goes through request.
     */
    fun getCanAssignApplePassList(): Observable<JsonResult<List<ApplePass>>> {
        val type = object : TypeToken<JsonResult<List<ApplePass>>>() {}.type
        return request<JsonResult<List<ApplePass>>>(
            path = "/api/v2/wallet_nfc/assignable",
            type = type,
        ).toObservable()
    }

    /**
     * Fetches the pass tied to one user, with the user id in the path.
     */
    fun getUserApplePass(
        userId: String
    ): Observable<JsonResult<ApplePass>> {
        val type = object : TypeToken<JsonResult<ApplePass>>() {}.type
        return request<JsonResult<ApplePass>>(
            path = "/api/v2/user/$userId/wallet_nfc",
            type = type,
        ).toObservable()
    }

    fun getUserApplePassStatus(): Observable<JsonResult<ApplePassState>> {
        val type = object : TypeToken<JsonResult<ApplePassState>>() {}.type
        return request<JsonResult<ApplePassState>>(
            path = "/api/v2/wallet_nfc/status",
            type = type,
        ).toObservable()
    }

    /**
     * When timeout is non-null, one numeric header is attached under the key shown. With null, no
     * headers map is passed, leaving request's defaults. getTouchPassPayment and getApplePassList
     * build the same header.
     */
    fun getUserApplePassBillingSetting(timeout: Int? = null): Observable<JsonResult<ApplePassBilling>> {
        val type = object : TypeToken<JsonResult<ApplePassBilling>>() {}.type
        return request<JsonResult<ApplePassBilling>>(
            path = "/api/v2/wallet_nfc/settings",
            type = type,
            headers = if (timeout != null) mapOf("TimeoutHeaders.READ_TIMEOUT" to HeaderValue.NumberHeader(timeout)) else null
        ).toObservable()
    }

    /**
     * walletNfcId selects the pass in the URL, and userId goes in the PUT body through
     * ApplePassAssignParam.
     */
    fun assignApplePass(userId: String, walletNfcId: String): Observable<JsonResult<ApplePass>> {
        val type = object : TypeToken<JsonResult<ApplePass>>() {}.type
        val param = ApplePassAssignParam(userId)
        return request<JsonResult<ApplePass>>(
            path = "/api/v2/wallet_nfc/assign/$walletNfcId",
            type = type,
            method = Method.PUT,
            params = param
        ).toObservable()
    }

    /**
     * Uses the same optional timeout header as getUserApplePassBillingSetting. Here timeout has no
     * default, so callers must pass null explicitly to omit it.
     */
    fun getTouchPassPayment(timeout: Int?): Observable<JsonResult<TouchPassPayment>> {
        val type = object : TypeToken<JsonResult<TouchPassPayment>>() {}.type
        return request<JsonResult<TouchPassPayment>>(
            path = "/api/v2/wallet_nfc/payment/invoice",
            type = type,
            headers = if (timeout != null) mapOf("TimeoutHeaders.READ_TIMEOUT" to HeaderValue.NumberHeader(timeout)) else null
        ).toObservable()
    }

    /**
     * The whole param object is the PUT body, and the response data is untyped.
     */
    fun multiAssignTouchPass(param: ApplePassMultiAssignParam): Observable<JsonResult<Any>> {
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = "/api/v2/wallet_nfc/assign/users",
            type = type,
            method = Method.PUT,
            params = param
        ).toObservable()
    }

    /**
     * isSupportV2 picks the URL. True with page 2, size 20 gives
     * "/api/v2/wallet_nfc?page_num=2&page_size=20". False sends the bare path, and pageNum and
     * pageSize are ignored.
     */
    fun getApplePassList(
        isSupportV2: Boolean,
        pageNum: Int,
        pageSize: Int,
        timeout: Int?
    ): Observable<JsonResult<List<ApplePass>>> {
        val type = object : TypeToken<JsonResult<List<ApplePass>>>() {}.type
        val path = "/api/v2/wallet_nfc"
        return request<JsonResult<List<ApplePass>>>(
            path = if (isSupportV2) {
                "$path?page_num=${pageNum}&page_size=${pageSize}"
            } else {
                path
            },
            type = type,
            headers = if (timeout != null) mapOf("TimeoutHeaders.READ_TIMEOUT" to HeaderValue.NumberHeader(timeout)) else null
        ).toObservable()
    }

    fun getApplePassDetail(
        walletNfcId: String
    ): Observable<JsonResult<ApplePass>> {
        val type = object : TypeToken<JsonResult<ApplePass>>() {}.type
        return request<JsonResult<ApplePass>>(
            path = "/api/v2/wallet_nfc/detail/${walletNfcId}",
            type = type,
        ).toObservable()
    }

    /**
     * Sends the whole ApplePass as the PUT body to the id's path; the response is parsed as an
     * ApplePass.
     */
    fun updateApplePassDetail(
        walletNfcId: String,
        applePass: ApplePass
    ): Observable<JsonResult<ApplePass>> {
        val type = object : TypeToken<JsonResult<ApplePass>>() {}.type
        return request<JsonResult<ApplePass>>(
            method = Method.PUT,
            path = "/api/v2/wallet_nfc/$walletNfcId",
            type = type,
            params = applePass
        ).toObservable()
    }

    /**
     * PUT with no body; the action is carried only by the "unassign" path segment.
     */
    fun unAssignApplePassDetail(
        walletNfcId: String
    ): Observable<JsonResult<ApplePass>> {
        val type = object : TypeToken<JsonResult<ApplePass>>() {}.type
        return request<JsonResult<ApplePass>>(
            method = Method.PUT,
            path = "/api/v2/wallet_nfc/unassign/$walletNfcId",
            type = type,
        ).toObservable()
    }

    /**
     * Assigns one token. Token "t1", user "u9", isVisitor true gives PUT
     * "/api/v2/access/nfcs/by_token/t1/assign/visitor/u9"; with false the segment is "user".
     */
    fun registerNfcCardByTokenV1(
        token: String,
        userId: String,
        /** 指定注册为访客 */
        isVisitor: Boolean = false,
    ): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            method = Method.PUT,
            path = "/api/v2/access/nfcs/by_token/$token/assign/${
                if (isVisitor) "visitor"
                else "user"
            }/$userId",
            type = type
        ).toObservable()
    }

    /**
     * Sends the list of tokens with aliases as the PUT body, to a path without the "access"
     * segment. The visitor/user segment and userId are placed in the path as in V1.
     */
    fun registerNfcCardByTokenV2(
        token: List<NfcTokenAndAlias>,
        userId: String,
        /** 指定注册为访客 */
        isVisitor: Boolean = false,
    ): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            method = Method.PUT,
            path = "/api/v2/nfcs/by_tokens/assign/${
                if (isVisitor) "visitor"
                else "user"
            }/$userId",
            type = type,
            params = token,
        ).toObservable()
    }

    /**
     * tagId and both card ids are lowercased before sending, so "AB12CD" becomes POST
     * "/api/v2/nfc/ab12cd/register". Null card ids stay null through the safe calls.
     */
    fun registerNfcCardById(
        tagId: String,
        uaCardId: String?,
        uaCardSysId: String?,
    ): Observable<JsonResult<RegisterCardResult>> {
        val type = object : TypeToken<JsonResult<RegisterCardResult>>() {}.type
        return request<JsonResult<RegisterCardResult>>(
            method = Method.POST,
            path = "/api/v2/nfc/${tagId.lowercase()}/register",
            type = type,
            params = UACardInfo(uaCardId?.lowercase(), uaCardSysId?.lowercase())
        ).toObservable()
    }

    /**
     * 解除绑定用户
     */
    fun unBindNfc(token: String): Observable<JsonResult<String>> {
        // Unbinds one token under the access prefix with PUT and no body; unBindNfcV2 is the list
        // form.
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = "/api/v2/access/nfcs/by_token/$token/unbind",
            method = Method.PUT,
            type = type
        ).toObservable()
    }

    /**
     * 解除绑定用户
     */
    fun unBindNfcV2(tokens: List<String>): Observable<JsonResult<String>> {
        // The token list is wrapped in NfcTokens as the body, whereas registerNfcCardByTokenV2
        // passes its list as params directly.
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = "/api/v2/nfcs/by_tokens/unbind",
            method = Method.PUT,
            params = NfcTokens(tokens),
            type = type
        ).toObservable()
    }

    /**
     * Sends NfcAlias as the PUT body to "/api/v2/nfcs/by_token/<token>", without the "access"
     * segment that delNfcCardByToken uses for the same token.
     */
    fun updateNfcCardAlias(token: String, newAlias: NfcAlias): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = "/api/v2/nfcs/by_token/$token",
            method = Method.PUT,
            params = newAlias,
            type = type
        ).toObservable()
    }

    fun delNfcCardByToken(token: String): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = "/api/v2/access/nfcs/by_token/$token",
            method = Method.DELETE,
            type = type
        ).toObservable()
    }

    /**
     * The defaults fetch everything in one page: getNfcList(1) requests
     * "/api/v2/access/nfcs?token_status=1&page_num=1&page_size=2147483647". Unlike
     * getNfcListWithStatus, it is not cached and uses "/access/nfcs" rather than "/by_page".
     */
    fun getNfcList(
        tokenStatus: Int,
        page: Int = 1,
        num: Int = Int.MAX_VALUE,
    ): Observable<JsonResult<List<NfcCard>>> {
        val type = object : TypeToken<JsonResult<List<NfcCard>>>() {}.type
        return request<JsonResult<List<NfcCard>>>(
            path = "/api/v2/access/nfcs?token_status=$tokenStatus&page_num=$page&page_size=$num",
            method = Method.GET,
            type = type
        ).toObservable()
    }

    /**
     * Reads the whole "/api/v2/settings" response as AccessSettingModel; no field is extracted
     * here.
     */
    fun getPinCodeLength(): Observable<JsonResult<AccessSettingModel>> {
        val type = object : TypeToken<JsonResult<AccessSettingModel>>() {}.type
        return request<JsonResult<AccessSettingModel>>(
            path = "/api/v2/settings",
            method = Method.GET,
            type = type
        ).toObservable()
    }

    /**
     * Opens a session with POST "/api/v2/nfcs/session". getNfcToken then GETs
     * "/api/v2/nfcs/session/<id>", and exitNfcSession DELETEs that same path, so both later calls
     * need the session id.
     */
    fun enterNfcSession(body: NfcSessionParam): Observable<JsonResult<NfcSession>> {
        val type = object : TypeToken<JsonResult<NfcSession>>() {}.type
        return request<JsonResult<NfcSession>>(
            path = "/api/v2/nfcs/session",
            method = Method.POST,
            type = type,
            params = body
        ).toObservable()
    }

    fun exitNfcSession(sessionId: String): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = "/api/v2/nfcs/session/$sessionId",
            method = Method.DELETE,
            type = type,
        ).toObservable()
    }

    /**
     * Uses requestByteArray instead of request so it can parse the body itself and recover the
     * server's error fields when the body does not fit NfcTransferResult.
     */
    fun getNfcToken(sessionId: String): Observable<JsonResult<NfcTransferResult>> {
        val type = object : TypeToken<JsonResult<NfcTransferResult>>() {}.type
        return requestByteArray(
            path = "/api/v2/nfcs/session/$sessionId",
            method = Method.GET,
        )
            .map {
                val originStr = String(it, Charsets.UTF_8)
                try {
                    // Success path. Any exception here, for example a data field whose shape does
                    // not match NfcTransferResult, goes to the fallback below after printing its
                    // stack trace.
                    gson.fromJson<JsonResult<NfcTransferResult>>(originStr, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Fall back to reading the error fields from the raw response
                    val element = JsonParser.parseString(originStr)
                    // If the text parses but is not a JSON object (such as a top-level array or
                    // null), the original exception is rethrown. Malformed text makes
                    // JsonParser.parseString throw its own JsonSyntaxException, which propagates
                    // instead.
                    if (element == null || !element.isJsonObject) {
                        throw e
                    }
                    val json = element.asJsonObject
                    // Builds the error from the body: code as an int, msg as both message
                    // arguments, and codeS optional through ?. so a missing field gives null. For
                    // example, {"code":500,"msg":"busy"} gives 500, "busy", "busy", null.
                    throw RetrofitResponseException(
                        json["code"].asInt,
                        json["msg"].asString,
                        json["msg"].asString,
                        json["codeS"]?.asString
                    )
                }
            }.toObservable()
    }

    /**
     * Returns the Single directly, with no cache and no errorCheck. The key is URL-encoded as
     * UTF-8, so "ann lee" becomes "condition=ann+lee".
     */
    fun searchPassCondition(searchKey: String): Single<JsonResult<List<ApplePass>>> {
        // 根据搜索条件搜索
        val path = "/api/v2/wallet_nfc/search?condition=${URLEncoder.encode(searchKey, "utf-8")}"
        val type = object : TypeToken<JsonResult<List<ApplePass>>>() {}.type
        return request<JsonResult<List<ApplePass>>>(
            path = path,
            type = type
        )
    }

    /**
     * 删除指纹
     * @param fingerprintId 指纹ID
     */
    fun deleteFingerprint(fingerprintId: String): Single<JsonResult<Any>> {
        // DELETE on the fingerprint id's path, returned as a Single.
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = "/api/v2/fingerprint/$fingerprintId",
            method = Method.DELETE,
            type = type,
        )
    }

    /**
     * 更新用户的指纹信息
     * @param userId 用户ID
     * @param assetsIds 指纹ID列表
     */
    fun updateUserFingerprint(
        userId: String,
        assetsIds: List<String> = emptyList(),
    ): Single<JsonResult<Any>> {
        // PUT to the user record with the map body {"fingerprint_asset_ids": [...]}. Calling with
        // only userId sends an empty array.
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = "/api/v2/user/$userId?isAccess=1",
            method = Method.PUT,
            params = mapOf("fingerprint_asset_ids" to assetsIds),
            type = type
        )
    }

    /**
     *  开始指纹注册
     */
    fun startFingerprintRegistration(
        deviceMac: String,
        userType: String,
        userId: String?,
    ): Observable<JsonResult<FingerprintRegistrationState>> {
        // The POST body is a map of deviceMac, userType and userId, where userId may be null. The
        // response shares its type with queryFingerprintRegistrationState, which GETs
        // "/api/v2/fingerprint/session/<sessionId>".
        val type = object : TypeToken<JsonResult<FingerprintRegistrationState>>() {}.type
        return request<JsonResult<FingerprintRegistrationState>>(
            path = "/api/v2/fingerprint/session",
            method = Method.POST,
            params = mapOf(
                "deviceMac" to deviceMac,
                "userType" to userType,
                "userId" to userId,
            ),
            type = type
        ).toObservable()
    }

    /**
     * DELETEs the same session path that queryFingerprintRegistrationState GETs, returned as a
     * Single.
     */
    fun cancelFingerprintRegistration(sessionId: String): Single<JsonResult<Any>> {
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = "/api/v2/fingerprint/session/$sessionId",
            method = Method.DELETE,
            type = type
        )
    }

    /**
     * 查询指纹注册状态
     */
    fun queryFingerprintRegistrationState(sessionId: String): Observable<JsonResult<FingerprintRegistrationState>> {
        // Not cached, so each call to this method goes to request again; reading the state
        // repeatedly means calling it again.
        val type = object : TypeToken<JsonResult<FingerprintRegistrationState>>() {}.type
        return request<JsonResult<FingerprintRegistrationState>>(
            path = "/api/v2/fingerprint/session/$sessionId",
            method = Method.GET,
            type = type
        ).toObservable()
    }
}
