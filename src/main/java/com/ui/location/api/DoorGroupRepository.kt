/*
 * Wraps the access-group ("door group") REST endpoints as Rx Observables built on
 * BaseRepository.request, and relays door-group change events. Only the list call goes through
 * RxCache, under a console-scoped key, so callers can choose how cached and remote data are
 * combined. The other calls send one GET, DELETE, POST or PUT each and return the raw JsonResult.
 * Change events enter through handleDoorGroupChanges and leave through the Flowable that
 * observerDoorGroupChanges returns, so any number of subscribers see the same stream.
 */
package com.ui.location.api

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
import com.privovio.data.models.building.DashboardLocationGroupEvent
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupDetail
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

class DoorGroupRepository constructor(gson: Gson) : BaseRepository(gson) {

    lateinit var appPreference: AppPreference

    lateinit var locationPreference: LocationPreference

    /**
     * A BehaviorProcessor replays its latest value to each new subscriber. Before any real change
     * arrives, subscribers get an empty default DashboardLocationGroupEvent.
     */
    private val doorGroupChangesProcessor = BehaviorProcessor.createDefault(DashboardLocationGroupEvent())

    /**
     * 获取门组列表
     */
    fun getDoorGroups(strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote): Observable<JsonResult<List<DoorGroupBean>>> {
        val uri = "/api/v2/access_groups"
        // The TypeToken is built a second time for the cache transformer, which needs the full
        // generic type to deserialize what it stored. The cache key comes from getConsoleKey, so
        // each console keeps its own cached list.
        return request<JsonResult<List<DoorGroupBean>>>(uri, object : TypeToken<JsonResult<List<DoorGroupBean>>>() {}.type, Method.GET)
            .toObservable()
            .errorCheck()
            .compose(
                RxCache
                    .default
                    .transformer(
                        consoleKey = getConsoleKey("doorGroupsV2"),
                        type = object : TypeToken<JsonResult<List<DoorGroupBean>>>() {}.type,
                        strategy = strategy
                    )
            )
            .map { it.data }
    }


    /**
     * 删除门组
     */
    fun deleteDoorGroup(id: String): Observable<JsonResult<String>> {
        // This is the same path getDoorGroup uses; only the HTTP method differs.
        val url = "/api/v2/access_group/$id"
        return request<JsonResult<String>>(
            url,
            object : TypeToken<JsonResult<String>>() {}.type,
            Method.DELETE
        ).toObservable()
    }

    /**
     * 获取门组详情
     */
    fun getDoorGroup(id: String): Observable<JsonResult<DoorGroupDetail>> {
        val url = "/api/v2/access_group/$id"
        return request<JsonResult<DoorGroupDetail>>(
            url,
            object : TypeToken<JsonResult<DoorGroupDetail>>() {}.type,
            Method.GET
        ).toObservable()
    }

    /**
     * 添加门组
     */
    fun addDoorGroup(param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>> {
        return request<JsonResult<DoorGroupDetail>>(
            "/api/v2/access_group",
            object : TypeToken<JsonResult<DoorGroupDetail>>() {}.type,
            Method.POST,
            param
        ).toObservable()
    }

    /**
     * 修改门组
     */
    fun updateDoorGroup(id: String, param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>> {
        return request<JsonResult<DoorGroupDetail>>(
            "/api/v2/access_group/$id",
            object : TypeToken<JsonResult<DoorGroupDetail>>() {}.type,
            Method.PUT,
            param
        ).toObservable()
    }

    /**
     * Events without an id are dropped, so subscribers only ever get the initial default or events
     * that carry an id.
     */
    fun handleDoorGroupChanges(dashboardLocationGroupEvent: DashboardLocationGroupEvent) {
        if (dashboardLocationGroupEvent.id != null) {
            doorGroupChangesProcessor.offer(dashboardLocationGroupEvent)
        }
    }

    /**
     * The processor itself is returned as a Flowable, so a subscriber first gets the most recent
     * event, or the default.
     */
    fun observerDoorGroupChanges(): Flowable<DashboardLocationGroupEvent> {
        return doorGroupChangesProcessor
    }

}
