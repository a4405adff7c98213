/*
 * Implements the location service, mostly by delegating to a LocationRepository taken from the
 * location component. Two door lookups add caching: the repository result becomes an Observable,
 * is error-checked, then goes through RxCache under a console-scoped key, and disableCache chooses
 * remote-only over cache-and-remote. getDefaultFloorInfo chains repository calls to find the first
 * floor or create one. showSelectFloorFragment opens a floor picker that reports the choice
 * through a callback.
 */
package com.ui.location.service

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.Mavericks

import com.google.gson.reflect.TypeToken
import com.ui.location.api.LocationRepository
import com.ui.location.inject.LocationInjector
import com.ui.location.ui.select.SelectFloorFragment
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.args.AddFloorArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.LocationParams
import com.privovio.data.models.building.UpdateDoorInfoParam
import com.privovio.data.models.dashboard.AccessV2LocationDeviceDataChangedEvent
import com.privovio.data.models.dashboard.LocationDataV2
import com.privovio.data.models.device.AdoptDevices
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation
import com.privovio.library.data.Resource

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class LocationServiceImpl(context: Context) : ILocationService {
    /**
     * Resolved once at construction; the delegating methods below all share this instance.
     */
    private val locationRepository: LocationRepository =
        LocationInjector.getComponent(context).getLocationRepository()

    override fun getCompanyAllBuildingList(disableCache: Boolean): Observable<Resource<List<Building>>> {
        return locationRepository.getCompanyAllBuildingList(disableCache)
    }

    /**
     * Passes all four flags through in the same order; their effect is decided in the repository.
     */
    override fun getCompanyAllBuildingList(
        fetch: Boolean,
        disableCache: Boolean,
        withPendingDevices: Boolean,
        isObserver: Boolean
    ): Observable<Resource<List<Building>>> {
        return locationRepository.getCompanyAllBuildingList(fetch,disableCache,withPendingDevices,isObserver)
    }

    override fun hasCachedBuildings(): Boolean {
        return locationRepository.hasCachedBuildings()
    }

    override fun observerBuildings(): Flowable<List<Building>> {
        return locationRepository.observerBuildings()
    }

    override fun onDeviceChangeEvent(device: Device) {
        locationRepository.onDeviceChangeEvent(device)
    }

    override fun onDeviceLocationChangeEvent(location: DeviceLocation) {
        locationRepository.onDeviceLocationChangeEvent(location)
    }

    override fun observeLocationDeviceDataChanges(): Flowable<AccessV2LocationDeviceDataChangedEvent> {
        return locationRepository.observeLocationDeviceDataChanges()
    }

    override fun onDeviceLocationV2ChangeEvent(event: AccessV2LocationDeviceDataChangedEvent) {
        locationRepository.onDeviceLocationV2ChangeEvent(event)
    }

    override fun onDeviceDeleteEvent(device: Device) {
        locationRepository.onDeviceDeleteEvent(device)
    }

    override fun updateLocationDevices(
        locationId: String,
        deviceIds: List<String>
    ): Observable<out Any> {
        return locationRepository.updateLocationDevices(locationId, deviceIds)
    }

    override fun updateDoorInfo(
        doorId: String,
        param: UpdateDoorInfoParam
    ): Observable<JsonResult<Door>> {
        // Delegates to updateDoorInfoV2, not to a repository method with the same name.
        return locationRepository.updateDoorInfoV2(doorId, param)
    }

    /**
     * disableCache only selects the cache strategy; the repository fetch itself takes no flag.
     */
    override fun fetchDoorAttendantDoor(disableCache: Boolean): Observable<JsonResult<MutableList<Door>>> {
        // errorCheck runs before the cache transformer. The cache key is the repository's key for
        // this method, wrapped by getConsoleKey. A disableCache value of true gives OnlyRemote,
        // and false gives CacheAndRemoteDistinctStrategy. RxCache gets the TypeToken for
        // JsonResult of List, and each emitted response's data is then cast back to JsonResult of
        // MutableList.
        return locationRepository.fetchDoorAttendantDoor()
            .toObservable()
            .errorCheck()
            .compose(
                RxCache.getDefault().transformer(
                    getConsoleKey(locationRepository.getCacheKey("fetchDoorAttendantDoor")),
                    object :
                        TypeToken<JsonResult<List<Door>>>() {}.type,
                    if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            )
            .map { response ->
                response.data as JsonResult<MutableList<Door>>
            }
    }


    /**
     * Same pipeline as fetchDoorAttendantDoor, with its own cache key and DoorOperator as the
     * element type.
     */
    override fun fetchDoorOperators(disableCache: Boolean): Observable<JsonResult<MutableList<DoorOperator>>> {
        return locationRepository.fetchDoorOperators().toObservable().errorCheck().compose(
            RxCache.getDefault().transformer(
                getConsoleKey(locationRepository.getCacheKey("fetchDoorOperators")),
                object :
                    TypeToken<JsonResult<List<DoorOperator>>>() {}.type,
                if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
            )
        ).map { response ->
            response.data as JsonResult<MutableList<DoorOperator>>
        }
    }

    /**
     * Works in two stages. It first takes the first floor from getFloors. If that yields nothing,
     * it reads the first building's id, adds a floor named 1F to that building, and emits the
     * created floor. firstOrError turns that chain into the Single result.
     */
    override fun getDefaultFloorInfo(): Single<Floor> {
        // Maybe.fromCallable completes empty when the callable returns null, and that empty
        // completion triggers the switchIfEmpty branch.
        return Maybe.fromCallable<Floor> {
            try {
                val floorResponse = locationRepository.getFloors().errorCheck().map { response ->
                    val floors: List<Floor>? = response.data
                    floors?.firstOrNull()
                }
                // Blocks the subscribing thread until the first floors response arrives.
                floorResponse.blockingFirst()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception here, including blockingFirst on a stream that emits nothing, is
                // swallowed and becomes null, so it also leads to creating a default floor.
                null
            }
        }.switchIfEmpty(
            Single.defer {
                // No floor yet: create a default "1F" floor in the first building
                locationRepository.getBuildings().errorCheck().map { response ->
                    val buildings: List<Building>? = response.data
                    // When there is no building, the id falls back to an empty string, and
                    // addFloor is still called with it.
                    buildings?.firstOrNull()?.uniqueId ?: ""
                }.flatMap { buildingId ->
                    locationRepository.addFloor(
                        LocationParams(
                            "1F",
                            buildingId,
                            "floor"
                        )
                    )
                        .errorCheck()
                        .map { response ->
                            response.data as Floor
                        }
                }.firstOrError()
            }
        )
    }

    override fun getFloorInfo(floorId: String): Single<JsonResult<Floor>> {
        return locationRepository.getFloorInfo(floorId)
    }

    override fun observePendingDevices(): Flowable<AdoptDevices> {
        return locationRepository.observePendingDevices()
    }

    override fun getDashboardLocations(
        expands: List<String>,
        disableCache: Boolean,
        isOnlyDoorGurad: Boolean
    ): Observable<JsonResult<LocationDataV2>> {
        return locationRepository.getDashboardLocations(expands,disableCache,isOnlyDoorGurad)
    }


    /**
     * The args are stored under Mavericks.KEY_ARG, and the callback is set before show so it is
     * already in place when a floor is picked. The fragment is shown under the tag
     * SelectFloorFragment.
     */
    override fun showSelectFloorFragment(args: AddFloorArgs, fragmentManager: FragmentManager, callback: (Floor?) -> Unit) {
        val fragment = SelectFloorFragment()
        fragment.arguments = bundleOf(Mavericks.KEY_ARG to args)
        fragment.onFloorSelected = callback
        fragment.show(fragmentManager, "SelectFloorFragment")
    }
}
