/*
 * Drives a picker where users, devices (viewers, chimes, connect displays), phone numbers and SIP
 * extensions are chosen as callers, and returns the choice as a CallerSelectBundle. Each list
 * keeps a PageSearchHolder in state. refresh, onQueryChange or loadMore produces a holder,
 * checkLegal gates it, updateHolder stores it, and request results flow back through onDataLoad
 * and onRequestExecute inside execute. Checked ids live in checkMap, and checked entities are
 * cached in private lists so that onConfirmClicked still finds them after a search narrows the
 * visible list. Only the all-users search and the initial loads call the server; device, phone,
 * SIP and group-user searches filter what the holder already holds.
 */
package com.privovio.user.ui.chooseuser.caller

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.models.device.CallerPhoneNumber
import com.privovio.data.models.device.ConnectDisplayInfo
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.ChooseUserRepository
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.doorguard.SelectUser
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Assisted-injected so the initial state comes from MvRx, while repositories, the server holder
 * and the Context come from Dagger.
 */
class ChooseCallerManagerViewModel @AssistedInject constructor(
    @Assisted state: ChooseCallerManagerState,
    private val serverHolder: ServerHolder,
    private val groupRepository: GroupRepository,
    private val chooseUserRepository: ChooseUserRepository,
    private val userRepository: UserRepository,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val context: Context
) : MvRxViewModel<ChooseCallerManagerState>(state) {

    // uniqueId to check
    val checkMap = mutableMapOf<String, Boolean>()
    /**
     * Snapshot of the preselected ids. onCheck compares only the true entries of both maps, so
     * checking and then unchecking an id leaves isChange false.
     */
    private val orgCheckMap = mutableMapOf<String, Boolean>()
    /**
     * Maps a user uniqueId to the email shown for that user. It is filled from every loaded page,
     * with "" when getShowEmail gives null, and overwritten by updateUserEmail.
     */
    val emailMap = mutableMapOf<String, String>()

    /**
     * Page size for the receivers list and the door-guard search. Group member requests pass
     * Integer.MAX_VALUE instead.
     */
    private val pageNum = 100

    /**
     * Accumulates every loaded, searched or checked user, deduplicated by uniqueId, so confirm can
     * resolve checked users that are not on the current page. It is a var because distinctBy
     * returns a new list.
     */
    private var users = mutableListOf<User>()
    /**
     * Filled by onDeviceCheck and may hold duplicates or unchecked entries. onConfirmClicked
     * deduplicates and filters by checkMap.
     */
    private val devices = mutableListOf<Device>()
    private val chimes = mutableListOf<ProtectDeviceInfo>()
    private val thirdPartyViewers = mutableListOf<ConnectDisplayInfo>()
    private val otherIds = mutableListOf<String>()

    /**
     * Filled by onPhoneNumberCheck, and resolved the same way as the device caches at confirm.
     */
    private val phoneNumbers = mutableListOf<CallerPhoneNumber>()
    private val sips = mutableListOf<CallerPhoneNumber>()

    /**
     * The value is compared with the tab index in refreshByPhoneNumber, so index 1 selects SIP and
     * any other index selects phone numbers.
     */
    enum class PhoneNumberType(val value: Int) {
        PHONE(0), SIP(1)
    }

    /**
     * checkMap and orgCheckMap are seeded before any load starts, so rows arrive already checked.
     * requestUser uses group index 0, so it does not need groups to have loaded.
     */
    init {
        logStateChanges()
        state.selectIds.forEach { checkMap[it] = true }
        state.selectIds.forEach { orgCheckMap[it] = true }
        initGroup()
        requestUser(true)
        requestDevice(true)
        requestPhoneNumber(true)
        requestSip()
    }

    /**
     * Fetches the groups on IO and stores them in state.groups, with an empty list when data is
     * null. loadUser later maps a non-zero tab index onto these groups after dropping those with
     * empty names.
     */
    private fun initGroup() = execute(
        BusinessUtilsK.doOnIO(groupRepository.fetchGroup())
            .map { it.data ?: listOf() }
            .doOnNext { allGroupUser ->
                setState { copy(groups = allGroupUser) }
            }
    ) {
        copy(groupRequest = it)
    }

    /**
     * In search mode this re-runs the search with a reset holder. Otherwise it reloads the given
     * group index.
     */
    fun refreshUser(showLoading: Boolean, index: Int) = withState {
        val refreshHolder = it.userHolder.refresh(showLoading)
        if (it.userHolder.searchMode) searchUser(refreshHolder) else loadUser(refreshHolder, index)
    }

    fun refreshDevice(showLoading: Boolean) = withState {
        val refreshHolder = it.deviceHolder.refresh(showLoading)
        loadDevices(refreshHolder, showLoading)
    }

    fun refreshPhoneNumber(showLoading: Boolean) = withState {
        loadAreaCode(it.phoneNumberHolder.refresh(showLoading), it.currentIsSip)
    }

    fun setSearchUserMode(enable: Boolean) {
        setState { copy(userHolder = userHolder.onSearchModeChange(enable)) }
    }

    /**
     * Only the switch from on to off runs searchDevice, using a refreshed holder. Turning search
     * on just stores the new holder.
     */
    fun setSearchDeviceMode(enable: Boolean) = withState {
        val lastMode = it.deviceHolder.searchMode
        val deviceHolder = it.deviceHolder.onSearchModeChange(enable)
        setState { copy(deviceHolder = deviceHolder) }
        if (!enable && lastMode)
            searchDevice(deviceHolder.refresh(false))
    }

    /**
     * The phone and SIP holders always switch mode together, whichever tab is showing.
     */
    fun setSearchPhoneNumberMode(enable: Boolean) {
        setState { copy(phoneNumberHolder = phoneNumberHolder.onSearchModeChange(enable), sipHolder = sipHolder.onSearchModeChange(enable)) }
    }

    /**
     * A null from onQueryChange ends the call with no state change and no search.
     */
    fun onDeviceQueryChange(query: String) = withState {
        val listHolder = it.deviceHolder.onQueryChange(query) ?: return@withState
        setState { copy(deviceHolder = listHolder) }
        searchDevice(listHolder)
    }

    /**
     * currentIsSip, set by loadAreaCode, decides which holder the query goes to.
     */
    fun onPhoneQueryChange(query: String) = withState {
        if (it.currentIsSip) {
            val listHolder = it.sipHolder.onQueryChange(query) ?: return@withState
            setState { copy(sipHolder = listHolder) }
            searchAreaCodeUa(listHolder)
        } else {
            val listHolder = it.phoneNumberHolder.onQueryChange(query) ?: return@withState
            setState { copy(phoneNumberHolder = listHolder) }
            searchAreaCodeUa(listHolder)
        }
    }

    fun onUserQueryChange(query: String) = withState {
        val listHolder = it.userHolder.onQueryChange(query) ?: return@withState
        setState { copy(userHolder = listHolder) }
        searchUser(listHolder)
    }

    /**
     * Uses the default group index 0, which is the paged receivers list.
     */
    fun requestUser(showLoading: Boolean) = withState {
        loadUser(it.userHolder.refresh(showLoading))
    }

    fun requestDevice(showLoading: Boolean) = withState {
        loadDevices(it.deviceHolder.refresh(showLoading), showLoading)
    }

    /**
     * isSip is left at its default of false, so this also sets currentIsSip back to false.
     */
    fun requestPhoneNumber(showLoading: Boolean) = withState {
        loadAreaCode(it.phoneNumberHolder.refresh(showLoading))
    }

    fun requestSip() {
        loadSip()
    }

    /**
     * Index 0 loads the receivers list in pages of pageNum. An index n from 1 to groups.size loads
     * all members of groups[n-1]. Any higher index falls back to receivers. With named groups [A,
     * B], current=2 loads B and current=3 loads receivers. The groups come from the state snapshot
     * taken when this block runs.
     */
    private fun loadUser(holder: PageSearchHolder<User>, current: Int = 0) = withState { state ->
        val newHolder = holder.checkLegal() ?: return@withState
        setState { copy(userCurrentIndex = current, userHolder = userHolder.updateHolder(newHolder)) }
        val groups = state.groups.filter { it.name.isNotEmpty() }
        val observable =
            if (current != 0 && current - 1 < groups.size)
                groupRepository.getUserGroupsUsers(groups[current - 1].uniqueId, newHolder.page, Integer.MAX_VALUE, true)
            else chooseUserRepository.getReceiversUserList(newHolder.page, pageNum).toObservable()
        val requestObservable = BusinessUtilsK.doOnIO(observable)
            .errorCheck()
            .doOnNext {
                // Emails are recorded for every user in the page, including deactivated ones.
                it.data?.forEach { user ->
                    emailMap[user.uniqueId] = user.getShowEmail() ?: ""
                }
                users.addAll(it.data ?: listOf())
                // distinctBy keeps the first occurrence, so an already cached User object wins
                // over a newer copy with the same uniqueId.
                users = users.distinctBy { user ->
                    user.uniqueId
                }.toMutableList()
                // The predicate passed to onDataLoad returns false for deactivated users.
                setState { copy(userHolder = userHolder.onDataLoad(it, it.data, { user -> !user.isDeactivated() })) }
            }
        execute(requestObservable) {
            copy(userHolder = userHolder.onRequestExecute(it))
        }
    }

    /**
     * change is the caller's showLoading flag. It is passed negated as the first argument to the
     * protect and connect-display fetches, and it is what the stream emits. combineLatest waits
     * for all three sources and rebuilds the tabs on each later emission from any of them.
     */
    private fun loadDevices(holder: PageSearchHolder<Any>, change: Boolean) {
        withState { state ->
            val newHolder = holder.checkLegal() ?: return@withState
            setState { copy(deviceHolder = deviceHolder.updateHolder(newHolder)) }
            val accessService = serverHolder.accessService ?: return@withState
            val protectObservable = accessService.fetchProtectDevices(!change, true)
            val connectObservable = accessService.fetchConnectDisplays(!change)
            val observable = Observable.combineLatest(
                protectObservable,
                accessService.getAllDevice(), connectObservable
            ) { data1, data2, data3 ->
                val chimeDevices = data1.data?.chimes ?: listOf()
                // When the target device is a camera, only viewers that support camera call
                // management stay. Otherwise every adopted viewer that no other console manages is
                // kept.
                val isCameraDevice = state.device?.isCamera() ?: false
                var viewers = data2
                    .filter { it.isViewer() && it.isAdopted && !it.isManageByOtherConsole }
                viewers = viewers.filter { !isCameraDevice || it.viewerSupportCamCallManager() }
                // LinkedHashMap keeps the tab order viewers, chimes, connect displays. Empty
                // groups are skipped, so names and map keys always match, and the holder gets the
                // same items in the same order.
                val map = LinkedHashMap<String, List<Any>>()
                val names = mutableListOf<String>()
                if (viewers.isNotEmpty()) {
                    names.add(context.getString(R.string.uum_device_tab_viewers))
                    map[context.getString(R.string.uum_device_tab_viewers)] = viewers
                }
                if (chimeDevices.isNotEmpty()) {
                    names.add(context.getString(R.string.uum_device_chime))
                    map[context.getString(R.string.uum_device_chime)] = chimeDevices
                }
                if (data3.isNotEmpty()) {
                    names.add(context.getString(R.string.uum_connect_displays))
                    map[context.getString(R.string.uum_connect_displays)] = data3
                }
                setState {
                    copy(
                        showLoading = false,
                        deviceTitleTab = names,
                        deviceMap = map,
                        deviceHolder = deviceHolder.onDataLoad((viewers + chimeDevices) + data3)
                    )
                }
            }
                .map { change }
            execute(observable) {
                copy(
                    deviceRequest = it,
                    deviceHolder = deviceHolder.onRequestExecute(it)
                )
            }
        }
    }


    /**
     * Returns before touching state if the holder is rejected or there is no access service.
     * Otherwise currentIsSip is set first, so later query changes and checks go to the list being
     * loaded.
     */
    private fun loadAreaCode(holder: PageSearchHolder<CallerPhoneNumber>, isSip: Boolean = false) {
        val newHolder = holder.checkLegal() ?: return
        val accessService = serverHolder.accessService ?: return
        setState { copy(currentIsSip = isSip) }
        if (!isSip) {
            setState { copy(phoneNumberHolder = phoneNumberHolder.updateHolder(newHolder)) }
        } else {
            setState { copy(sipHolder = sipHolder.updateHolder(newHolder)) }
        }
        if (!isSip) {
            val observable = BusinessUtilsK.doOnIO(accessService.fetchPhoneNumbers())
                .errorCheck().map {
                    it.data ?: listOf()
                }
                .doOnNext {
                    setState { copy(phoneNumberHolder = phoneNumberHolder.onDataLoad(it)) }
                }
            execute(observable) {
                copy(phoneNumberHolder = phoneNumberHolder.onRequestExecute(it))
            }
        } else {
            // Only the first SIP entry's extension numbers are used, and the list is empty when
            // there are none.
            val observable =
                BusinessUtilsK.doOnIO(accessService.fetchSipPhoneNumbers()).errorCheck().map { data ->
                    data.data?.firstOrNull()?.extensionNumbers ?: listOf()
                }.doOnNext {
                    setState { copy(sipHolder = sipHolder.onDataLoad(it)) }
                }
            execute(observable) {
                copy(sipHolder = sipHolder.onRequestExecute(it))
            }
        }
    }

    /**
     * Skipped while an earlier SIP request is still loading. It combines the extension list with
     * the config for the current device. isSupportSip is true when the config list is non-empty.
     * The stream emits (has extensions, supports SIP) into sipRequest.
     */
    private fun loadSip() = withState {
        if (it.sipRequest is Loading) return@withState
        val accessService = serverHolder.accessService ?: return@withState
        val extensionsObservable = accessService.fetchSipPhoneNumbers()
        val configObservable = accessService.fetchSipPhoneNumbersConfig(it.device?.uniqueId ?: "")
        val observable = Observable.combineLatest(extensionsObservable, configObservable) { data1, data2 ->
            setState {
                copy(
                    isSupportSip = !(data2.data.isNullOrEmpty()),
                    sipId = data1.data?.firstOrNull()?.sipId,
                    sipHolder = sipHolder.onDataLoad(data1.data?.firstOrNull()?.extensionNumbers)
                )
            }
            Pair(!data1.data?.firstOrNull()?.extensionNumbers.isNullOrEmpty(), !data2.data.isNullOrEmpty())
        }
        execute(observable) {
            copy(sipRequest = it)
        }
    }

    /**
     * Reads the page from the snapshot passed in. searchUserKua calls it inside withState, after
     * its updateHolder setState has been applied.
     */
    private fun getPage(state: ChooseCallerManagerState) = state.userHolder.holder.page

    private fun searchUser(listHolder: PageSearchHolder<User>?) {
        searchUserKua(listHolder)
    }

    /**
     * The setState comes before withState, so the snapshot below already holds the updated holder
     * and page. Index 0 searches door guards on the server. Any group index filters the loaded
     * group members by fullName, ignoring case, so a group search only covers members already
     * fetched.
     */
    private fun searchUserKua(listHolder: PageSearchHolder<User>?) {
        val newListHolder = listHolder?.checkLegal() ?: return
        setState { copy(userHolder = userHolder.updateHolder(newListHolder)) }
        val query = listHolder.searchKey
        withState { state ->
            val observable = if (state.userCurrentIndex == 0) {
                BusinessUtilsK.doOnIO(
                    chooseUserRepository.searchDoorGuards(
                        getPage(state),
                        pageNum,
                        query
                    )
                )
                    .errorCheck()
                    .map { it.data!! }
            } else {
                Single.create<List<User>> {
                    val results = state.userHolder.listHolder.list.filter {
                        it.fullName.contains(query, true)
                    }
                    it.onSuccess(results)
                }
            }
            val requestObservable = BusinessUtilsK.doOnIO(observable)
                .doOnSuccess {
                    // Search hits are merged into the users cache so a user checked from results
                    // can still be confirmed.
                    users.addAll(it)
                    users = users.distinctBy { user ->
                        user.uniqueId
                    }.toMutableList()
                    setState { copy(userHolder = userHolder.onDataLoad(it)) }
                }
            execute(requestObservable) {
                copy(userHolder = userHolder.onRequestExecute(it))
            }
        }
    }

    /**
     * Filters the list already in the holder by name, ignoring case. Only UniFiDevice items can
     * match, and anything else is excluded. The list comes from the snapshot captured before
     * updateHolder runs.
     */
    private fun searchDevice(listHolder: PageSearchHolder<Any>?) = withState { state ->
        val newListHolder = listHolder?.checkLegal() ?: return@withState
        setState { copy(deviceHolder = deviceHolder.updateHolder(newListHolder)) }
        val query = listHolder.searchKey
        val requestObservable = BusinessUtilsK.doOnIO(
            Single.create<List<Any>> {
                val list = state.deviceHolder.listHolder.list
                val newList = list.filter { device ->
                    when (device) {
                        is UniFiDevice -> {
                            device.name().contains(query, true)
                        }

                        else -> false
                    }
                }
                it.onSuccess(newList)
            }
        )
            .doOnSuccess { list ->
                val newMap = LinkedHashMap<String, List<Any>>()
                val viewers = list.filter { it is Device && it.isViewer() }
                val chimes = list.filter { it is ProtectDeviceInfo && it.isChime }
                val controllers = list.filterIsInstance<ConnectDisplayInfo>()
                val tabTitles = listOf(
                    context.getString(R.string.uum_device_tab_viewers),
                    context.getString(R.string.uum_device_chime),
                    context.getString(R.string.uum_connect_displays)
                )
                val tabDatas = listOf(viewers, chimes, controllers)
                // Only tab titles already present in deviceMap are rebuilt, so a tab with no hits
                // stays as an empty list and a tab missing after loading stays missing.
                tabTitles.forEachIndexed { index, s ->
                    if (state.deviceMap[s] != null) {
                        newMap[s] = tabDatas.getOrNull(index) ?: listOf()
                    }
                }
                setState { copy(deviceMap = newMap, deviceHolder = deviceHolder.onDataLoad(list)) }
            }
        execute(requestObservable) {
            copy(deviceHolder = deviceHolder.onRequestExecute(it))
        }
    }

    /**
     * Works like searchDevice for numbers: it filters the holder of the current tab by fetchName,
     * ignoring case, without a server call.
     */
    private fun searchAreaCodeUa(listHolder: PageSearchHolder<CallerPhoneNumber>?) {
        withState { state ->
            val newListHolder = listHolder?.checkLegal() ?: return@withState
            val isSip = state.currentIsSip
            if (isSip) {
                setState { copy(sipHolder = sipHolder.updateHolder(newListHolder)) }
            } else {
                setState { copy(phoneNumberHolder = phoneNumberHolder.updateHolder(newListHolder)) }
            }
            val query = listHolder.searchKey
            if (isSip) {
                val requestObservable = BusinessUtilsK.doOnIO(
                    Single.create<List<CallerPhoneNumber>> {
                        val list = state.sipHolder.listHolder.list
                        val newList = list.filter { number ->
                            number.fetchName().contains(query, true)
                        }
                        it.onSuccess(newList)
                    }
                )
                    .doOnSuccess { list ->
                        setState { copy(sipHolder = sipHolder.onDataLoad(list)) }
                    }
                execute(requestObservable) {
                    copy(sipHolder = sipHolder.onRequestExecute(it))
                }
            } else {
                val requestObservable = BusinessUtilsK.doOnIO(
                    Single.create<List<CallerPhoneNumber>> {
                        val list = state.phoneNumberHolder.listHolder.list
                        val newList = list.filter { number ->
                            number.fetchName().contains(query, true)
                        }
                        it.onSuccess(newList)
                    }
                )
                    .doOnSuccess { list ->
                        setState { copy(phoneNumberHolder = phoneNumberHolder.onDataLoad(list)) }
                    }
                execute(requestObservable) {
                    copy(phoneNumberHolder = phoneNumberHolder.onRequestExecute(it))
                }
            }
        }
    }

    /**
     * Ignored while a save is already loading. isRemove emits an empty bundle. Otherwise each
     * category merges the holder's current list with the cached checked entities, deduplicates
     * them, keeps checked ones and drops any id in unSelectIds. The result reaches the view
     * through saveRequest.
     */
    fun onConfirmClicked(isRemove: Boolean = false) {
        withState { state ->
            if (state.saveRequest is Loading) return@withState
            execute(
                BusinessUtilsK.doOnIO<CallerSelectBundle>(Observable.create {
                    if (isRemove) {
                        it.onNext(CallerSelectBundle())
                    } else {
                        val validDevices = (state.deviceHolder.listHolder.list.filterIsInstance<Device>() + devices).distinctBy { it.uniqueId }
                            .filter { checkMap[it.uniqueId] ?: false }
                            .filter { device -> device.uniqueId !in state.unSelectIds }
                        // Chimes and connect displays match by mac or by id, because onDeviceCheck
                        // accepts either key. Deduplication prefers mac and falls back to the id
                        // when mac is null.
                        val validADChimes = (state.deviceHolder.listHolder.list.filterIsInstance<ProtectDeviceInfo>() + chimes)
                            .distinctBy { it.mac ?: it.uniqueId }
                            .filter { (checkMap[it.uniqueId] ?: false) || (checkMap[it.mac] ?: false) }
                            .filter { device -> device.uniqueId !in state.unSelectIds && device.mac !in state.unSelectIds }
                        val validControllers = (state.deviceHolder.listHolder.list.filterIsInstance<ConnectDisplayInfo>() + thirdPartyViewers)
                            .distinctBy { it.mac ?: it.id() }
                            .filter { (checkMap[it.id()] ?: false) || (checkMap[it.mac] ?: false) }
                            .filter { device -> device.id() !in state.unSelectIds && device.mac !in state.unSelectIds }
                        val validUsers = users.distinctBy { it.uniqueId }.filter { user -> checkMap[user.uniqueId] ?: false }
                            .filter { user ->
                                user.uniqueId !in state.unSelectIds
                            }
                        val validPhones =
                            (state.phoneNumberHolder.listHolder.list + phoneNumbers)
                                .distinctBy { it.fetchId() }
                                .filter { checkMap[it.fetchId()] ?: false }
                                .filter { number ->
                                    number.fetchId() !in state.unSelectIds
                                }
                        val validSips =
                            (state.sipHolder.listHolder.list + sips)
                                .distinctBy { it.fetchId() }
                                .filter { checkMap[it.fetchId()] ?: false }
                                .filter { number ->
                                    number.fetchId() !in state.unSelectIds
                                }
                        // Only ids of valid devices, users and chimes are excluded. Every other
                        // true entry lands here, including checked phones, SIPs, connect displays
                        // and preselected ids that never loaded. For example, {u1:true, p1:true}
                        // with u1 a valid user gives [p1].
                        val otherdata = checkMap.filter { entry ->
                            !(validDevices.any { it.uniqueId == entry.key } || validUsers.any { it.uniqueId == entry.key } ||
                                    validADChimes.any { it.uniqueId == entry.key || it.mac == entry.key }) && entry.value
                        }.keys.toList()
                        it.onNext(
                            CallerSelectBundle(
                                validUsers, validDevices, validADChimes, otherdata,
                                validPhones,
                                validSips,
                                validControllers
                            )
                        )
                    }
                    it.onComplete()
                }
                )
            ) {
                copy(saveRequest = it)
            }
        }
    }

    fun loadUserMore() = withState {
        val refreshHolder = it.userHolder.loadMore()
        // Loading more follows the mode, and a non-search load keeps the current group index.
        if (it.userHolder.searchMode) searchUser(refreshHolder) else loadUser(refreshHolder, it.userCurrentIndex)
    }

    /**
     * The user is cached whether it is being checked or unchecked. If it is not in the visible
     * list, only checkMap changes.
     */
    fun onUserCheck(id: String, check: Boolean) = withState { state ->
        onCheck(id, check)
        users.addIfNotNull(state.userHolder.listHolder.list.firstOrNull { it.uniqueId == id })
    }

    fun onDeviceCheck(id: String, check: Boolean) = withState { state ->
        onCheck(id, check)
        // Every item matching the id is cached under its own type, and a chime or display can
        // match by mac or id.
        state.deviceHolder.listHolder.list.forEach {
            when (it) {
                is Device -> {
                    if (id == it.uniqueId) devices.add(it)
                }

                is ProtectDeviceInfo -> {
                    if (id == it.mac || id == it.uniqueId) chimes.add(it)
                }

                is ConnectDisplayInfo -> {
                    if (id == it.mac || id == it.id()) thirdPartyViewers.add(it)
                }
            }
        }
    }

    /**
     * The list searched depends on the current tab, so a check made while SIP is showing is looked
     * up only among SIP numbers.
     */
    fun onPhoneNumberCheck(id: String, check: Boolean) = withState { state ->
        onCheck(id, check)
        if (!state.currentIsSip) {
            phoneNumbers.addIfNotNull(state.phoneNumberHolder.listHolder.list.firstOrNull { it.fetchId() == id })
        } else {
            sips.addIfNotNull(state.sipHolder.listHolder.list.firstOrNull { it.fetchId() == id })
        }
    }

    private fun <T> MutableList<T>.addIfNotNull(element: T?) {
        if (element != null) {
            this.add(element)
        }
    }

    /**
     * updateIndex is bumped on every call, so the view re-renders even when isChange keeps the
     * same value.
     */
    fun onCheck(id: String, check: Boolean) {
        checkMap[id] = check
        val hasChanged = checkMap.filterValues { it } != orgCheckMap.filterValues { it }
        setState { copy(isChange = hasChanged, updateIndex = updateIndex + 1) }
    }

    /**
     * A null userId is stored under the key "". The user is checked first so it counts as changed.
     */
    fun updateUserEmail(selectUser: SelectUser) {
        onUserCheck(selectUser.userId ?: "", true)
        emailMap[selectUser.userId ?: ""] = selectUser.email ?: ""
        setState { copy(updateIndex = updateIndex + 1) }
    }

    /**
     * Wraps the name and id into an async emission so the view can react through
     * clickedAddRequest.
     */
    fun updateSelectUser(name: String, id: String) {
        val requestObservable = BusinessUtilsK.doOnIO(
            Observable.create<SelectUser> {
                it.onNext(SelectUser(name, id))
                it.onComplete()
            }
        )
        execute(requestObservable) {
            copy(clickedAddRequest = it)
        }
    }

    /**
     * Selecting the tab that is already current does nothing. Otherwise it reloads from the first
     * page without a loading indicator.
     */
    fun refreshByUserGroup(index: Int) = withState {
        if (index == it.userCurrentIndex) return@withState
        loadUser(it.userHolder.refresh(false), index)
    }

    /**
     * Index 1 (SIP) reloads SIP extensions, and any other index reloads phone numbers. Both switch
     * currentIsSip.
     */
    fun refreshByPhoneNumber(index: Int) = withState {
        val isSip = index == PhoneNumberType.SIP.value
        loadAreaCode(if (isSip) it.sipHolder.refresh(false) else it.phoneNumberHolder.refresh(false), isSip)
    }

    /**
     * Only records the selected tab. No data is reloaded, because deviceMap already holds every
     * tab.
     */
    fun refreshByDeviceTab(selectIndex: Int) = withState {
        setState {
            copy(deviceCurrentIndex = selectIndex)
        }
    }

    /**
     * Gives MvRx a factory that takes the assisted factory from the UserInjector component.
     */
    companion object : DaggerMvRxViewModelFactory<ChooseCallerManagerViewModel, ChooseCallerManagerState>(
        ChooseCallerManagerViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
