/*
 * Builds requests against a set of /api/v2 endpoints for holiday groups, schedules, access
 * policies and unlock schedules, and returns each as an RxJava Observable of a JsonResult. The
 * holiday-group and schedule reads go through errorCheck and then an RxCache transformer keyed per
 * console, so the caller picks a cache strategy, which defaults to remote only. Several policy
 * calls choose between the legacy /policy URLs and the /access_policy URLs by asking
 * uniFiScopesValidator. getScheduleEditDefaultRequestParam chains getSchedules, an optional
 * getScheduleDetail and getHolidayGroups into one object of editor defaults.
 */
package com.ui.policy.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.Id
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UniqueId
import com.privovio.data.models.permission.AddOrUpdateHolidayGroup
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.DeleteScheduleIdsParam
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.permission.UnlockScheduleBean
import com.privovio.data.models.permission.UnlockScheduleBody
import com.privovio.data.models.policy.AddPolicyParam
import com.privovio.data.models.policy.AddPolicyParamV30
import com.privovio.data.models.policy.AddPolicyToUserParam
import com.privovio.data.models.policy.AddPolicyToUserV2Param
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.policy.ScheduleEditDefaultRequestParam
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PolicyRepository(gson: Gson) : BaseRepository(gson) {

    lateinit var appPreference: AppPreference

    /**
     * Decides which URL family the policy calls use. Being lateinit, reading it before it is
     * assigned throws UninitializedPropertyAccessException, so it must be set before any method
     * that calls isUseAccessPolicyApiV30.
     */
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    fun getHolidayGroups(
        page: Int = 1,
        strategy: RxCacheStrategy = RxCacheStrategy.OnlyRemote
    ): Observable<JsonResult<List<HolidayGroup>>> {
        // The anonymous TypeToken subclass keeps the full generic type List<HolidayGroup>, which
        // erasure would otherwise lose. The same Type goes to both the request and the cache
        // transformer, so both deserialize the same shape.
        val typeToken = object : TypeToken<JsonResult<List<HolidayGroup>>>() {}.type
        val cacheKey = getCacheKey("getHolidayGroups")
        // Served through the console-scoped cache entry
        return request<JsonResult<List<HolidayGroup>>>(
            "/api/v2/holiday_groups", typeToken, Method.GET
        ).toObservable().errorCheck()
            .compose(RxCache.default.transformer(getConsoleKey(cacheKey), typeToken, strategy))
            .map { it.data }
    }

    fun getScheduleDetail(
        id: String,
        strategy: RxCacheStrategy = RxCacheStrategy.OnlyRemote
    ): Observable<JsonResult<ScheduleDetail>> {
        val typeToken = object : TypeToken<JsonResult<ScheduleDetail>>() {}.type
        // The id is appended to the key so each schedule gets its own cache entry; for example, id
        // "abc" gives "getScheduleDetailabc" before getCacheKey and getConsoleKey are applied.
        val cacheKey = getCacheKey("getScheduleDetail$id")
        return request<JsonResult<ScheduleDetail>>(
            "/api/v2/schedule/$id",
            typeToken,
            Method.GET
        ).toObservable().errorCheck()
            .compose(RxCache.default.transformer(getConsoleKey(cacheKey), typeToken, strategy))
            .map { it.data }
    }

    fun getSchedules(
        page: Int = 1,
        strategy: RxCacheStrategy = RxCacheStrategy.OnlyRemote
    ): Observable<JsonResult<List<Schedule>>> {
        val typeToken = object : TypeToken<JsonResult<List<Schedule>>>() {}.type
        val cacheKey = getCacheKey("getSchedules")
        // Unlike getScheduleDetail, this key has no argument in it, so every call shares one cache
        // entry for the schedule list.
        return request<JsonResult<List<Schedule>>>(
            "/api/v2/schedules?expand[]=week_schedule",
            typeToken,
            Method.GET
        )
            .toObservable()
            .errorCheck()
            .compose(RxCache.default.transformer(getConsoleKey(cacheKey), typeToken, strategy))
            .map { it.data }
    }

    fun isSupportV2Api(): Boolean {
        // Returns the validator's system-log v2 support flag unchanged.
        return uniFiScopesValidator.isSystemlogApiV2Support()
    }

    fun isUseAccessPolicyApiV30(): Boolean {
        return uniFiScopesValidator.isUseAccessPolicyApiV30()
    }

    fun getPolicies(tag: String, is_visible: Boolean): Observable<JsonResult<List<Policy>>> {
        val typeToken = object : TypeToken<JsonResult<List<Policy>>>() {}.type
        // When the v3.0 flag is set, the tag and is_visible arguments are not sent at all;
        // otherwise both are written into the query string, e.g. tag=x&is_visible=true.
        val url = if (isUseAccessPolicyApiV30()) {
            "/api/v2/access_policies"
        } else {
            "/api/v2/policies?tag=$tag&is_visible=$is_visible"
        }
        return request<JsonResult<List<Policy>>>(url, typeToken, Method.GET).toObservable()
    }

    /**
     * Always uses the access_policies paths and never checks the v3.0 flag; the id is appended
     * straight after the trailing slash.
     */
    fun getPoliciesByUsers(id: String, isByUser: Boolean): Observable<JsonResult<List<Policy>>> {
        val typeToken = object : TypeToken<JsonResult<List<Policy>>>() {}.type
        val url = if (isByUser) {
            "/api/v2/access_policies/by_user_id/"
        } else {
            "/api/v2/access_policies/by_user_group_id/"
        }
        return request<JsonResult<List<Policy>>>(
            url + id, typeToken, Method.GET
        ).toObservable()
    }

    fun deletePolicy(id: String): Observable<JsonResult<String>> {
        val typeToken = object : TypeToken<JsonResult<String>>() {}.type
        // Chooses the singular delete path by the same flag that getPolicies uses, so a list and a
        // delete always target the same API family.
        val url = if (isUseAccessPolicyApiV30()) {
            "/api/v2/access_policy/"
        } else {
            "/api/v2/policy/"
        }
        return request<JsonResult<String>>(url + id, typeToken, Method.DELETE).toObservable()
    }

    fun deleteScheduleV3(ids: List<String>): Observable<JsonResult<Any>> {
        // All ids travel in one POST body, so one request removes many schedules.
        val param = DeleteScheduleIdsParam(ids)
        val typeToken = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>("/api/v2/delete_schedules", typeToken, Method.POST, param).toObservable()
    }

    fun getScheduleEditDefaultRequestParam(
        needPreSchedules: Boolean,
        strategy: RxCacheStrategy = RxCacheStrategy.OnlyRemote
    ): Observable<ScheduleEditDefaultRequestParam> {
        // errorCheck is applied again on top of the check inside getSchedules before the list is
        // examined.
        val scheduleParam = getSchedules(strategy = strategy).errorCheck()
            .flatMap { scheduleListResult ->
                val preSchedules =
                    if (needPreSchedules) {
                        // Keeps only schedules where isDefault is false, isPredefinedType() is
                        // true and isPrivateScheduleName() is false. If data is null, preSchedules
                        // stays null.
                        scheduleListResult.data?.filter {
                            !it.isDefault && it.isPredefinedType() && !it.isPrivateScheduleName()
                        }
                    } else {
                        null
                    }
                // Computed from the full list rather than the filtered one, with lockType false,
                // so it is the first schedule flagged isDefault.
                val defaultScheduleId = getDefaultScheduleId(scheduleListResult.data)
                val preSchedule = preSchedules?.firstOrNull()
                // Only the first pre-schedule's detail is fetched. When there is none (the flag is
                // false, data is null or the filter matched nothing), the param is emitted at once
                // and defaultPreScheduleDetail keeps its constructor default.
                preSchedule?.let { schedule ->
                    getScheduleDetail(schedule.uniqueId, strategy)
                        .errorCheck()
                        .map {
                            ScheduleEditDefaultRequestParam(
                                defaultScheduleId = defaultScheduleId,
                                preSchedules = preSchedules,
                                defaultPreScheduleDetail = it.data
                            )
                        }
                } ?: Observable.just(
                    ScheduleEditDefaultRequestParam(
                        defaultScheduleId = defaultScheduleId,
                        preSchedules = preSchedules
                    )
                )
            }
        // combineLatest emits only after both sources have emitted, then again each time either
        // emits a new value, for example a cached value followed by a remote one. An error from
        // either source ends the combined stream.
        return Observable.combineLatest(
            scheduleParam,
            getHolidayGroups(strategy = strategy),
            BiFunction<ScheduleEditDefaultRequestParam, JsonResult<List<HolidayGroup>>, ScheduleEditDefaultRequestParam> { scheduleEditDefaultRequestParam, holidayGroups ->
                val defaultHolidayGroup = holidayGroups.data?.firstOrNull { it.isDefault }
                // copy keeps the schedule fields and only adds the holiday group id, which is null
                // when data is null or no group is marked isDefault.
                scheduleEditDefaultRequestParam.copy(
                    defaultHolidayGroupId = defaultHolidayGroup?.id
                )
            }
        )
    }

    fun getDefaultScheduleId(
        schedules: List<Schedule>?,
        lockType: Boolean = false
    ): String? {
        // A null list or no match yields null. With lockType true the first isHotelType() schedule
        // wins, even if another schedule is marked isDefault.
        return schedules?.run {
            if (lockType)
                firstOrNull { it.isHotelType() }
            else firstOrNull { it.isDefault }
        }?.uniqueId
    }

    /**
     * Posts to the legacy /policy path and does not check the v3.0 flag itself, unlike
     * getPolicies; addPermissionGroupV30 is its access_policy counterpart.
     */
    fun addPermissionGroup(param: AddPolicyParam): Observable<JsonResult<Id>> {
        val typeToken = object : TypeToken<JsonResult<Id>>() {}.type
        return request<JsonResult<Id>>(
            "/api/v2/policy", typeToken, Method.POST, param
        ).toObservable()
    }

    fun addPermissionGroupV30(param: AddPolicyParamV30): Observable<JsonResult<Id>> {
        val typeToken = object : TypeToken<JsonResult<Id>>() {}.type
        return request<JsonResult<Id>>(
            "/api/v2/access_policy", typeToken, Method.POST, param
        ).toObservable()
    }

    /**
     * Updating PUTs to the id-specific path; createSchedule POSTs the same param type to the bare
     * path. Both return the schedule's UniqueId.
     */
    fun updateSchedule(id: String, param: AddOrUpdateScheduleParam): Observable<JsonResult<UniqueId>> {
        val typeToken = object : TypeToken<JsonResult<UniqueId>>() {}.type
        return request<JsonResult<UniqueId>>("/api/v2/schedule/$id", typeToken, Method.PUT, param).toObservable()
    }

    fun createSchedule(param: AddOrUpdateScheduleParam): Observable<JsonResult<UniqueId>> {
        val typeToken = object : TypeToken<JsonResult<UniqueId>>() {}.type
        return request<JsonResult<UniqueId>>("/api/v2/schedule", typeToken, Method.POST, param).toObservable()
    }

    /**
     * Same split as for schedules, PUT with an id against POST without one, but the response
     * carries the full HolidayGroupDetail.
     */
    fun updateHolidayGroup(
        id: String,
        param: AddOrUpdateHolidayGroup
    ): Observable<JsonResult<HolidayGroupDetail>> {
        val typeToken = object : TypeToken<JsonResult<HolidayGroupDetail>>() {}.type
        return request<JsonResult<HolidayGroupDetail>>(
            "/api/v2/holiday_group/$id",
            typeToken,
            Method.PUT,
            param
        ).toObservable()
    }

    fun createHolidayGroup(param: AddOrUpdateHolidayGroup): Observable<JsonResult<HolidayGroupDetail>> {
        val typeToken = object : TypeToken<JsonResult<HolidayGroupDetail>>() {}.type
        return request<JsonResult<HolidayGroupDetail>>(
            "/api/v2/holiday_group",
            typeToken,
            Method.POST,
            param
        ).toObservable()
    }

    /**
     * withName is sent only on the legacy path; the v3.0 URL ignores it.
     */
    fun getPolicyDetail(id: String, withName: Boolean): Observable<JsonResult<Policy>> {
        val typeToken = object : TypeToken<JsonResult<Policy>>() {}.type
        val url = if (isUseAccessPolicyApiV30()) {
            "/api/v2/access_policy/$id"
        } else {
            "/api/v2/policy/$id?with_name=$withName"
        }
        return request<JsonResult<Policy>>(url, typeToken, Method.GET).toObservable()
    }

    fun loadUnlockSchedule(id: String, isElevator: Boolean):
            Observable<JsonResult<UnlockScheduleBean>> {
        // isElevator switches to the el_ prefixed path; updateUnlockSchedule makes the same
        // choice, so the two must stay in step.
        val url = if (isElevator) {
            "/api/v2/el_unlock_schedule/"
        } else {
            "/api/v2/unlock_schedule/"
        }

        val typeToken = object : TypeToken<JsonResult<UnlockScheduleBean>>() {}.type
        return request<JsonResult<UnlockScheduleBean>>(url + id, typeToken, Method.GET).toObservable()
    }

    fun updateUnlockSchedule(
        id: String,
        param: UnlockScheduleBody,
        isElevator: Boolean
    ): Observable<JsonResult<UnlockScheduleBean>> {
        // Must match the path choice in loadUnlockSchedule so that a read and its update hit the
        // same resource.
        val url = if (isElevator) {
            "/api/v2/el_unlock_schedule/"
        } else {
            "/api/v2/unlock_schedule/"
        }

        val typeToken = object : TypeToken<JsonResult<UnlockScheduleBean>>() {}.type
        return request<JsonResult<UnlockScheduleBean>>(url + id, typeToken, Method.PUT, param).toObservable()
    }

    /**
     * Legacy path only; updatePolicyDetailV30 is the access_policy equivalent taking
     * AddPolicyParamV30.
     */
    fun updatePolicyDetail(id: String, param: AddPolicyParam): Observable<JsonResult<Policy>> {
        val typeToken = object : TypeToken<JsonResult<Policy>>() {}.type
        return request<JsonResult<Policy>>("/api/v2/policy/$id", typeToken, Method.PUT, param).toObservable()
    }

    fun updatePolicyDetailV30(id: String, param: AddPolicyParamV30): Observable<JsonResult<Policy>> {
        val typeToken = object : TypeToken<JsonResult<Policy>>() {}.type
        return request<JsonResult<Policy>>(
            "/api/v2/access_policy/$id", typeToken, Method.PUT, param
        ).toObservable()
    }

    /**
     * PUTs to the same access_policy URL as updatePolicyDetailV30 but sends an
     * AddPolicyToUserParam body instead.
     */
    fun updatePolicyToUserV1(id: String, param: AddPolicyToUserParam): Observable<JsonResult<Policy>> {
        val typeToken = object : TypeToken<JsonResult<Policy>>() {}.type
        return request<JsonResult<Policy>>("/api/v2/access_policy/$id", typeToken, Method.PUT, param).toObservable()
    }

    fun updatePolicyToUserV2(
        id: String,
        isByUser: Boolean,
        param: AddPolicyToUserV2Param
    ): Observable<JsonResult<Policy>> {
        // Targets the by_user or by_user_group path, matching the choice that getPoliciesByUsers
        // makes for reads.
        val url = if (isByUser) {
            "/api/v2/access_policies/by_user/"
        } else {
            "/api/v2/access_policies/by_user_group/"
        }
        val typeToken = object : TypeToken<JsonResult<Policy>>() {}.type
        return request<JsonResult<Policy>>(url + id, typeToken, Method.PUT, param).toObservable()
    }

    companion object
}
