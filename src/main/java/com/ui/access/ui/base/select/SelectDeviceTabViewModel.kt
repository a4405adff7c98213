/*
 * Builds the list of devices a user can pick in one tab, and keeps the checked device ids and the
 * search filter in MvRx state. Each load takes one source, chosen from the state: protect cameras
 * or chimes fetched with a cache strategy, a preset defaultDevice list, readers attached to a hub,
 * or devices queried by type or by type list. Every source is mapped into SelectDeviceItem rows
 * with a title, subtitle, arrow flag and port. The rows go into devices, and into toShowDevices
 * unless a search key is active, in which case the filter is run again. Check and cancel handlers
 * compare the current ids with the original ids to set hasChange.
 */
package com.ui.access.ui.base.select

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import java.util.ArrayList

class SelectDeviceTabViewModel(
    state: SelectDeviceTabViewState,
    private val context: Context,
    private var accessRepository: AccessRepository
) : MvRxViewModel<SelectDeviceTabViewState>(state) {

    /**
     * MvRx builds the view model through this companion, which takes the view model factories from
     * the access injection component for the given argument.
     */
    companion object : DaggerMvRxViewModelFactory<SelectDeviceTabViewModel, SelectDeviceTabViewState>(
        SelectDeviceTabViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )

    init {
        logStateChanges()
        // The first load shows the loading flag, so protect devices may come from cache before the
        // remote data.
        loadDevices(true)
    }


    fun retry() {
        // Retry matches the first load: loading shown, cache allowed.
        loadDevices(true)
    }

    fun refresh() {
        // Refresh hides the loading flag and, for cameras and chimes, fetches only from the remote
        // source.
        loadDevices(false)
    }

    /**
     * showLoading drives both the showLoading state field and the cache strategy used for protect
     * devices.
     */
    private fun loadDevices(showLoading: Boolean) {
        withState { state ->
            if (state.deviceRequest is Loading) {
                return@withState
            }
            setState {
                copy(showLoading = showLoading)
            }

            val load: Observable<List<SelectDeviceItem>> =
                if (state.deviceType == "camera" || state.deviceType == "chime") {
                    // true emits cached data followed by distinct remote data; false goes to the
                    // remote source only.
                    val strategy = when (showLoading) {
                        true -> RxCacheStrategy.CacheAndRemoteDistinctStrategy
                        false -> RxCacheStrategy.OnlyRemote
                    }
                    accessRepository.fetchProtectDevices(strategy, true).map { result ->
                        if (state.deviceType == "camera") {
                            // Missing data or a missing camera list becomes an empty list, so the
                            // observable still emits and the tab shows no rows.
                            val cameras = result.data
                                ?.cameras
                                ?: emptyList()
                            // After sorting, filterIsInstance restores the ProtectDeviceInfo type,
                            // and a null name becomes an empty title.
                            ChartUtils.sortPairedDevices(cameras).filterIsInstance<ProtectDeviceInfo>()
                                .map { camera ->
                                    SelectDeviceItem(
                                        deviceTitle = camera.name ?: "",
                                        protectDeviceInfo = camera,
                                        deviceSubTitle = getProtectDeviceLocationTip(camera)
                                    )
                                }
                        } else {
                            val chimes = result.data?.chimes ?: emptyList()
                            ChartUtils.sortPairedDevices(chimes).filterIsInstance<ProtectDeviceInfo>()
                                .map { chime ->
                                    SelectDeviceItem(
                                        deviceTitle = chime.name ?: "",
                                        protectDeviceInfo = chime,
                                        deviceSubTitle = getProtectChimeLocationTip(chime)
                                    )
                                }
                        }
                    }
                } else {
                    // A non-null, non-empty defaultDevice list is shown as given, without the
                    // pending or other-console filter and without sorting. An empty list falls
                    // through to the queries.
                    state.defaultDevice?.takeIf { it.isNotEmpty() }?.let { selectedDevices ->
                        Observable.just(selectedDevices.map { device ->
                            SelectDeviceItem(
                                deviceTitle = getDeviceTitle(device),
                                device = device,
                                savePostId = state.savePostId,
                                deviceSubTitle = getDeviceSubTitle(device, state),
                                showArrow = needShowArrow(device),
                                port = getDevicePort(device, state)
                            )
                        })
                    } ?: if (state.deviceType.isEmpty() && DeviceHelper.isHubCategoryType(state.savePairedDevice)) {
                        // query readers connected to specified hub
                        Observable.just(
                            accessRepository.queryByConnectedUahId(
                                state.savePairedDevice?.uniqueId!!
                            ).filterNot {
                                // Pending readers and readers managed by another console are left
                                // out before sorting.
                                it.isPending() || it.isManageByOtherConsole
                            }.sortReaders(state.portReaderMacMap).map { reader ->
                                SelectDeviceItem(
                                    deviceTitle = getDeviceTitle(reader),
                                    device = reader,
                                    savePostId = state.savePostId,
                                    deviceSubTitle = getDeviceSubTitle(reader, state),
                                    showArrow = needShowArrow(reader),
                                    port = getDevicePort(reader, state)
                                )
                            })
                    } else {
                        // query devices by deviceType or deviceTypeList
                        if (state.deviceTypeList.isEmpty()) {
                            // Observable.just evaluates its argument at once, so this repository
                            // query runs while load is built, not when the stream is subscribed.
                            Observable.just(accessRepository.queryByDeviceType(state.deviceType)
                                .filterNot {
                                    it.isPending() || it.isManageByOtherConsole
                                }.sortReaders(state.portReaderMacMap).map { device ->
                                    SelectDeviceItem(
                                        deviceTitle = getDeviceTitle(device),
                                        device = device,
                                        savePostId = state.savePostId,
                                        deviceSubTitle = getDeviceSubTitle(device, state),
                                        showArrow = needShowArrow(device),
                                        port = getDevicePort(device, state)
                                    )
                                })
                        } else {
                            // A non-empty deviceTypeList takes priority over deviceType for the
                            // query.
                            Observable.just(
                                accessRepository.queryByDeviceTypeList(
                                    state.deviceTypeList
                                ).filterNot {
                                    it.isPending() || it.isManageByOtherConsole
                                }.sortReaders(state.portReaderMacMap).map { device ->
                                    SelectDeviceItem(
                                        deviceTitle = getDeviceTitle(device),
                                        device = device,
                                        savePostId = state.savePostId,
                                        deviceSubTitle = getDeviceSubTitle(device, state),
                                        showArrow = needShowArrow(device),
                                        port = getDevicePort(device, state)
                                    )
                                })
                        }
                    }
                }
            // execute stores the Loading, Success or Fail state of the stream in deviceRequest,
            // which the guard above checks.
            BusinessUtilsK.doOnIO(
                load
                    .doOnNext { items ->
                        withState { current ->
                        if (current.searchKey.isNotBlank()) {
                            // With an active search key, only devices is replaced;
                            // refreshToShowDevice(null) then reapplies the stored key to the new
                            // rows.
                            setState {
                                copy(devices = ArrayList(items))
                            }
                            refreshToShowDevice(null)
                        } else {
                            // Each field gets its own ArrayList copy, so the full list and the
                            // shown list are separate instances.
                            setState {
                                copy(
                                    devices = ArrayList(items),
                                    toShowDevices = ArrayList(items)
                                )
                            }
                        }
                        }
                    }
            )
                .execute { copy(deviceRequest = it) }
        }
    }

    /**
     * The MAC is uppercased before the lookup, so map keys must be uppercase. For example, mac
     * "aa:bb" with the map {"AA:BB" to 2} gives "2", and an absent MAC gives null.
     */
    private fun getDevicePort(
        device: Device,
        state: SelectDeviceTabViewState
    ): String? {
        var result: String? = null
        if (state.portReaderMacMap[device.mac.uppercase()] != null) {
            result = state.portReaderMacMap[device.mac.uppercase()].toString()
        }
        return result
    }


    /**
     * Returns null for a null or empty location list. One location gives the door name text; for
     * example, three locations give the count text with "3".
     */
    private fun getProtectDeviceLocationTip(
        cameraInfo: ProtectDeviceInfo
    ): String? {
        val location = cameraInfo.location ?: return null
        val locationSize = location.size
        if (locationSize == 0) return null
        return if (locationSize == 1) {
            context.getString(
                R.string.uum_pair_with_door,
                location.firstOrNull()?.name.toString()
            )
        } else {
            context.getString(
                R.string.uum_pair_with_door_count,
                locationSize.toString()
            )
        }
    }

    /**
     * Returns null for a null or empty list. One location shows one door name and two locations
     * show both names. Three or more locations use the "more" text, filled with the first two
     * names only.
     */
    private fun getProtectChimeLocationTip(
        chimeInfo: ProtectDeviceInfo
    ): String? {
        val location = chimeInfo.location ?: return null
        val locationSize = location.size
        if (locationSize == 0) return null
        return when {
            locationSize == 1 -> {
                context.getString(
                    R.string.uum_pair_with_door,
                    location.firstOrNull()?.name.toString()
                )
            }

            locationSize == 2 -> {
                context.getString(
                    R.string.uum_pair_with_doors,
                    location.firstOrNull()?.name.toString(),
                    location[1].name
                )
            }

            else -> {
                context.getString(
                    R.string.uum_pair_with_doors_more,
                    location.firstOrNull()?.name.toString(),
                    location[1].name
                )
            }
        }
    }

    /**
     * The port map is passed to the sort, and filterIsInstance turns the result back into a Device
     * list.
     */
    private fun List<Device>.sortReaders(
        portReaderMacMap: Map<String, Int>
    ) = ChartUtils.sortPairedDevices(
        this,
        portReaderMacMap
    ).filterIsInstance<Device>()

    /**
     * Only intercom viewer types get an arrow.
     */
    private fun needShowArrow(device: Device) = DeviceHelper.isIntViewerType(device.deviceType)

    private fun getDeviceTitle(device: Device): String {
        return when {
            // every device kind currently shows its alias name
            DeviceHelper.isIntercomType(device.deviceType) -> DeviceHelper.getDeviceAliasName(context, device)
            DeviceHelper.isReaderCategoryType(device) -> DeviceHelper.getDeviceAliasName(context, device)
            else -> DeviceHelper.getDeviceAliasName(context, device)
        }
    }

    // Intercom viewer -> viewer call number
    // Reader -> paired door
    private fun getDeviceSubTitle(device: Device, state: SelectDeviceTabViewState): String? {
        return when {
            DeviceHelper.isIntViewerType(device.deviceType) -> {
                // Reads the viewer_call_number config entry. For example, a value of "12" gives "#
                // 12", while a missing or empty value gives null.
                val viewerCallNumber = device.configs
                    ?.find { it.key == "viewer_call_number" }
                    ?.value
                if (viewerCallNumber.isNullOrEmpty()) null else "# $viewerCallNumber"
            }

            DeviceHelper.isReaderCategoryType(device) -> {
                // A reader gets a subtitle only when the state asks for paired info and the
                // reader's location type is "door".
                if (state.showReaderPairedWithInfo) {
                    if (device.location?.locationType == "door") {
                        context.getString(R.string.uum_pair_with_door, device.location?.name.toString())
                    } else null
                } else null
            }

            else -> {
                null
            }
        }
    }

    //Start to filter the displayed devices based on the filter content
    private fun refreshToShowDevice(searchKey: String?) {
        // A null argument reuses the stored searchKey, which the post-load path relies on.
        withState { state ->
            val keyword = searchKey ?: state.searchKey
            // The match ignores case and checks the title or the subtitle, with a null subtitle
            // treated as empty. For example, "front" matches "Front Door", and an empty keyword
            // matches every row.
            val findSearchKey: (SelectDeviceItem) -> Boolean = {
                it.deviceTitle.contains(keyword, true) ||
                        it.deviceSubTitle.orEmpty().contains(keyword, true)
            }
            val filteredList = state.devices.filter(findSearchKey)
            // The keyword is saved so that the next load applies the same filter.
            setState {
                copy(
                    toShowDevices = filteredList as MutableList<SelectDeviceItem>,
                    searchKey = keyword
                )
            }
        }
    }

    fun onDeviceCheckedChanged(deviceId: String, checked: Boolean) {
        withState { state ->
            val updateSet = if (checked) {
                // Adding appends the id and subtracting removes it, with no check for an id
                // already present.
                state.currentSelectedDeviceIds + deviceId
            } else {
                state.currentSelectedDeviceIds - deviceId
            }
            // Comparing as sets ignores order. For example, with origin [a, b], checking c gives
            // [a, b, c] and hasChange true; unchecking c again gives false.
            val changed = updateSet.toSet() != state.originSelectedDeviceIds.toSet()
            setState {
                copy(
                    currentSelectedDeviceIds = updateSet,
                    hasChange = changed,
                    update = !update
                )
            }
        }
    }

    fun onQueryChange(key: String) {
        // Filters the loaded devices with the new key and stores that key.
        refreshToShowDevice(key)
    }

    fun onCancelClicked() {
        withState { state ->
            setState {
                // A fresh ArrayList copy of the original ids replaces the selection, so later
                // changes to it don't alter originSelectedDeviceIds.
                copy(hasChange = false, currentSelectedDeviceIds = ArrayList<String>().apply {
                    addAll(state.originSelectedDeviceIds)
                }, update = !update)
            }
        }
    }
}
