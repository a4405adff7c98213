/*
 * Loads pages of system log events for one tab and date range into the Paging library, picking the
 * v1 or v2 search endpoint from a scope check on every load. load gets an Rx stream from
 * searchSystemLogFromVersion that passes through a cache transformer and waits for its last
 * emission. For v2, it then compares the versions the server reports for localization, options and
 * template against those in preferences, and refetches any that differ before mapping the raw
 * entries into items. The logFilter getter builds the v2 query filter from stored options. Pages
 * are numbered from 1 and only forward keys are produced.
 */
package com.ui.systemlog.ui.v2.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.ui.systemlog.ui.v2.composable.SystemLogTab
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.preference.PermanentPreference
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.basebusiness.rxjava.LogSubscriber
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogDataV2
import com.privovio.data.models.log.SearchCondition
import com.privovio.data.models.log.SearchConditionV2
import com.privovio.data.models.systemlog.SystemLogEvent
import com.privovio.data.models.systemlog.SystemLogMapper
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class SystemLogPagingSource(
    private val systemLogRepository: SystemLogRepository,
    private val mapper: SystemLogMapper<Any>,
    private val gson: Gson,
    private val systemLogType: SystemLogTab,
    private val startDate: Long,
    private val endDate: Long,
    private val systemLogPreference: SystemLogPreference,
    private val permanentPreference: PermanentPreference,
    private val uniFiScopesValidator: UniFiScopesValidator,
) : PagingSource<Int, SystemLogPagingResult>() {

    private val logger by lazy {
        LoggerManager.get().getLogger("ui", "SystemLogPagingSource")
    }

    /**
     * Both branches are widened to Observable<JsonResult<*>> so one cache chain can follow. The
     * cache key joins tab type, raw start and end dates, page and pageSize, so changing any of
     * them gives a separate cache entry.
     */
    private fun searchSystemLogFromVersion(
        page: Int,
        pageSize: Int,
        isLogV2: Boolean
    ): Observable<JsonResult<*>> {
        // v2 uses the options-derived filter when one can be built, else the tab's own v2 filter.
        // v1 always uses the tab filter in ascending order.
        val responseObservable: Observable<JsonResult<*>> = if (isLogV2) {
            systemLogRepository.searchLogsV2(
                page, pageSize, SearchConditionV2(
                    filter = logFilter ?: systemLogType.type.toSystemLogFilterV2(),
                    since = SystemLogUtils.getSinceDayBegin(startDate),
                    until = SystemLogUtils.getUntilDayEnd(endDate),
                    category = systemLogType.key,
                    appLang = AppUtils.getLanguageTag(),
                )
            ).map<JsonResult<*>> { it }
        } else {
            systemLogRepository.searchLogs(
                page,
                pageSize,
                SearchCondition(
                    systemLogType.type.toSystemLogFilterV1(),
                    SystemLogUtils.getSinceDayBegin(startDate),
                    SystemLogUtils.getUntilDayEnd(endDate),
                    ascending = true,
                )
            ).map<JsonResult<*>> { it }
        }

        // The cache transformer wraps each emission, and the last map unwraps its data back to a
        // JsonResult. load takes lastOrError, so the final emission of this stream is what gets
        // rendered.
        return responseObservable.scheduler().errorCheck().map { it }
            .compose(
                RxCache.default.transformer<JsonResult<*>>(
                    getConsoleKey("${systemLogType.type.name}_${startDate}_${endDate}_${page}_${pageSize}"),
                    object : TypeToken<JsonResult<*>>() {}.type,
                    RxCacheStrategy.CacheAndRemoteDistinctStrategy,
                ),
            )
            .map { it.data as JsonResult<*> }
    }


    /**
     * A single Empty placeholder with no prev or next key ends paging and lets the UI draw this
     * tab's empty state.
     */
    private fun getEmptyResult() = LoadResult.Page<Int, SystemLogPagingResult>(
        listOf(SystemLogPagingResult.Empty(systemLogType)),
        null,
        null,
    )


    /**
     * Every refresh restarts from page 1, whatever the anchor position in state.
     */
    override fun getRefreshKey(state: PagingState<Int, SystemLogPagingResult>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SystemLogPagingResult> {
        // A null key means the first load, so page 1. Paging's loadSize is sent as the page size.
        val page = params.key ?: 1
        val loadSize = params.loadSize
        val isLogV2 = uniFiScopesValidator.isSystemlogApiV2Support()

        logger.v(
            "load ${systemLogType.key} ${systemLogType.value} ${loadSize}" +
                    " ${SystemLogUtils.getSinceDayBegin(startDate)} ${SystemLogUtils.getUntilDayEnd(endDate)}"
        )

        return try {
            withContext(Dispatchers.IO) {
                val response: JsonResult<*> =
                    searchSystemLogFromVersion(
                        page = page,
                        pageSize = loadSize,
                        isLogV2 = isLogV2,
                    ).lastOrError().await()

                // Preference values are read before any refetch below, so the version checks
                // compare against what was stored before this load.
                val logDataTmp = systemLogPreference.systemLogTemplate?.get("template")
                val logLocalization = systemLogPreference.systemLogLocalization
                val logLocalTag = systemLogPreference.systemLogLocalTag
                val systemLogOptions = systemLogPreference.systemLogOptions
                val localTag = AppUtils.getLanguageTag()

                if (isLogV2) {
                    val logVersion = (response.data as? LogDataV2)?.versions

                    val appLang = permanentPreference.selectLanguageCode

                    logger.d(
                        "logVersion: $logVersion, logLocalization: ${logLocalization?.version}, logLocalTag: $logLocalTag, appLang: $appLang" +
                                "" +
                                "" +
                                "  localTag: $localTag" +
                                "  type=>template"
                    )

                    // A mismatch, including one side being null, triggers an awaited localization
                    // fetch; its returned value is not used here.
                    if (logVersion?.systemLogLocalization != logLocalization?.version) {
                        if (uniFiScopesValidator.isSupportSystemLogTemplateV2()) {
                            systemLogRepository.getSystemLogLocalizationV2().firstOrError().await()
                        } else {
                            systemLogRepository.getSystemLogLocalization().firstOrError().await()
                        }
                    }

                    // runCatching keeps a malformed stored version, where asLong throws, from
                    // failing the page; the options fetch is fire-and-forget, so this load does
                    // not wait for it.
                    runCatching {
                        if (logVersion?.systemLogOptions != systemLogOptions?.get("version")?.asLong) {
                            loadSystemLogOptions()
                        }
                    }.onFailure {
                        logger.e("systemLogOptions version error " + it.stackTraceToString())
                    }

                    // The template is refetched when its version differs, or when the language tag
                    // stored with it differs from the selected app language.
                    if (logVersion?.systemLogTemplate != logDataTmp?.version || logLocalTag != permanentPreference.selectLanguageCode) {
                        systemLogRepository.getSystemLogTemplate(
                            "template",
                            uniFiScopesValidator.isSupportSystemLogTemplateV2()
                        ).firstOrError().await()
                    }
                }

                // v2 responses carry events and v1 responses carry hits; a data object of the
                // other type or null yields an empty list.
                val dataSource = if (isLogV2) {
                    (response.data as? LogDataV2)?.events
                } else {
                    (response.data as? LogData)?.hits
                } ?: emptyList()

                // Entries the mapper cannot convert are logged and dropped, so a page may hold
                // fewer items than the server returned.
                val logDataList: List<SystemLogEvent> =
                    dataSource.mapNotNull { systemLogData: Any ->

                        val systemLogEvent = mapper.mapper(systemLogType.type, systemLogData)
                        if (systemLogEvent == null) {
                            Timber.w("mapper error ${gson.toJson(systemLogData)}")
                        }
                        systemLogEvent
                    }

                // Example: page 2, num 20, total 55 gives 40 < 55, so the key is 3; on page 3, 60
                // is not below 55, so the key is null. A page whose entries all fail mapping also
                // ends paging.
                val nextKey = if (
                    (response.page * response.num < response.total) && logDataList.isNotEmpty()
                ) {
                    page + 1
                } else {
                    null
                }

                when {
                    // Only an empty first page shows the placeholder; an empty later page becomes
                    // an empty Page with a null next key.
                    logDataList.isEmpty() && page == 1 -> {
                        getEmptyResult()
                    }

                    else -> {
                        LoadResult.Page(
                            data = logDataList.map { SystemLogPagingResult.Item(it) },
                            prevKey = null,
                            nextKey = nextKey,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any Exception, including errors raised by errorCheck in the stream, becomes
            // LoadResult.Error, which Paging surfaces as a failed load.
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    /**
     * Subscribes on IO and returns at once; failures are only logged by LogSubscriber.
     */
    private fun loadSystemLogOptions() {
        systemLogRepository.getSystemLogOptions()
            .doOnIO()
            .subscribe(LogSubscriber(logger, "loadSystemLogOptions"))
    }


    /**
     * Stored options map a tab key to an array of groups shaped like {"key": name, "options":
     * [{"key": value or array}]}, and the result maps each group name to a flat array of values.
     * Example: {"key":"type","options":[{"key":"a"},{"key":["b","c"]}]} becomes
     * {"type":["a","b","c"]}. A missing tab entry gives null, and so does any Throwable from the
     * Gson accessors, such as asJsonObject on a non-object; either way the caller falls back to
     * the tab filter.
     */
    private val logFilter: JsonObject?
        get() {
            val systemLogOptions = systemLogPreference.systemLogOptions

            // 解析服务器返回的日志类型选项，灵活的获取type参数放入查询条件中
            return try {
                systemLogOptions?.get(systemLogType.key.toString())?.asJsonArray?.let {
                    val filter = JsonObject()
                    it.forEach { options ->
                        options.asJsonObject?.get("options")?.asJsonArray
                            ?.let {
                                // return@forEach skips only this group, so other groups still go
                                // into the filter.
                                val key = options.asJsonObject.get("key")?.asString ?: return@forEach
                                val arrayFilter = JsonArray()
                                // Stops at the first option without an object or a "key"
                                for (option in it) {
                                    val result = option.asJsonObject ?: break
                                    val keyJson = result.get("key") ?: break
                                    // A scalar key is added as one string, and an array key is
                                    // flattened into this group's values.
                                    if (keyJson !is JsonArray) {
                                        arrayFilter.add(keyJson.asString)
                                    } else {
                                        keyJson.asJsonArray?.map { it.asString }?.forEach {
                                            arrayFilter.add(it)
                                        }
                                    }
                                }
                                filter.add(key, arrayFilter)
                            }
                    }
                    logger.i("getLogFilter ${systemLogType.key} $filter")
                    filter
                }
            } catch (e: Throwable) {
                logger.e("getLogFilter error " + e.stackTraceToString())
                null
            }
        }

}
