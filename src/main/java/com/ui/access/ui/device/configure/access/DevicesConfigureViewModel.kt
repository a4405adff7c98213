/*
 * Drives a screen that edits a door's name, its floor and the entry direction of the devices
 * grouped with it. On creation it loads the device group for the state's deviceId. It takes the
 * door and floor from the first device, and stores each reader's "door_entry_method" config as
 * both the default and the current direction. The refresh methods change only the current values
 * in state and flip update. updateDeviceInfo compares current directions with the defaults, sends
 * configs for the devices that changed, and then saves the door name and floor name through the
 * location service.
 */
package com.ui.access.ui.device.configure.access

import android.content.Context
import android.util.ArrayMap
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.UpdateDoorInfoParam
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DevicesConfigureViewModel (state: DevicesConfigureViewState, private val context: Context,
    private val appPreference: AppPreference,val accessRepository: AccessRepository)
    : MvRxViewModel<DevicesConfigureViewState>(state) {

    /**
     * Used only by updateDeviceInfo, to save the door name and floor name once device configs are
     * sent.
     */
    internal val locationService = Router.getService(ILocationService::class.java, "/singleton", context)

    init {
        logStateChanges()
        initDevicesInfo()
    }

    private fun initDevicesInfo() {
        withState {
            // Prevents a second load from starting while the previous request is still Loading.
            if(it.deviceRequest is Loading){
                return@withState
            }

            val observable = accessRepository.getDoorAccessDevicesGroup(it.deviceId)
                .errorCheck()
                .doOnNext { it ->
                    val dataList = it.data
                    // Null or empty data leaves the state untouched, but execute still records the
                    // finished request in deviceRequest.
                    if (dataList==null||dataList.isEmpty()){
                        return@doOnNext
                    }

                    // The door and floor shown come from the first device in the group only.
                    val curDevice = dataList[0]
                    val curDoorName = curDevice.location?.name?:""
                    val curDoorId = curDevice.locationId
                    val curFloorId = curDevice.location?.upId?:""
                    val curFloorName = DeviceHelper.getFloorName(curDevice.location?.fullName)

                    // Only reader-category devices that already have a door_entry_method config
                    // get an entry, so only these can have their direction edited later.
                    val defaultDirectionMap = ArrayMap<String,String>()
                    dataList.forEach { device->
                        if (DeviceHelper.isReaderCategoryType(device)){
                            device.configs?.firstOrNull { config-> config.key == "door_entry_method" }?.let { config->
                                defaultDirectionMap[device.uniqueId] = config.value
                            }
                        }
                    }

                    // The same map instance becomes both default and current. This is workable
                    // because refreshDirection builds a new map instead of mutating this one,
                    // which keeps the defaults intact.
                    setState {
                        copy(
                            devices = dataList, curFloorName = curFloorName, curFloorId = curFloorId,
                            curDoorId = curDoorId, curDoorName = curDoorName, defaultDoorName = curDoorName, defaultFloorId = curFloorId,
                            defaultDirectionMap = defaultDirectionMap, curDirectionMap = defaultDirectionMap
                        )
                    }

                }.subscribeOn(Schedulers.io())

            execute(observable){
                copy(deviceRequest = it)
            }
        }
    }

    fun refreshDoorName(doorName:String){
        setState {
            // update is toggled on every edit, so each call produces a state that differs from the
            // previous one even when the name is unchanged.
            copy(curDoorName = doorName, update = !update)
        }
    }

    fun refreshDeviceFloor(floor: Floor?){
        setState {
            // A null floor, or a floor with a null id or name, keeps the current value for that
            // field.
            val floorId = floor?.uniqueId?:curFloorId
            val floorName = floor?.name?:curFloorName

            copy(curFloorName = floorName, curFloorId = floorId, update = !update)
        }
    }

    fun refreshDirection(device: Device,direction:String){
        withState {
            // The current map is copied and only this device's entry is replaced, and an unknown
            // device is not added. For example, {A:in, B:out} with refreshDirection(B, "in")
            // becomes {A:in, B:in}.
            val directionMap = ArrayMap<String,String>()
            it.curDirectionMap.forEach { queryInfo->
                if (queryInfo.key == device.uniqueId){
                    directionMap[device.uniqueId] = direction
                }else{
                    directionMap[queryInfo.key] = queryInfo.value
                }
            }

            setState {
                copy(curDirectionMap = directionMap, update = !update)
            }

        }
    }

    fun updateDeviceInfo(){
        withState {
            if (it.confirmRequest is Loading){
                return@withState
            }

            val updateInfo = UpdateDoorInfoParam(door_name = it.curDoorName, floor_name = it.curFloorName)

            val changedDevices = mutableListOf<Device>()
            // A device counts as changed only when its current direction differs from its default,
            // so switching back to the original value drops it from the list.
            it.curDirectionMap.keys.forEach { curKey->
                if (it.curDirectionMap[curKey] != it.defaultDirectionMap[curKey]){
                    it.devices.firstOrNull{it.uniqueId == curKey}?.let { device ->
                        changedDevices.add(device)
                    }
                }
            }

            // Changed entry directions are pushed first, then the door info is saved
            val observable = if (changedDevices.isEmpty()){
                // With nothing changed, a single empty list lets flatMap go straight to the door
                // update.
                Observable.just(listOf<String>())
            }else{
                getDeviceDirectionOb(changedDevices,it)
            }
                .flatMap { _->
                    locationService.updateDoorInfo(it.curDoorId,updateInfo)
                }
                .errorCheck()
                .subscribeOn(Schedulers.io())
            execute(observable){
                copy(confirmRequest = it)
            }
        }
    }

    /**
     * Sends one config request per changed device through flatMap and gathers the results with
     * buffer(size), so the flatMap in updateDeviceInfo runs once after every device has answered.
     * An error from any request ends the stream before the door info is saved.
     */
    private fun getDeviceDirectionOb(changedDevices: MutableList<Device>,state:DevicesConfigureViewState): Observable<List<String>> {
        return Observable.fromIterable(changedDevices)
            .flatMap { device->
                val deviceId = device.uniqueId
                val configs = mutableListOf<DeviceConfig>()

                // Falls back to "in" when the device has no current direction.
                val entryDirection = state.curDirectionMap[deviceId]?:"in"
                configs.add(DeviceConfig(key = "door_entry_method", value =  entryDirection, name = "door_entry_method", device_id = deviceId))
                if (DeviceHelper.isProOrG2ProType(device.deviceType)){
                    // Pro and G2 Pro types also get a greeting that matches the direction: "in"
                    // gives "welcome", and any other value gives "see_you".
                    val greetingText = if (entryDirection == "in") "welcome" else "see_you"
                    val deviceConfig = DeviceConfig("greeting_text",greetingText,"device_setting", deviceId = deviceId)
                    configs.add(deviceConfig)
                }

                // Responses are mapped to empty strings, because only the number of results
                // matters to buffer.
                accessRepository.configMultiDevice(deviceId, configs)
                    .map { "" }

            }.buffer(changedDevices.size)
    }

    /**
     * Builds instances through the view model factories of the AccessComponent that AccessInjector
     * returns.
     */
    companion object : DaggerMvRxViewModelFactory<DevicesConfigureViewModel, DevicesConfigureViewState>(DevicesConfigureViewModel::class.java, {
        (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
    })
}
