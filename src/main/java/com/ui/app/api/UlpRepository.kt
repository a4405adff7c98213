package com.ui.app.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UlpAccessMgntNetwork
import com.privovio.data.models.building.LocationPinWithDevice
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Repository for network and location pin data.
 */
class UlpRepository(gson: Gson) : BaseRepository(gson) {

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appConsoleDataSource: IAppConsoleDataSource

     fun fetchNetworks(): Observable<JsonResult<List<UlpAccessMgntNetwork>>> {
        // The anonymous TypeToken subclass keeps the generic type arguments that erasure would
        // drop, so Gson can build the nested List of networks.
        val type = object : TypeToken<JsonResult<List<UlpAccessMgntNetwork>>>() {}.type
        return request<JsonResult<List<UlpAccessMgntNetwork>>>(
            "/api/v2/networks",
            type,
            Method.GET
        )
            .toObservable()
    }

    /**
     * appConsoleDataSource is lateinit, so this throws if called before injection has set it.
     */
    fun fetchLocationPinWithDevices(): Flow<List<LocationPinWithDevice>> =
        appConsoleDataSource.locationPinWithDeviceDao.queryAll()
}
