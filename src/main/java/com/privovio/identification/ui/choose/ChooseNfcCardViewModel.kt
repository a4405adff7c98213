/*
 * Backs a screen for picking NFC cards and the devices used to add them, with all results kept in
 * the MvRx view state. Construction rebuilds the add arguments, then starts loading the online
 * device list and the selectable cards. Each request method returns early while its own request is
 * Loading, so repeated taps start no second call. Card checks are changed on the card objects
 * themselves and a flag is flipped to publish them. The confirm, locate and add-by-device calls
 * report only through their request fields.
 */
package com.privovio.identification.ui.choose

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.baseservice.access.IAccessService
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.preference.IdentificationPreference
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChooseNfcCardViewModel(
    state: ChooseNfcCardViewState,
    val context: Context,
    private val identificationRepository: IdentificationRepository,
    private val preference: IdentificationPreference
) :
    MvRxViewModel<ChooseNfcCardViewState>(state) {

    /**
     * The factory gets the view model factories from the component that IdentificationInjector
     * returns for the given argument.
     */
    companion object :
        DaggerMvRxViewModelFactory<ChooseNfcCardViewModel, ChooseNfcCardViewState>(
            ChooseNfcCardViewModel::class.java,
            { (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories() }
        )

    /**
     * Resolved on first use, so the Router lookup happens only when a device list is loaded.
     */
    private val locationService by lazy {
        Router.getService(
            ILocationService::class.java,
            "/singleton",
            context
        ) as ILocationService
    }

    private val accessService by lazy {
        Router.getService(
            IAccessService::class.java,
            "/singleton",
            context
        ) as IAccessService
    }

    /**
     * initNfcArgs runs before the two loads, so nfcAddArgs is filled in before any load result can
     * arrive; the device and card loads then run side by side and each sets showLoading.
     */
    init {
        logStateChanges()
        initNfcArgs()
        loadDevice(true)
        loadUnBindCards(true)
    }

    /**
     * The values come from the state read by withState. The workerId is kept from the existing
     * userInfo, the names come from the state fields, and missing values fall back to an empty
     * source, option 1 (the single-select mode in onCardSelectChanged) and onlyReturnNfcInfo
     * false.
     */
    private fun initNfcArgs() {
        withState { state ->
            setState {
                copy(
                    nfcAddArgs = NfcAddArgs(
                        userInfoArgs = UserInfoArgs(
                            state.nfcAddArgs?.userInfo?.workerId,
                            state.firstName,
                            state.lastName
                        ),
                        from = state.nfcAddArgs?.isFrom()?:"",
                        option = state.nfcAddArgs?.option ?: 1,
                        onlyReturnNfcInfo = state.nfcAddArgs?.onlyReturnNfcInfo ?: false
                    )
                )
            }
        }
    }

    /**
     * Reloads only the devices; retry reloads the cards.
     */
    fun onRetry(showLoading: Boolean) {
        loadDevice(showLoading)
    }

    private fun loadDevice(showLoading: Boolean) {
        withState { state ->
            if (state.deviceRequest is Loading) return@withState
            setState { copy(showLoading = showLoading) }
            BusinessUtilsK.doOnIO(locationService.getCompanyAllBuildingList(false))
                .map { resource ->
                    val finalList = mutableListOf<Device>()
                    // Per building, qualifying elevator devices from the device groups are added
                    // first, then qualifying devices from the floors' doors.
                    resource.data?.forEach { building ->
                        // Stops at the first device group without a UEL host
                        run deviceGroups@{
                            // The labelled return exits only the run block, so the floors of the
                            // same building are still walked after a group without a UEL host.
                            building.deviceGroups?.forEach { unit ->
                                val onlineList = mutableListOf<Device>()
                                //uel 不展示
                                val uel =
                                    unit.firstOrNull { DeviceHelper.isUelType(it.deviceType) }?.let {
                                        //电梯主机
                                        val elevatorName = DeviceHelper.getDeviceAliasName(context, it)
                                        //电梯门禁
                                        unit.filter{
                                            // The UEL host itself is dropped by this filter, and
                                            // its alias is only copied to the others as
                                            // elevatorName. Example: group [host A, online R1,
                                            // offline R2, online pending R3] adds only R1, with
                                            // elevatorName A.
                                            !DeviceHelper.isUahOrUahDoorOrUelType(it.deviceType) && it.isOnline()
                                        }.forEach {
                                            // Leaves only this lambda, so a pending device is
                                            // skipped and the loop goes on.
                                            if (it.isPending()) return@forEach
                                            it.showName = DeviceHelper.getDeviceAliasName(context, it)
                                            it.elevatorName = elevatorName
                                            it.belongToUel = true
                                            onlineList.add(it)
                                        }
                                        // A group counts as having a host even when none of its
                                        // devices qualify, so the group loop goes on with nothing
                                        // added.
                                        return@let true
                                    } ?: false

                                if (!uel){
                                    return@deviceGroups
                                }

                                if (onlineList.isNotEmpty()) {
                                    finalList.addAll(onlineList)
                                }
                            }
                        }
                        building.floors?.forEach { floor ->
                            floor.doors?.forEach { door ->
                                // 这个楼层下的所有在线设备
                                val onlineList = mutableListOf<Device>()
                                // Door devices are filtered only against the UAH and UAH-door
                                // types, and their floor and door names are stored and used to
                                // build the alias.
                                door.deviceGroups?.forEach { deviceList ->
                                    deviceList.filter { !DeviceHelper.isUahOrUahDoorType(it.deviceType) && it.isOnline() }
                                        .forEach {
                                            if (it.isPending()) return@forEach
                                            it.floorName = floor.name
                                            it.doorName = door.name
                                            it.showName =
                                                DeviceHelper.getDeviceAliasName(context, it, floor.name, door.name)
                                            onlineList.add(it)
                                        }
                                }
                                if (onlineList.isNotEmpty()) {
                                    finalList.addAll(onlineList)
                                }
                            }
                        }
                    }
                    return@map finalList
                }
                .zipWith(identificationRepository.getTypeInDeviceHistory().toObservable()) { listDevice, historyList ->
                    return@zipWith Pair(listDevice, historyList)
                }
                .doOnNext {
                    // deviceList keeps the full list that query filters, and devices, the shown
                    // list, is reset to that full list.
                    setState {
                        copy(
                            deviceList = it.first,
                            devices = it.first,
                            deviceHistory = it.second
                        )
                    }
                }
                .execute {
                    copy(deviceRequest = it)
                }
        }
    }

    /**
     * The state captured here supplies the chooseIds used by both filters below.
     */
    private fun loadUnBindCards(showLoading: Boolean) {
        withState { state ->
            if (state.cardsRequest is Loading) return@withState
            setState { copy(showLoading = showLoading) }
            identificationRepository.getNfcListAll().errorCheck()
                .doOnNext { resource ->
                    resource?.data?.let { list ->
                        val cards = list.filter {
                            (it.status == 5 || state.chooseIds.contains(
                                it.token
                            ))
                                    && !it.isDisable()
                        }
                        // Previously chosen cards start out checked.
                        cards.filter {
                            state.chooseIds.contains(it.token)
                        }.forEach {
                            it.isChecked = true
                        }
                        // When the response carries no data, the current cards stay as they are.
                        setState { copy(cards = cards) }
                    }
                }
                .scheduler()
                .execute { copy(cardsRequest = it) }
        }
    }

    /**
     * searchKey is set at once, before filtering, so the check below can see newer keys.
     */
    fun query(key: String) {
        withState { state ->
            setState { copy(searchKey = key) }
            BusinessUtilsK.doOnIO(
                Single.create<Unit> {
                    // A blank key shows the whole list. Filtering uses the deviceList from the
                    // time of the call.
                    val devices =
                        if (key.isBlank()) state.deviceList else state.deviceList.filter {
                            DeviceHelper.isUaDeviceContainsSearchKey(context, it, key)
                        }
                    // An older result is dropped. Example: "a" is typed, then "ab"; if "a"
                    // finishes last, searchKey is "ab", so the state is kept.
                    setState { if (searchKey == key) copy(devices = devices) else this }
                    it.onSuccess(Unit)
                }
            ).execute {
                copy(searchRequest = it)
            }
        }
    }

    /**
     * Other cards are compared by reference (!==), so an equal but different card object still
     * counts as another card. Unchecking a card never touches the other cards.
     */
    fun onCardSelectChanged(card: NfcCard, checked: Boolean) {
        withState {
            // 单选模式
            if (checked && it.nfcAddArgs?.option == 1) {
                // Single mode unchecks every other card, so only the chosen card stays checked.
                it.cards.filter { c -> c !== card }.forEach { c ->
                    c.isChecked = false
                }
            }
            card.isChecked = checked
            // The cards list keeps the same reference, so flipping update is what makes the state
            // differ and be rendered again.
            setState { copy(update = !update) }
        }
    }

    /**
     * Confirms the given card whether or not it is checked.
     */
    fun confirmSingleClicked(card: NfcCard) {
        withState { state ->
            if (state.confirmRequest is Loading) return@withState
            //把当前这个card
            Single.create<List<NfcCard>> {
                it.onSuccess(listOf(card))
            }.subscribeOn(Schedulers.io()).execute {
                copy(confirmRequest = it)
            }
        }

    }

    fun confirmMultipleClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) return@withState
            // 获取选中的card
            Single.create<List<NfcCard>> {
                // Uses the cards from the state read at the call; the result can be an empty list.
                val selected = state.cards.filter { c -> c.isChecked }
                it.onSuccess(selected)
            }.subscribeOn(Schedulers.io()).execute {
                copy(confirmRequest = it)
            }

        }
    }

    fun retry() {
        loadUnBindCards(true)
    }

    fun setLocation(uniqueId: String) {
        withState {
            if (it.locationRequest is Loading) {
                return@withState
            }
            BusinessUtilsK.doOnIO(accessService.locateDevice(uniqueId).errorCheck())
                .doOnNext {
                    // The uniqueId is saved only after locateDevice emits, not when the call
                    // starts.
                    setState { copy(uniqueId = uniqueId) }
                }
                .execute {
                    copy(locationRequest = it)
                }
        }
    }

    fun addNfcCardByDevice(device: Device) {
        withState { state ->
            if (state.addDeviceRequest is Loading) return@withState
            val param = NfcSessionParam(device.uniqueId)
            // Guarded by addDeviceRequest, so one session is entered at a time.
            BusinessUtilsK.doOnIO(identificationRepository.enterNfcSession(param).errorCheck())
                .doOnNext {
                    // On each emission the device's uniqueId is saved as lastestOp and the device
                    // is passed to addTypeInDevice.
                    preference.lastestOp = device.uniqueId
                    identificationRepository.addTypeInDevice(device)
                }
                .map {
                    // The session id is null when the response has no data.
                    Pair(device, it.data?.session_id)
                }
                .execute {
                    copy(addDeviceRequest = it)
                }
        }
    }


    /**
     * True when the checked cards' nfcToken values and chooseIds hold the same members, whatever
     * the order or repeats. Example: chooseIds {a, b} and checked {b, a} give true; checked {a}
     * gives false; both empty give true.
     */
    fun isSameSelectedNfcCard(state: ChooseNfcCardViewState): Boolean {
        val selected = state.cards.filter { it.isChecked }.map { it.nfcToken }.toSet()
        return state.chooseIds.containsAll(selected) && selected.containsAll(state.chooseIds)
    }

}
