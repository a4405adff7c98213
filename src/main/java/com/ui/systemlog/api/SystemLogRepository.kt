/*
 * Wraps the system-log HTTP endpoints on top of BaseRepository.request: each method builds a URL,
 * picks a Gson TypeToken for the response shape and returns an Rx stream. The options,
 * localization and template fetches also write each emitted result into SystemLogPreference, so
 * stored values change only once a caller subscribes and the request succeeds.
 * getSystemLogLocalizationV2 also passes through RxCache, so a cached copy and a remote copy may
 * both be emitted. The last four methods target ControllerType.ACCESS and return Single rather
 * than Observable.
 */
package com.ui.systemlog.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.data.CacheResult
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.data.models.JsonResult
import com.privovio.data.models.dashboard.Setting
import com.privovio.data.models.log.CaptureResourceInfoBean
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogDataV2
import com.privovio.data.models.log.LogLocalization
import com.privovio.data.models.log.LogTemplate
import com.privovio.data.models.log.SearchCondition
import com.privovio.data.models.log.SearchConditionV2
import com.privovio.data.models.notification.message.NotificationBundle
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class SystemLogRepository @Inject constructor(gson: Gson, private val systemLogPreference: SystemLogPreference) : BaseRepository(gson) {

    fun getSystemLogOptions(): Observable<JsonObject> {
        // The timestamp changes on every call, so no two requests share a URL and any URL-keyed
        // cache cannot return an earlier response.
        val url =  "/systemlog_options.json?timestamp=${System.currentTimeMillis()}"
        val type = object : TypeToken<JsonObject>() {}.type
        // doOnNext fires only on a value, so a failed request leaves the previously stored options
        // in place.
        return request<JsonObject>(url, type, Method.GET).toObservable().doOnNext { systemLogPreference.systemLogOptions = it }
    }

    fun getSystemLogLocalization(): Observable<LogLocalization> {
        val url = "/systemlog_localization.json"
        val type = object : TypeToken<LogLocalization>() {}.type
        return request<LogLocalization>(url, type, Method.GET).toObservable().doOnNext { systemLogPreference.systemLogLocalization = it }
    }

    fun getSystemLogLocalizationV2(): Observable<CacheResult<LogLocalization>> {
        // The same language tag goes into both the URL and the cache key, so each language is
        // fetched and cached on its own.
        val localTag =  AppUtils.getLanguageTag()
        val url = "/api/v2/system_log/template?template_type=localization&language=${localTag}"
        val type = object : TypeToken<LogLocalization>() {}.type
        return request<LogLocalization>(url, type,  Method.GET).toObservable().map {
            // Throwing inside map turns an empty topic into onError before the cache transformer,
            // so such a response reaches neither the cache nor the preference as a value.
            if (it.topic.isNullOrEmpty()) {
                throw RuntimeException("topic is empty localTag=>$localTag")
            }
            it
        }.compose(
            RxCache.default.transformer(
                "getSystemLogLocalizationV2$localTag".getConsoleKey(),
                object : TypeToken<LogLocalization>() {}.type,
                RxCacheStrategy.CacheAndRemoteDistinctStrategy
            )
        ).doOnNext {
            // Runs for every emission, cached or remote, so a later remote value overwrites the
            // cached one in the preference.
            systemLogPreference.systemLogLocalization = it.data
        }
    }

    /**
     * page and num map to page_num and page_size, and condition is sent as the POST body; the next
     * two search methods follow the same pattern on other paths.
     */
    fun searchSystemLogs(page: Int, num: Int, condition: SearchCondition): Observable<JsonResult<LogData>> {
        val url = "/ulp-go/api/v2/system_log/search?page_num=${page}&page_size=${num}"
        val type = object : TypeToken<JsonResult<LogData>>() {}.type
        return request<JsonResult<LogData>>(url, type, Method.POST, condition).toObservable()
    }

    fun searchLogs(page: Int, num: Int, condition: SearchCondition): Observable<JsonResult<LogData>> {
        val url = "/ulp-go/api/logs/search?page_num=${page}&page_size=${num}"
        val type = object : TypeToken<JsonResult<LogData>>() {}.type
        return request<JsonResult<LogData>>(url, type, Method.POST, condition).toObservable()
    }

    fun searchLogsV2(page: Int, num: Int, condition: SearchConditionV2): Observable<JsonResult<LogDataV2>> {
        val url = "/api/v2/system_log/search?page_num=${page}&page_size=${num}&isAccess"
        val type = object : TypeToken<JsonResult<LogDataV2>>() {}.type
        return request<JsonResult<LogDataV2>>(url, type, Method.POST, condition).toObservable()
    }

    fun getSystemLogTemplate(type: String, isSupportTemplateV2: Boolean): Observable<LogTemplate> {
        val localTag =  AppUtils.getLanguageTag()
        // Without V2 support, a single fixed file is fetched whatever type is asked for, yet the
        // result is still stored under that type.
        val url = if(isSupportTemplateV2) {
            "/api/v2/system_log/template?template_type=${type}&language=${localTag}"
        } else "/systemlog_template.json"
        val tokenType = object : TypeToken<LogTemplate>() {}.type
        return request<LogTemplate>(url, tokenType, Method.GET).toObservable().doOnNext {
            // The language tag is saved for every template type except "template_insights".
            if(type != "template_insights") {
                systemLogPreference.systemLogLocalTag = localTag
            }
            // Merges instead of replacing: with {a: T1} stored, fetching b gives {a: T1, b: T2},
            // while fetching a again gives {a: T2}, because the right-hand map wins on duplicate
            // keys.
            val map = systemLogPreference.systemLogTemplate
            if(map == null) {
                systemLogPreference.systemLogTemplate = mutableMapOf(type to it)
            } else {
                systemLogPreference.systemLogTemplate = map + mutableMapOf(type to it)
            }
        }
    }

    fun searchLogsInsightsV2(page: Int, num: Int, condition: SearchConditionV2): Observable<JsonResult<LogDataV2>> {
        val url = "/api/v2/insights/system_log/search?page_num=${page}&page_size=${num}"
        val type = object : TypeToken<JsonResult<LogDataV2>>() {}.type
        return request<JsonResult<LogDataV2>>(url, type, Method.POST, condition).toObservable()
    }

    fun loadPushNotificationSettingsV2(): Single<JsonResult<NotificationBundle>> {
        val url = "/api/v2/users/notifications/settings"
        val type = object : TypeToken<JsonResult<NotificationBundle>>() {}.type
        val method = Method.GET
        // Unlike the Observable methods, this returns the Single directly and writes nothing to
        // the preference.
        return request(url, type, method, null, null, ControllerType.ACCESS, null, false, "")
    }

    fun loadCaptureResource(captureId: String): Single<JsonResult<CaptureResourceInfoBean>> {
        val url = "/api/v2/captures/resource/$captureId"
        val type = object : TypeToken<JsonResult<CaptureResourceInfoBean>>() {}.type
        val method = Method.GET
        return request(url, type, method, null, null, ControllerType.ACCESS, null, false, "")
    }

    fun getAccessSettings(): Single<JsonResult<List<Setting>>> {
        val url = "/api/v2/users/settings"
        val type = object : TypeToken<JsonResult<List<Setting>>>() {}.type
        val method = Method.GET
        return request(url, type, method, null, null, ControllerType.ACCESS, null, false, "")
    }

    /**
     * Writes to the same path that getAccessSettings reads, using PUT with the settings list as
     * the body and a Void response type.
     */
    fun editPushNotificationSettings(params: List<Setting>): Single<Void> {
        val url = "/api/v2/users/settings"
        val type = object : TypeToken<Void>() {}.type
        val method = Method.PUT
        return request(url, type, method, params, null, ControllerType.ACCESS, null, false, "")
    }
}
