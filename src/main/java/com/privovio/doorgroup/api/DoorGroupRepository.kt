/*
 * Issues the access group REST calls through the base repository's request helper, each returning
 * an Observable of a JsonResult that Gson parses with a TypeToken-built type. Only the list fetch
 * runs errorCheck and goes through RxCache under a console-scoped key with a chosen strategy.
 * Detail, create and update go straight to the network uncached.
 */
package com.privovio.doorgroup.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupDetail
import io.reactivex.Observable
import javax.inject.Inject

class DoorGroupRepository @Inject constructor(gson: Gson) : BaseRepository(gson) {
    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var locationPreference: LocationPreference

    /**
     * Callers that pass no strategy get CacheAndRemote.
     */
    fun getDoorGroups(strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote): Observable<JsonResult<List<DoorGroupBean>>> {
        // The anonymous TypeToken keeps the nested generic type for Gson, and the same type is
        // given to the cache so stored entries parse alike.
        val type = object : TypeToken<JsonResult<List<DoorGroupBean>>>() {}.type
        // errorCheck runs before the cache transformer, so the check applies to the response
        // before it reaches the cache.
        return request<JsonResult<List<DoorGroupBean>>>(
            "/api/v2/access_groups",
            type,
            Method.GET
        ).toObservable()
            .errorCheck()
            .compose(RxCache.default.transformer(getConsoleKey("doorGroupsV2"), type, strategy))
            .map { it.data }
    }

    fun getDoorGroup(id: String): Observable<JsonResult<DoorGroupDetail>> {
        val type = object : TypeToken<JsonResult<DoorGroupDetail>>() {}.type
        return request<JsonResult<DoorGroupDetail>>(
            "/api/v2/access_group/$id",
            type,
            Method.GET
        ).toObservable()
    }

    fun addDoorGroup(param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>> {
        val type = object : TypeToken<JsonResult<DoorGroupDetail>>() {}.type
        // POST with param sent as the request body.
        return request<JsonResult<DoorGroupDetail>>(
            "/api/v2/access_group",
            type,
            Method.POST,
            param
        ).toObservable()
    }

    fun updateDoorGroup(id: String, param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>> {
        val type = object : TypeToken<JsonResult<DoorGroupDetail>>() {}.type
        // PUT on the same id path that getDoorGroup reads.
        return request<JsonResult<DoorGroupDetail>>(
            "/api/v2/access_group/$id",
            type,
            Method.PUT,
            param
        ).toObservable()
    }

}
