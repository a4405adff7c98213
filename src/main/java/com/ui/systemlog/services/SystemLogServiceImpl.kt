/*
 * Implements the system-log service by forwarding log searches, push-notification settings,
 * templates, localization and access settings to the injected repository. Some remote reads are
 * wrapped in the RxCache transformer under a per-console key. The template-V2 scope check picks
 * between V1 and V2 endpoints and payload types. The fragment factories build filter-expression
 * strings that narrow a log list to a door, device, user, visitor or intercom, and the view
 * helpers bind images and build touch-pass Epoxy rows.
 */
package com.ui.systemlog.services

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.data.CacheResult
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.inject.SystemLogComponent
import com.ui.systemlog.inject.SystemLogInjector
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.ui.systemlog.ui.logs.model.bindAvatar
import com.ui.systemlog.ui.logs.model.bindCredentialImage
import com.ui.systemlog.ui.logs.model.TouchPassLogsModel_
import com.ui.systemlog.ui.logs.v2.LogsV2Fragment
import com.ui.systemlog.ui.v2.SystemLogEventMapper
import com.ui.systemlog.ui.v2.mapper.SystemLogV2Mapper
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.basebusiness.rxjava.LogSubscriber
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.baseservice.systemlog.BaseSystemLogFragment
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.data.models.JsonResult
import com.privovio.data.models.dashboard.Setting
import com.privovio.data.models.device.Device
import com.privovio.data.models.log.CommonLogEventInfo
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogDataV2
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.log.LogLocalization
import com.privovio.data.models.log.LogTemplate
import com.privovio.data.models.log.SearchCondition
import com.privovio.data.models.log.SearchConditionFilterV2
import com.privovio.data.models.log.SearchConditionV2
import com.privovio.data.models.notification.message.NotificationBundle
import com.privovio.data.models.systemlog.LogItemListener
import com.privovio.library.BaseFragment
import com.privovio.log.LoggerManager
import io.reactivex.Observable

/**
 * All collaborators are resolved once, at construction; the casts throw ClassCastException if the
 * injector's component for this context is not a SystemLogComponent.
 */
internal class SystemLogServiceImpl(context: Context) : ISystemLogService {
    private val logger = LoggerManager.get().getLogger("ui", "SystemLogServiceImpl")
    private val systemLogRepository: SystemLogRepository =
        (SystemLogInjector.getComponent(context) as SystemLogComponent).systemLogRepository
    private val uniFiScopesValidator: UniFiScopesValidator = App.baseComponent.uniFiScopesValidator
    private val systemLogPreference: SystemLogPreference = App.baseComponent.systemLogPreference
    private val eventMapper = SystemLogEventMapper()
    /**
     * This is a public var, and getTouchPassLogModel reads it on every call, so a replaced mapper
     * applies to every model built after the change.
     */
    var systemLogMapper: SystemLogV2Mapper = SystemLogV2Mapper(
        context,
        (SystemLogInjector.getComponent(context) as SystemLogComponent).systemLogPreference
    )

    /**
     * If disableCache is true, only the remote source is used; otherwise the
     * cache-and-remote-distinct strategy is used. The final map unwraps both the CacheResult and
     * the JsonResult.
     */
    override fun loadPushNotificationSettingsV2(disableCache: Boolean): Observable<NotificationBundle> {

        val cacheStrategy =
            if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy

        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so the cache can deserialize the stored JSON.
        val listParameterizedType =
            object : TypeToken<JsonResult<NotificationBundle>>() {}.type

        // errorCheck is applied upstream of compose, so the cache transformer only sees the
        // emissions that pass it.
        return systemLogRepository.loadPushNotificationSettingsV2()
            .toObservable()
            .errorCheck()
            .compose(RxCache.default.transformer(getConsoleKey("notification_setting_v2"), listParameterizedType, cacheStrategy))
            .map { cacheReply: CacheResult<JsonResult<NotificationBundle>> -> cacheReply.data.data }

    }

   
    override fun searchDashboardLogs(disableCache: Boolean): Observable<List<CommonLogEventInfo>> {
        // The template-V2 scope decides both the endpoint and the cached payload type. Each
        // branch uses its own cache key.
        return if (uniFiScopesValidator.isSupportSystemLogTemplateV2()) {
            // Passes 1 and 10 as the paging arguments and uses the same argument, 1, for both date
            // bounds, with the dashboard query type sorted.
            systemLogRepository.searchLogsInsightsV2(
                1,
                10,
                SearchConditionV2(
                    from = SystemLogUtils.getSinceDayBegin(1),
                    to = SystemLogUtils.getUntilDayEnd(1),
                    type = "dashboard",
                    sort = true
                )
            ).errorCheck()
                .compose(
                    RxCache.default.transformer(
                        getConsoleKey("searchDashboardLogsV2"),
                        object : TypeToken<JsonResult<LogDataV2>>() {}.type,
                        if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                    )
                )
                .flatMap { cacheReply ->
                    val systemLogTemplate = systemLogPreference.systemLogTemplate?.get("template_insights")
                    // data can be null; its version is then null too, which forces a template
                    // reload whenever a stored template exists.
                    val data = cacheReply.data.data
                    // The value emitted by the template observable is discarded by the map below.
                    // The flatMap only waits for it, so a failed template fetch fails the
                    // dashboard emission. If mapLogToCommon returns null, an empty list is emitted
                    // instead.
                    val version = data?.versions?.systemlogInsightsTemplate
                    // Reload the insights template when the stored one does not match the server version
                    (if (systemLogTemplate == null || version != systemLogTemplate.version)
                        getSystemLogTemplate("template_insights")
                    else Observable.just(systemLogTemplate)
                            ).map { data.let(SystemLogUtils::mapLogToCommon) ?: emptyList() }
                }
        } else {
            // The V1 filter keeps door-open and door-unlock events that have a real actor name and
            // an ACCESS or SUCCESS result, and drops rejected calls.
            systemLogRepository.searchLogs(
                1,
                10,
                SearchCondition(
                    filter = "(event.type eq \"resource.da.open\" or event.type eq \"access.door.unlock\") and actor.display_name ne \"N/A\" and (event.result eq \"ACCESS\" or event.result eq \"SUCCESS\") and event.display_message ne \"Call Rejected\"",
                    from = SystemLogUtils.getSinceDayBegin(1),
                    to = SystemLogUtils.getUntilDayEnd(1),
                    sort = true
                )
            ).errorCheck()
                .compose(
                    RxCache.default.transformer(
                        getConsoleKey("searchDashboardLogs"),
                        object : TypeToken<JsonResult<LogData>>() {}.type,
                        if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                    )
                )
                .map { cacheReply: CacheResult<JsonResult<LogData>> ->
                    cacheReply.data.data.let(SystemLogUtils::mapLogToCommon)
                        ?: emptyList()
                }
        }
    }

    
    /**
     * Log type 0, with the remote-aware door filter narrowed to one door target.
     */
    override fun getEntDoorLogFragment(doorId: String): BaseFragment {
        return LogsV2Fragment.create(0, "${SystemLogUtils.fetchDoorFilterWithRemote()} and target.type eq \"door\" and target.id eq \"$doorId\"")
    }

    /**
     * Builds the same filter as getEntDoorLogFragment, with the device id used as the door target
     * id.
     */
    override fun getUahLogFragment(deviceId: String): BaseFragment  {
        return LogsV2Fragment.create(0, "${SystemLogUtils.fetchDoorFilterWithRemote()} and target.type eq \"door\" and target.id eq \"$deviceId\"")
    }

    
    /**
     * Log type 6, with the filter panel hidden; the caller supplies the whole filter, typically
     * from getIntercomLogFilter.
     */
    override fun getIntercomLogFragment(logFilter: String): BaseSystemLogFragment<*>  {
        return LogsV2Fragment.create(6, logFilter, showFilter = false)
    }

    
    /**
     * Example: the viewer ids ["a","b"] build target.id eq "a" or target.id eq "b", and this is
     * wrapped in a UA-Int-Viewer type clause. With null or empty ids, the suffix is just "))".
     */
    override fun getIntercomLogFilter(intercom: Device, intViewerIds: List<String>?): String  {
        val intercomId = intercom.uniqueId
        val intercomType = intercom.deviceType

        val viewerIdBuilder = StringBuilder()
        intViewerIds?.forEachIndexed { index, id ->
            when (index) {
                0 -> viewerIdBuilder.append("target.id eq \"$id\"")
                else -> viewerIdBuilder.append(" or target.id eq \"$id\"")
            }
        }
        // Both forms of the suffix close two more parentheses than they open ("))" closes 2; the
        // viewer form opens 2 and closes 4). This keeps the returned expression's nesting the same
        // whichever branch is taken, and the suffix is inserted twice below.
        val intViewerIdFilter =
            viewerIdBuilder.toString().let {
                when {
                    it.isBlank() -> "))"
                    else -> " or (target.type eq\"UA-Int-Viewer\"" +
                            " and ($it))))"
                }
            }

        // The result is the remote filter combined with either a match on the intercom or its
        // viewers, or an unlock on those targets whose credential provider is CALL or
        // REMOTE_THROUGH_UAH.
        return "(${SystemLogUtils.fetchRemoteFilter()} and " +
        "((target.type eq \"$intercomType\" and " +
        "target.id eq \"$intercomId\")$intViewerIdFilter" +
        " or ((event.type eq \"access.door.unlock\" and ((target.type eq \"$intercomType\" and target.id eq \"$intercomId\")$intViewerIdFilter and ((authentication.credential_provider eq \"CALL\") or (authentication.credential_provider eq \"REMOTE_THROUGH_UAH\")))"

    }

    
    override fun getUserLogFragment(staffId: String?, topTip: String?): BaseFragment  {
        // A null or empty staffId gives log type 2 for all user actors. Otherwise log type 5 is
        // used, limited to that staff member's door events, with topTip passed through.
        return if (TextUtils.isEmpty(staffId)) {
            LogsV2Fragment.create(logType = 2, logFilter = "actor.type eq \"user\"")
        } else
            LogsV2Fragment.create(
                5,
                "${SystemLogUtils.fetchDoorFilter()} and actor.id eq \"$staffId\"",
                topTip = topTip
            )

    }



    
    /**
     * Log type 4: door events whose actor is the given visitor.
     */
    override fun getVisitorLogFragment(id: String?): BaseFragment  {
        return LogsV2Fragment.create(4, "${SystemLogUtils.fetchDoorFilter()} and actor.type eq \"visitor\" and actor.id eq \"$id\"")
    }

    
    override fun bindLogSourceAvatar(
        source: CommonLogEventInfo,
        ivAvatar: ImageView,
        viewHeight: Int
    )
    {
        // Both binders delegate to extension functions on CommonLogEventInfo.
        source.bindAvatar(ivAvatar, viewHeight)
    }

    
    override fun bindLogSourceCredentialImage(source: CommonLogEventInfo, ivCredential: ImageView)
    {
        source.bindCredentialImage(ivCredential)
    }

    
    /**
     * Unlike the loaders above, this call is neither cached nor passed through errorCheck.
     */
    override fun editPushNotificationSettings(params: List<Setting>): Observable<Void>  {
        return systemLogRepository.editPushNotificationSettings(params).toObservable()
    }

    
    /**
     * pageSize and pageNum are forwarded in that order. The query uses a date window built from
     * the argument 3, the pass_insights type, a single wallet NFC id as the subject, and a fixed
     * en-US locale. The result is returned uncached and without errorCheck.
     */
    override fun searchLogsInsightsV2(
        pageSize: Int,
        pageNum: Int,
        walletNfcId: String,
    ): Observable<JsonResult<LogDataV2>> {
        return systemLogRepository.searchLogsInsightsV2(
            pageSize, pageNum,
            SearchConditionV2(
                filter = SearchConditionFilterV2(subject = arrayOf(walletNfcId)),
                from = SystemLogUtils.getSinceDayBegin(3),
                to = SystemLogUtils.getUntilDayEnd(3),
                type = "pass_insights",
                sort = true,
                appLocale = "en-US",
            )
        )
    }

    
    override fun getTouchPassLogModel(
        index: Int, log: LogHitV2, layoutBg: Int, logItemListener: LogItemListener
    ): EpoxyModel<*> {
        return TouchPassLogsModel_().apply {
            // The Epoxy id is derived from the log key and the row position.
            id(log.logKey + index)
            layoutBg(layoutBg)
            log(log)
            mapper(systemLogMapper)
            // Inside apply, this is the model, so the labeled this is needed to pass the service's
            // shared event mapper.
            eventMapper(this@SystemLogServiceImpl.eventMapper)
            // Wraps the caller's listener so that each row action is forwarded to onLogAction
            // unchanged.
            logItemListener { entrance ->
                logItemListener.onLogAction(entrance)
            }
        }

    }

    
    override fun getSystemLogLocalization(): Observable<LogLocalization> {
        // The V2 endpoint returns a wrapper whose data field is unwrapped here, so both branches
        // emit a bare LogLocalization.
        return if (uniFiScopesValidator.isSupportSystemLogTemplateV2()) {
            systemLogRepository.getSystemLogLocalizationV2().map { cacheResult -> cacheResult.data }
        } else {
            systemLogRepository.getSystemLogLocalization()
        }
    }

    
    override fun getSystemLogTemplate(type: String): Observable<LogTemplate> {
        // Every call passes true as the repository's second argument.
        return systemLogRepository.getSystemLogTemplate(type, true)
    }

    
    override fun getAccessSettings(): Observable<List<Setting>>  {
        // A null data field is mapped to an empty list before the conversion to Observable.
        return systemLogRepository.getAccessSettings().map {
                jsonResult -> jsonResult.data ?: emptyList<Setting>()
        }.toObservable()
    }

    /**
     * Fire-and-forget: the subscription is not kept, so it cannot be disposed here, and results
     * and errors only reach the LogSubscriber tagged loadSystemLogOptions.
     */
    override fun refreshSystemLogLocalizationV2() {
        BusinessUtilsK.doOnIO(systemLogRepository.getSystemLogLocalizationV2()).subscribe(
            LogSubscriber(
                logger,
                "loadSystemLogOptions"
            )
        )
    }
}
