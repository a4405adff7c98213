/*
 * Loads the building, floor, door and device tree from a remote API, keeps a copy in a local
 * database, and republishes it to subscribers through BehaviorProcessor streams.
 * getCompanyAllBuildingList drives a NetworkBoundSource: the remote list is trimmed in covert,
 * written by saveBuildings2Db as flat rows linked by upId, and read back by getBuildingsFromDb,
 * which rebuilds the nested device groups. The device change and delete handlers update single
 * rows, rebuild the whole tree from the database and push it into buildingList. buildingList and
 * adoptDevices are shared state that each controllerInfo emission resets. The remaining methods
 * wrap single REST calls whose JSON is parsed with Gson TypeToken types, some of them through
 * RxCache.
 */
package com.ui.location.api

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.events.DeviceDeleteEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.local.AppConsolePrivateDatabase
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddFloorsParam
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.LocationParams
import com.privovio.data.models.building.UpdateDoorInfoParam
import com.privovio.data.models.building.UpdateLocationDeviceParam
import com.privovio.data.models.dashboard.AccessV2LocationDeviceDataChangedEvent
import com.privovio.data.models.dashboard.LocationDataV2
import com.privovio.data.models.device.AdoptDevices
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation
import com.privovio.library.data.NetworkBoundSource
import com.privovio.library.data.Resource
import com.privovio.library.data.Status
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The three lateinit collaborators must be assigned before any method that reaches the database,
 * the scopes validator or the pending-device helper. The init block subscribes to controllerInfo
 * as soon as the constructor runs.
 */
class LocationRepository constructor(gson: Gson) : BaseRepository(gson) {

    /**
     * Holds the latest building tree and starts with an empty list, so a new subscriber gets a
     * value at once. Observer-mode loads and the device change and delete handlers write to it,
     * and controllerInfo resets it.
     */
    private val buildingList =
        BehaviorProcessor.createDefault<List<Building>>(emptyList())

    /**
     * Reading any of these lateinit properties before assignment throws
     * UninitializedPropertyAccessException, so wiring must finish before the first load or device
     * event.
     */
    lateinit var appConsoleDataSource: IAppConsoleDataSource
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    lateinit var pendingDeviceHelper: PendingDeviceHelper

    /**
     * Latest pending-device snapshot. It is filled only by loads run with withPendingDevices, and
     * onDeviceChangeEvent changes it in place and then re-offers it.
     */
    private val adoptDevices = BehaviorProcessor.createDefault(AdoptDevices())

    init {
        // Each controllerInfo emission clears both cached streams, so subscribers do not keep data
        // loaded before that emission. An error ends the subscription silently, and later
        // controller changes then no longer reset the streams.
        appController.controllerInfo().subscribe({
            Timber.d("LocationRepository controllerInfo")
            buildingList.offer(emptyList())
            adoptDevices.offer(AdoptDevices())
        }, {
            // errors are ignored
        })
    }

    /**
     * The response goes through errorCheck and then the RxCache transformer, which is keyed per
     * console by getConsoleKey. disableCache forces OnlyRemote; otherwise the cache strategy may
     * emit a cached copy before the remote result. The final map unwraps the cache wrapper's data.
     */
    fun fetchDoors(disableCache: Boolean = false): Observable<JsonResult<List<Door>>> {
        val address = "/api/v2/location/doors"
        val type =
            object : TypeToken<JsonResult<List<Door>>>() {}.type

        return request<JsonResult<List<Door>>>(
            address,
            type,
            Method.GET
        )
            .toObservable()
            .errorCheck()
            .compose(
                RxCache.getDefault().transformer(
                    getConsoleKey(
                        "dashboard_locations_$address"
                    ), type,
                    if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            )
            .map { it.data }
    }

    fun getDashboardLocations(
        expands: List<String>,
        disableCache: Boolean,
        isOnlyDoorGuard: Boolean
    ): Observable<JsonResult<LocationDataV2>> {
        // With expands ["a","b"] this gives "a&expand[]=b", and the prefix below turns it into
        // "?expand[]=a&expand[]=b". An empty list leaves a single "?expand[]=" with no value.
        val expand = expands.joinToString("&expand[]=")
        Timber.d("getDashboardLocations: $expand")
        // When isOnlyDoorGuard is true, the door-guard path is used instead of the dashboard path.
        // Both get the same expand query.
        val address =
            if (isOnlyDoorGuard) "/api/v2/users/doors_by_door_guard_v2" else "/api/v2/dashboard/locations"

        val newAddress =
            address + "?expand[]=" + expand
        val type =
            object : TypeToken<JsonResult<LocationDataV2>>() {}.type

        // The cache key includes the full query string, so each expand combination and each path
        // is cached separately.
        return request<JsonResult<LocationDataV2>>(
            newAddress,
            type,
            Method.GET
        )
            .toObservable()
            .errorCheck()
            .compose(
                RxCache.getDefault().transformer(
                    getConsoleKey(
                        "dashboard_locations_$newAddress"
                    ), type,
                    if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            )
            .map {
                Timber.d("getDashboardLocations: end")
                it.data

            }
    }

    /**
     * Returns the processor itself as a Flowable, so subscribers receive the latest tree and every
     * later offer.
     */
    fun observerBuildings(): Flowable<List<Building>> {
        return buildingList
    }

    /**
     * Starts with a default event and is fed only by onDeviceLocationV2ChangeEvent.
     */
    private val deviceLocationV2Changed =
        BehaviorProcessor.createDefault(AccessV2LocationDeviceDataChangedEvent())

    fun observeLocationDeviceDataChanges(): Flowable<AccessV2LocationDeviceDataChangedEvent> {
        return deviceLocationV2Changed
    }

    fun observePendingDevices(): Flowable<AdoptDevices> {
        // switchMap checks the adopt permission again on each connection emission and drops the
        // previous inner stream. Without permission the inner stream is empty, so subscribers get
        // no pending devices for that connection.
        return appController.ensureConnections().switchMap {
            if (uniFiScopesValidator.canAdoptAccessDevice()) adoptDevices else Flowable.empty<AdoptDevices>()
        }
    }

    fun getCompanyAllBuildingList(disableCache: Boolean): Observable<Resource<List<Building>>> {
        // Convenience overload: always fetches, does not load pending devices, and does not
        // publish into buildingList.
        return getCompanyAllBuildingList(true, disableCache)
    }

    /**
     * fetch feeds shouldFetch, withPendingDevices chooses the topology path and fills
     * adoptDevices, and isObserver decides whether results are pushed into buildingList.
     */
    fun getCompanyAllBuildingList(
        fetch: Boolean,
        disableCache: Boolean,
        withPendingDevices: Boolean = false,
        isObserver: Boolean = false
    ): Observable<Resource<List<Building>>> {

        // The database is captured once when the source is built, and getLocal and saveData both
        // use that instance.
        val dataBase = appConsoleDataSource.database

        return object : NetworkBoundSource<List<Building>, JsonResult<List<Building>>>() {
            override fun covert(listJsonResult: JsonResult<List<Building>>): List<Building>? {

                // A null data field makes covert return null. Otherwise each building's pending
                // groups are filtered in place. For example, the group [hubA managed elsewhere,
                // reader1 managed elsewhere, reader2 local] becomes [hubA, reader1], and a group
                // with no such hub is kept whole.
                listJsonResult.data?.let { list ->
                    list.forEach { building ->
                        val newList = ArrayList<List<Device>>()

                        building.pendingDeviceGroups?.forEach {
                            val hasOtherConsole =
                                it.firstOrNull { d ->
                                    DeviceHelper.isHubCategoryType(d) && d.isManageByOtherConsole
                                }

                            // a hub managed by another console keeps only the devices managed by another console
                            if (hasOtherConsole == null) {
                                newList.add(it)
                            } else {
                                newList.add(it.filter { d -> d.isManageByOtherConsole })
                            }
                        }

                        // When a building has no pending groups, newList stays empty and the
                        // original value, null or empty, is left unchanged.
                        if (newList.isNotEmpty()) {
                            building.pendingDeviceGroups = newList
                        }
                    }

                    if (withPendingDevices) {
                        // The trimmed list is mapped into the pending-device snapshot before it is
                        // returned for saving.
                        adoptDevices.offer(pendingDeviceHelper.mapper(list))
                    }

                    return list
                } ?: return null
            }

            override fun isLocalEmptyOrNull(buildings: List<Building>?): Boolean {
                // A null local list counts as empty, the same as a list with no buildings.
                return buildings?.isEmpty() ?: true
            }

            override fun getRemote(): Observable<JsonResult<List<Building>>> {
                // Without withPendingDevices the base topology path is always used. With it, the
                // version 4 path wins over version 3, and the base path is the fallback.
                val supportTopologyV3 = uniFiScopesValidator.isAccessSupportTopologyV3()
                val supportTopologyV4 = uniFiScopesValidator.isAccessSupportTopologyV4()
                val address =
                    if (withPendingDevices && supportTopologyV4)
                        "/api/v2/devices/topology4"
                    else if (withPendingDevices && supportTopologyV3)
                        "/api/v2/devices/topology3"
                    else
                        "/api/v2/devices/topology"
                return this@LocationRepository.request<JsonResult<List<Building>>>(
                    address,
                    object : TypeToken<JsonResult<List<Building>>>() {}.type,
                    Method.GET
                )
                    .errorCheck()
                    .toObservable()
            }

            /**
             * getLocal rebuilds the nested tree from the flat tables on each call.
             */
            override fun getLocal(): List<Building> {
                return getBuildingsFromDb(dataBase)
            }

            override fun saveData(data: List<Building>) {
                saveBuildings2Db(dataBase, data)
            }

            override fun shouldFetch(): Boolean {
                return fetch
            }

            override fun disableCache(): Boolean {
                return disableCache
            }

        }.asObservable()
            .doOnNext { result ->

                if (!isObserver) {
                    return@doOnNext
                }

                if (result.status == Status.LOADING) {
                    val value = result.data
                    if (value != null && value.isNotEmpty()) {
                        buildingList.offer(value)
                    }
                }
                if (result.isSuccess) {
                    buildingList.offer(result.data ?: emptyList())
                }
            }

    }

    /**
     * Buildings, doors and all devices are each read once. Floors are queried per building, and
     * doors and devices are then matched in memory by the upId and locationId links that
     * saveBuildings2Db wrote. The elapsed time is logged at the end.
     */
    private fun getBuildingsFromDb(database: AppConsolePrivateDatabase): List<Building> {

        val time = System.currentTimeMillis()
        val buildings = database.buildingDao.queryAll()
        val doors = database.doorDao.queryAll()
        val devices = database.deviceDao.queryAll()

        buildings.forEach { building ->

            val floors = database.floorDao.queryByBuildingId(building.uniqueId)

            floors.forEach { floor ->

                val doorList = doors.filter {
                    it.upId == floor.uniqueId
                }

                doorList.forEach { door ->

                    val doorNow = door.copy()

                    val groups = ArrayList<List<Device>>()

                    val deviceListByDoorId = devices.filter {
                        val doorId = it.locationId
                        doorId == door.uniqueId
                    }

                    val hubIdList = ArrayList<String?>()

                    //hub
                    val hubListByDoorId = deviceListByDoorId.filter {
                        DeviceHelper.isHubCategoryType(it)
                    }

                    // Each hub forms a group of itself plus the devices whose connectedUahId is
                    // its id. Example: hub H, reader R on H and lock L with a null connectedUahId
                    // give the group [H, R].
                    hubListByDoorId.forEach {
                        hubIdList.add(it.uniqueId)
                        val list = deviceListByDoorId.filter { device ->
                            device.connectedUahId == it.uniqueId || it.uniqueId == device.uniqueId
                        }
                        groups.add(list)
                    }

                    val notHubDevices = deviceListByDoorId.filter {
                        DeviceHelper.isHubCategoryType(it).not()
                    }

                    //connectedUahId maybe null
                    val map =
                        notHubDevices.groupBy {
                            it.connectedUahId
                        }

                    val newMap =
                        map.filter {
                            hubIdList.contains(it.key).not()
                        }

                    newMap.forEach {
                        groups.add(it.value)
                    }

                    groups.forEach { list ->
                        list.forEach {
                            it.door = doorNow
                        }
                    }

                    door.deviceGroups = groups
                }

                floor.doors = doorList
            }

            //building device

            val newGroups = ArrayList<List<Device>>()

            // Building-level devices are those whose locationId is the building's id rather than a
            // door's. They form hub groups, then one single-item group per intercom viewer, then
            // one per reader connected without a hub. A device matching none of these is left out.
            val deviceList = devices.filter {
                it.locationId == building.uniqueId
            }
            val deviceHubList = deviceList.filter {
                DeviceHelper.isHubCategoryType(it)
            }

            deviceHubList.forEach {
                val list =
                    deviceList.filter { device ->
                        device.connectedUahId == it.uniqueId || it.uniqueId == device.uniqueId
                    }
                newGroups.add(list)
            }

            //Intercom_Viewer
            newGroups.addAll(
                deviceList.filter {
                    DeviceHelper.isIntViewerType(it.deviceType)
                }.map {
                    arrayListOf(it)
                }
            )

            // readers not connected to a hub
            newGroups.addAll(
                deviceList.filter {
                    DeviceHelper.isReaderCategoryType(it) && it.isConnectNotHub
                }.map {
                    arrayListOf(it)
                }
            )

            building.deviceGroups = newGroups

            //pending device
            val newPendingGroups = ArrayList<List<Device>>()

            // The pending query takes no building id, so every building gets groups built from the
            // same full pending-device list.
            val pendingDeviceList = database.deviceDao.queryPendingDevices()
            pendingDeviceList.filter {
                DeviceHelper.isHubCategoryType(it)
            }.forEach {
                val list =
                    pendingDeviceList.filter { device ->
                        device.connectedUahId == it.uniqueId || it.uniqueId == device.uniqueId
                    }
                newPendingGroups.add(list)
            }

            //Intercom_Viewer
            newPendingGroups.addAll(
                pendingDeviceList.filter {
                    DeviceHelper.isIntViewerType(it.deviceType)
                }.map {
                    arrayListOf(it)
                }
            )

            // readers not connected to a hub
            newPendingGroups.addAll(
                pendingDeviceList.filter {
                    DeviceHelper.isReaderCategoryType(it) && it.isConnectNotHub
                }.map {
                    arrayListOf(it)
                }
            )

            building.pendingDeviceGroups = newPendingGroups
            // Floors are attached last, after their doors have been filled in by the loop above.
            building.floors = floors
        }

        val time2 = System.currentTimeMillis()

        Log.d("TAG", "getBuildingsFromDb: ${time2 - time}ms ")

        return buildings
    }

    /**
     * The device row is updated in a transaction, then the whole tree is rebuilt and pushed. After
     * that, the helper changes the current pending snapshot in place, and the same object is
     * offered again so subscribers see the change.
     */
    fun onDeviceChangeEvent(device: Device) {
        val database = appConsoleDataSource.database
        database.runInTransaction {
            database.deviceDao.update(device)
        }

        val newBuildings = getBuildingsFromDb(database)

        buildingList.offer(newBuildings)

        adoptDevices.value?.let {
            pendingDeviceHelper.onDeviceStatusUpdated(device, it)
            adoptDevices.offer(it)
        }
    }

    /**
     * Only the extras of the door whose id matches the location id are updated. Nothing is
     * emitted, so buildingList shows the change only after the next rebuild.
     */
    fun onDeviceLocationChangeEvent(location: DeviceLocation) {
        val database = appConsoleDataSource.database
        database.runInTransaction {
            val door = database.doorDao.queryById(location.uniqueId)
            door?.let {
                door.extras = location.extras
                database.doorDao.update(it)
            }
        }
    }

    /**
     * Forwards the event to deviceLocationV2Changed subscribers without touching the database.
     */
    fun onDeviceLocationV2ChangeEvent(event: AccessV2LocationDeviceDataChangedEvent) {
        deviceLocationV2Changed.offer(event)
    }

    /**
     * The rebuilt list is published before the DeviceDeleteEvent is posted on the default
     * EventBus, so handlers of that event see the tree without the device.
     */
    fun onDeviceDeleteEvent(device: Device) {
        val database = appConsoleDataSource.database
        database.runInTransaction {
            database.deviceDao.delete(device)
        }

        val newBuildings = getBuildingsFromDb(database)

        buildingList.offer(newBuildings)

        EventBus.getDefault().post(DeviceDeleteEvent(device))
    }

    private fun saveBuildings2Db(
        database: AppConsolePrivateDatabase,
        data: List<Building>
    ) {

        // Everything runs in one transaction. Buildings are cleared and re-inserted, and floors,
        // doors and devices are cleared by parent id just before their replacements are written.
        database.runInTransaction {
            val buildingDao = database.buildingDao
            val floorDao = database.floorDao
            val doorDao = database.doorDao
            val deviceDao = database.deviceDao

            buildingDao.deleteAll()

            data.forEach { building ->
                buildingDao.insert(building)
                floorDao.deleteByBuildingId(building.uniqueId)

                building.floors?.forEach { floor ->
                    floor.upId = building.uniqueId
                    floorDao.insert(floor)
                    doorDao.deleteByFloorId(floor.uniqueId)

                    floor.doors?.forEach { door ->
                        door.upId = floor.uniqueId
                        door.timeZone = building.timezone
                        // Stores a display name such as "Front, 1F, HQ" built from the door, floor
                        // and building names, along with the building's timezone.
                        door.formatName = String.format(
                            "%s, %s, %s",
                            door.name,
                            floor.name,
                            building.name
                        )
                        doorDao.insert(door)
                        deviceDao.deleteByDoorId(door.uniqueId)

                        door.deviceGroups?.forEach { group ->
                            group.forEach { device ->
                                deviceDao.insert(device)
                            }
                        }
                    }
                }

                // Building-level devices carry the building id as their location, so
                // deleteByDoorId with the building id clears them before they are re-inserted.
                deviceDao.deleteByDoorId(building.uniqueId)

                building.deviceGroups?.forEach { group ->
                    group.forEach {
                        deviceDao.insert(it)
                    }
                }

                // Pending rows are cleared once per building, just before that building's pending
                // groups are inserted.
                deviceDao.deletePendingDevices()

                building.pendingDeviceGroups?.forEach { group ->
                    group.forEach {
                        deviceDao.insert(it)
                    }
                }

            }
        }

    }

    fun hasCachedBuildings(): Boolean {
        // Runs a synchronous query on the calling thread.
        return !appConsoleDataSource.database.buildingDao.queryAll().isEmpty()
    }

    fun getFloorsByBuilding(buildingId: String): List<Floor> {
        return appConsoleDataSource.database.floorDao.queryByBuildingId(buildingId)
    }


    fun deleteFloor(floorId: String, isConfirm: Boolean): Observable<JsonResult<String>> {

        // The confirm flag is sent as the text "true" or "false". There is no errorCheck, so
        // callers must inspect the result themselves.
        val url = "/api/v2/location/$floorId?confirm_delete=$isConfirm"

        val type = object : TypeToken<JsonResult<String>>() {}.type

        return request<JsonResult<String>>(
            url,
            type,
            Method.DELETE
        ).toObservable()
    }

    /**
     * Posts the location parameters, and the response is parsed as a single Floor.
     */
    fun addFloor(param: LocationParams): Observable<JsonResult<Floor>> {

        val url = "/ulp-go/api/v2/location"

        val type = object : TypeToken<JsonResult<Floor>>() {}.type

        return request<JsonResult<Floor>>(
            url,
            type,
            Method.POST,
            param
        ).toObservable()
    }

    fun addFloors(param: AddFloorsParam): Observable<JsonResult<Any>> {

        val url = "/ulp-go/api/v2/locations/floors"

        val type = object : TypeToken<JsonResult<Any>>() {}.type

        return request<JsonResult<Any>>(
            url,
            type,
            Method.POST,
            param
        ).toObservable()
    }

    /**
     * Plain GET with no cache and no errorCheck, unlike the topology fetch.
     */
    fun getBuildings(): Observable<JsonResult<List<Building>>> {

        val url = "/ulp-go/api/v2/locations/buildings"

        val type = object : TypeToken<JsonResult<List<Building>>>() {}.type

        return request<JsonResult<List<Building>>>(
            url,
            type,
            Method.GET
        ).toObservable()
    }

    fun getFloors(): Observable<JsonResult<List<Floor>>> {

        val url = "/ulp-go/api/v2/locations/floors"

        val type = object : TypeToken<JsonResult<List<Floor>>>() {}.type

        return request<JsonResult<List<Floor>>>(
            url,
            type,
            Method.GET
        ).toObservable()
    }

    fun updateDoorInfoV2(
        doorId: String,
        param: UpdateDoorInfoParam
    ): Observable<JsonResult<Door>> {

        val url = "/ulp-go/api/v2/locations/door/${doorId}"

        val type = object : TypeToken<JsonResult<Door>>() {}.type

        return request<JsonResult<Door>>(
            url,
            type,
            Method.PUT,
            param
        ).toObservable()
    }

    /**
     * Returned as a Single, unlike the neighbouring calls, which convert to Observable.
     */
    fun getFloorInfo(floorId: String): Single<JsonResult<Floor>> {
        val url = "/ulp-go/api/v2/location/$floorId"

        val type = object : TypeToken<JsonResult<Floor>>() {}.type

        return request<JsonResult<Floor>>(
            url,
            type,
            Method.GET
        )
    }

    /**
     * Although a floor is updated, the response body is parsed as a Building.
     */
    fun updateFloorInfo(
        floorId: String,
        param: LocationParams
    ): Observable<JsonResult<Building>> {

        val url = "/ulp-go/api/v2/location/$floorId"

        val type = object : TypeToken<JsonResult<Building>>() {}.type

        return request<JsonResult<Building>>(
            url,
            type,
            Method.PUT,
            param
        ).toObservable()
    }

    /**
     * doOnSuccess runs only for results that pass errorCheck. It moves the local device row to the
     * new location, so the next getBuildingsFromDb places the device there.
     */
    private fun updateLocationDevice(deviceId: String, param: UpdateLocationDeviceParam): Observable<JsonResult<Any>> {
        val url = "/api/v2/device/$deviceId/location"
        val database = appConsoleDataSource.database
        return request<JsonResult<Any>>(
            url,
            object : TypeToken<JsonResult<Any>>() {}.type,
            Method.PUT,
            param
        ).errorCheck()
            .doOnSuccess {
                database.deviceDao.run {
                    queryById(deviceId)?.let {
                        it.locationId = param.location_id
                        update(it)
                    }
                }
            }
            .toObservable()
    }

    /**
     * The new location is taken from the first param, which assumes all params share one location;
     * the public overload builds them that way. An empty list skips the local update.
     */
    private fun updateLocationDevices(params: List<UpdateLocationDeviceParam>): Observable<JsonResult<Any>> {
        val url = "/api/v2/devices/location"
        val database = appConsoleDataSource.database
        return request<JsonResult<Any>>(
            url,
            object : TypeToken<JsonResult<Any>>() {}.type,
            Method.POST,
            params
        ).errorCheck()
            .doOnSuccess {
                database.deviceDao.run {
                    val locationId = params.firstOrNull()?.location_id ?: return@run
                    params.map { param -> param.device_id }.forEach { deviceId ->
                        queryById(deviceId)?.let { device ->
                            device.locationId = locationId
                            update(device)
                        }
                    }
                }
            }
            .toObservable()
    }

    /**
     * With the batch API, one request covers all devices. Otherwise one request per device is
     * merged by flatMap, and buffer(size) collects the results into a single list. For example,
     * three ids give one emission of three results.
     */
    fun updateLocationDevices(locationId: String, deviceIds: List<String>): Observable<out Any> {
        return if (uniFiScopesValidator.supportBatchUpdateLocationDeviceApi()) {
            val params = deviceIds.map { UpdateLocationDeviceParam(locationId, it) }
            updateLocationDevices(params)
        } else {
            val limit = deviceIds.size
            val param = UpdateLocationDeviceParam(locationId)
            Observable.fromIterable(deviceIds)
                .flatMap { deviceId ->
                    updateLocationDevice(deviceId, param)
                }.buffer(limit)
        }
    }

    private val ADD_DOOR_ATTENDANT_URL = "/api/v2/locations/list_door_by_guard"
    fun fetchDoorAttendantDoor(): Single<JsonResult<List<Door>>> {
        // Adds the only_show_door=true query flag to the guard door list request.
        val url = "$ADD_DOOR_ATTENDANT_URL?only_show_door=true"
        val type = object : TypeToken<JsonResult<List<Door>>>() {}.type
        return request<JsonResult<List<Door>>>(
            url,
            type,
            Method.GET
        ).errorCheck()
    }

    private val URL_DOOR_OPERATORS = "/api/v2/locations/door_operators"
    /**
     * Plain GET on the door operators path, with the result passed through errorCheck.
     */
    fun fetchDoorOperators(): Single<JsonResult<List<DoorOperator>>> {
        val url = URL_DOOR_OPERATORS
        val type = object : TypeToken<JsonResult<List<DoorOperator>>>() {}.type
        return request<JsonResult<List<DoorOperator>>>(
            url,
            type,
            Method.GET
        ).errorCheck()
    }
}
