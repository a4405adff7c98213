/*
 * Lists the devices a user can pick to enroll an NFC card and starts enrollment on the chosen one.
 * Loading pairs the company's buildings, flattened into groups of online devices, with the stored
 * device history, then shows content, an empty state, an error or a no-network state. Choosing a
 * device opens an NFC session on the server; a returned session id records the device and moves to
 * the card type-in view. Between onCreate and onDestroy the presenter is registered on the default
 * EventBus, so an AddCardDoneEvent dismisses the hosting fragment.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.nfc.NfcAdapter
import com.privovio.basebusiness.events.AddCardDoneEvent
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.basebusiness.rxjava.DefaultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.baseservice.access.IAccessService
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.preference.IdentificationPreference
import com.privovio.library.data.Resource
import com.privovio.library.mvp.BasePresenter
import com.privovio.library.network.NetworkManager
import com.privovio.library.rxjava.SchedulerTransformer
import com.privovio.library.utils.RxLifecycleUtils
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SelectDevicePresenter(view: TypeInDevicesView) : BasePresenter<TypeInDevicesView>(view) {

    /**
     * All of these must be assigned before onCreate runs, because onCreate reads context and
     * loadData reads locationService right away; reading any of them unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var preference: IdentificationPreference
    lateinit var locationService: ILocationService
    lateinit var accessService: IAccessService
    lateinit var identificationRepository: IdentificationRepository
    lateinit var locationPreference: LocationPreference
    lateinit var networkManager: NetworkManager
    lateinit var appToast: AppToast
    /**
     * Used only by onDone to dismiss the screen once a card has been added.
     */
    lateinit var activity: SelectDeviceFragment

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // The by-phone option is offered only when the handset has an NFC adapter, since
        // getDefaultAdapter returns null otherwise.
        mView.showByPhone(NfcAdapter.getDefaultAdapter(context) != null)
        loadData(true)
    }

    private fun loadData(showLoading: Boolean) {
        // Refresh passes false so the current content stays visible while reloading.
        if (showLoading) mView.showLoading()
        val data = locationService.getCompanyAllBuildingList(true)
                .map { result: Resource<List<Building>> ->
                    val deviceList = ArrayList<List<Device>>()
                    // A result with null data leaves deviceList empty, which ends in showEmpty.
                    result.data?.forEach { building: Building ->
                        for (group: List<Device> in building.deviceGroups.orEmpty()) {
                            //筛选出UEL分组
                            val uelGroup = ArrayList<Device>()
                            // For each group of a building, the first UEL-type device names the
                            // elevator. If a group has none, only that group is skipped, and the
                            // building's remaining device groups and its floors below are
                            // still scanned.
                            val elevatorDevice = group.firstOrNull { device ->
                                DeviceHelper.isUelType(device.deviceType)
                            } ?: continue
                            // The elevator's alias name is stamped onto every device kept from
                            // this group.
                            val elevatorName = DeviceHelper.getDeviceAliasName(context, elevatorDevice)
                            // The UAH, UAH-door and UEL types are dropped and only online devices
                            // remain. For a group [UEL, A online, B offline] the result is [A],
                            // with elevatorName taken from the UEL device.
                            group.filterNot {
                                DeviceHelper.isUahOrUahDoorOrUelType(it.deviceType)
                            }.filter {
                                it.isOnline
                            }.onEach {
                                it.showName = DeviceHelper.getDeviceAliasName(context, it)
                                it.elevatorName = elevatorName
                                it.isBelongToUel = true
                            }.forEach {
                                uelGroup += it
                            }
                            // A group left empty after filtering is not added.
                            if (uelGroup.isNotEmpty()) deviceList.add(uelGroup)
                        }
                        // Door groups differ from elevator groups: every device group of one door
                        // is merged into a single list.
                        building.floors?.forEach { floor: Floor ->
                            floor.doors?.forEach { door: Door ->
                                val group = ArrayList<Device>()
                                door.deviceGroups?.forEach { groups: List<Device> ->
                                    groups.filterNot {
                                        // Unlike the elevator branch, UEL types are not removed
                                        // here, only the UAH and UAH-door types.
                                        DeviceHelper.isUahOrUahDoorType(it.deviceType)
                                    }.filter {
                                        it.isOnline
                                    }.onEach {
                                        it.floorName = floor.name
                                        it.doorName = door.name
                                        // The display name here also takes the floor and door
                                        // names.
                                        it.showName = DeviceHelper.getDeviceAliasName(context, it, floor.name, door.name)
                                    }.forEach {
                                        group += it
                                    }
                                }
                                if (group.isNotEmpty()) {
                                    deviceList.add(group)
                                }
                            }
                        }
                    }
                    deviceList
                }

        val loadHistoryData = identificationRepository.getTypeInDeviceHistory()
                .toObservable()

        // zipWith pairs the first emission of each source, so nothing reaches the view until both
        // have emitted, and an error from either goes to the error branch.
        data.zipWith(loadHistoryData, BiFunction { list1: List<List<Device>>, list2: List<DeviceReadCardHistory> ->
            Pair(list1, list2)
        })
                .compose(SchedulerTransformer())
                .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                .subscribe({ p: Pair<List<List<Device>>, List<DeviceReadCardHistory>> ->
                    if (p.first.isEmpty()) {
                        mView.showEmpty()
                    } else {
                        mView.showContent(p.first, p.second)
                    }
                }, {
                    // Connectivity is checked when the failure arrives, to choose between the
                    // generic error and the no-network view.
                    if (networkManager.isNetworkConnected) {
                        mView.showError()
                    } else {
                        mView.showNoNetwork()
                    }
                })
    }

    fun onRetry() {
        loadData(true)
    }

    fun onRefresh() {
        loadData(false)
    }

    fun addNfcCardByDevice(device: Device) {
        // doFinally hides this progress on completion, error or disposal.
        mView.showProgress()
        identificationRepository.enterNfcSession(NfcSessionParam(device.uniqueId))
                .compose(DefaultTransformer())
                .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                .doFinally { mView.hideProgress() }
                .subscribe(object : ToastSubscriber<JsonResult<NfcSession>>(context) {
                    override fun onNext(t: JsonResult<NfcSession>) {
                        // Nothing further happens unless the response carries a session id.
                        t.data?.session_id?.let {
                            // The device is saved as the latest operation and into history before
                            // navigating, so these records exist even if the user leaves the
                            // type-in view.
                            preference.setLastestOp(device.uniqueId)
                            identificationRepository.addTypeInDevice(device)
                            mView.gotoNfcTypeInView(device, it)
                        }
                    }
                })
    }

    /**
     * The view is told about deviceId on success and on failure alike, after any error has been
     * shown as a toast.
     */
    fun setLocation(deviceId: String) {
        accessService.locateDevice(deviceId)
                .compose(SchedulerTransformer())
                .subscribe({
                    mView.setLocationFinish(deviceId)
                }, {
                    appToast.showError(it)
                    mView.setLocationFinish(deviceId)
                })
    }

    @Subscribe
    fun onDone(event: AddCardDoneEvent) {
        // Posted once card enrollment finishes, so the device picker closes.
        activity.dismiss()
    }

    override fun onDestroy() {
        // Unregistering before super keeps the event bus from delivering to a destroyed presenter.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
