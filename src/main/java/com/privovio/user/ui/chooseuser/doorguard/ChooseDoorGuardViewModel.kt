/*
 * Backs a screen for picking the users who guard a door or an intercom-viewer device, keeping the
 * tick state outside the view state. Door guards are fetched a page at a time through
 * PageSearchHolder. Each request first stores the updated holder and then reads its page, and
 * results and request status are folded back into userHolder. A search either queries the server
 * or filters the loaded list, depending on the scope validator. On confirm, the ticked ids from
 * checkMap are turned into an add/remove request or a full replacement list, and
 * UpdateDoorGuardEvent is posted when the request succeeds.
 */
package com.privovio.user.ui.chooseuser.doorguard

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.UpdateDoorGuardEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.UpdateDoorGuardsParam
import com.privovio.data.models.device.IntViewerDoorGuardsParam
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.ChooseUserRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ChooseDoorGuardViewModel(
    state: ChooseDoorGuardViewState,
    private val chooseUserRepository: ChooseUserRepository,
    private val userRepository: UserRepository,
    private val serverHolder: ServerHolder,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val context: Context
) : MvRxViewModel<ChooseDoorGuardViewState>(state) {

    /**
     * Maps user id to its tick state across every page and search, so ticks survive reloads; it is
     * seeded from state.userSelectIds, and unticking stores false rather than removing the key.
     */
    val checkMap = mutableMapOf<String, Boolean>()
    private val orgCheckMap = mutableMapOf<String, Boolean>()
    /**
     * Maps user uniqueId to the email to show, filled from each loaded page with an empty string
     * when getShowEmail returns null.
     */
    val emailMap = mutableMapOf<String, String>()

    /**
     * Used as the page size for server searches, while plain loads ask for 500 per page.
     */
    private val pageNum = 100

    init {
        logStateChanges()
        withState { state ->
            state.userSelectIds.forEach {
                checkMap[it] = true
            }

            state.userSelectIds.forEach {
                orgCheckMap[it] = true
            }
        }
        requestUser(true)
    }

    /**
     * Reloads from the first page through whichever path matches the current mode, so a refresh
     * while searching repeats the search instead of listing everyone.
     */
    fun refresh(showLoading: Boolean) = withState { state ->
        val holder = state.userHolder.refresh(showLoading)
        if (state.userHolder.searchMode) {
            searchUser(holder)
        } else {
            loadUser(holder)
        }
    }

    fun setSearchMode(enable: Boolean) = setState {
        copy(userHolder = userHolder.onSearchModeChange(enable))
    }

    fun onQueryChange(query: String) = withState {
        Timber.i("onQueryChange $query")
        val holder = it.userHolder.onQueryChange(query)
        if (holder != null) {
            setState { copy(userHolder = holder) }
            searchUser(holder)
        }
    }

    /**
     * Unlike refresh and loadMore, this always goes through loadUser, even when search mode is on.
     */
    fun requestUser(showLoading: Boolean = false, loadMore: Boolean = false) = withState { state ->
        if (loadMore) {
            val holder = state.userHolder.loadMore()
            loadUser(holder)
        } else {
            val holder = state.userHolder.refresh(showLoading)
            loadUser(holder)
        }
    }

    private fun loadUser(input: PageSearchHolder<User>) {
        // When checkLegal yields null, nothing is stored and no request is sent.
        val holder = input.checkLegal() ?: return
        setState {
            copy(userHolder = userHolder.updateHolder(holder))
        }
        // MvRx runs this block after the queued setState, so getPage reads the page of the holder
        // just stored.
        withState { state ->
            chooseUserRepository.getDoorGuards(
                pageNum = getPage(state),
                pageSize = 500
            ).doOnIO().errorCheck()
                .doOnSuccess { result ->
                    val list = result.data as? List<User>
                    if (list != null) {
                        for (user in list) {
                            emailMap[user.uniqueId] = user.getShowEmail() ?: ""
                        }
                    }
                    setState { copy(userHolder = userHolder.onDataLoad(result)) }
                }.execute {
                    copy(userHolder = userHolder.onRequestExecute(it))
                }
        }
    }

    private fun getPage(state: ChooseDoorGuardViewState) = state.userHolder.holder.page

    /**
     * Keep-alive versions search on the server page by page, and the others filter only what is
     * already loaded.
     */
    private fun searchUser(input: PageSearchHolder<User>?) {
        if (uniFiScopesValidator.isUaKeepAliveVersion()) {
            searchUserKua(input)
        } else {
            searchUserUa(input)
        }
    }

    private fun searchUserKua(input: PageSearchHolder<User>?) {
        val holder = input?.checkLegal()
        if (input != null && holder != null) {
            setState {
                copy(userHolder = userHolder.updateHolder(holder))
            }
            withState { state ->
                val searchKey = input.searchKey
                chooseUserRepository.searchDoorGuards(
                    pageNum = getPage(state), pageSize = pageNum, key = searchKey
                ).doOnIO().errorCheck().doOnSuccess { result ->
                    val list = result.data as? List<User>
                    if (list != null) {
                        for (user in list) {
                            emailMap[user.uniqueId] = user.getShowEmail() ?: ""
                        }
                    }
                    setState { copy(userHolder = userHolder.onDataLoad(result)) }
                }.execute {
                    copy(userHolder = userHolder.onRequestExecute(it))
                }
            }
        }
    }

    /**
     * The list filtered below is captured from the state before updateHolder is applied, and the
     * match ignores case.
     */
    private fun searchUserUa(input: PageSearchHolder<User>?) = withState { state ->
        val holder = input?.checkLegal()

        if (input != null && holder != null) {
            setState {
                copy(userHolder = userHolder.updateHolder(holder))
            }

            val searchKey = input.searchKey
            // Filters the already loaded list locally by full name
            Single.create<List<User>> { emmit ->
                val result =
                    state.userHolder.listHolder.list.filter { it.fullName.contains(searchKey, true) }
                emmit.onSuccess(result)
            }.doOnIO().doOnSuccess { result ->
                setState { copy(userHolder = userHolder.onDataLoad(result)) }
            }.execute {
                copy(userHolder = userHolder.onRequestExecute(it))
            }
        }
    }

    /**
     * A second tap while a save is Loading is ignored, and nothing is sent when accessService is
     * null.
     */
    fun onConfirmClicked() = withState { state ->
        if (state.saveRequest is Loading) return@withState
        serverHolder.accessService?.run {
            val device = state.device
            // Intercom viewers take a diff against the original selection, and other devices take
            // the full list of ticked ids.
            val observable = if (device != null && DeviceHelper.isIntViewerType(device.deviceType)) {
                val addList = mutableSetOf<String>()
                val deleteList = mutableSetOf<String>()
                // Every checked user counts, including ones on pages that are not loaded or not
                // shown by the current search.
                val checkUnSelect = checkMap.filterValues { it }.keys.toList()

                // Example: with userSelectIds {a,b} and ticked {b,c}, a lands in addList and c in
                // deleteList, so the request below adds c and removes a.
                for (userId in state.userSelectIds) {
                    if (!checkUnSelect.contains(userId)) {
                        addList.add(userId)
                    }
                }
                for (userId in checkUnSelect) {
                    if (!state.userSelectIds.contains(userId)) {
                        deleteList.add(userId)
                    }
                }
                // The sets are passed crosswise, so newly ticked ids go out as additions and
                // originally selected ids that are now unticked go out as removals.
                this.refreshIntViewerDoorGuards(
                    device.uniqueId,
                    IntViewerDoorGuardsParam(
                        addUserIds = deleteList.toList(),
                        removeUserIds = addList.toList()
                    )
                )
            } else {
                val userIds = mutableListOf<String>()
                // Ticked users in loaded-list order come first, followed by every ticked key in
                // checkMap insertion order. Example: with list [x,y,z] and ticked keys z,w,x, this
                // gives [x,z,z,w,x].
                val userIdsSort =
                    state.userHolder.listHolder.list.filter { checkMap[it.uniqueId] == true }
                        .map { it.uniqueId } + checkMap.filterValues { it }.keys
                // Dropping repeats keeps the first position, so the example above becomes [x,z,w].
                for (userId in userIdsSort) {
                    if (!userIds.contains(userId)) {
                        userIds.add(userId)
                    }
                }

                val updateDoorGuardsParam = UpdateDoorGuardsParam(
                    door_id = state.doorId,
                    user_ids = userIds
                )

                refreshDoorGuards(
                    doorId = state.doorId,
                    updateDoorGuardsParam
                )
            }

            // The event is posted only on success, and the request status lands in saveRequest,
            // which the Loading check above reads.
            observable.errorCheck().doOnSuccess {
                EventBus.getDefault().post(UpdateDoorGuardEvent())
            }.doOnIO().executeWithToast(context) {
                copy(saveRequest = it)
            }
        }
    }

    fun loadMore() = withState {
        val holder = it.userHolder.loadMore()
        if (it.userHolder.searchMode) {
            searchUser(holder)
        } else {
            loadUser(holder)
        }
    }

    companion object : DaggerMvRxViewModelFactory<ChooseDoorGuardViewModel, ChooseDoorGuardViewState>(
        ChooseDoorGuardViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )


    /**
     * checkMap is not part of the view state, so bumping updateIndex is what makes the screen
     * re-render after a tick.
     */
    fun onCheck(id: String, check: Boolean) {
        checkMap[id] = check
        setState {
            copy(updateIndex = updateIndex + 1)
        }
    }

    /**
     * A null userId or email is stored as an empty string.
     */
    fun updateUserEmail(user: SelectUser) {
        emailMap[user.userId.orEmpty()] = user.email.orEmpty()
        setState {
            copy(updateIndex = updateIndex + 1)
        }
    }

    /**
     * Emits one SelectUser on the IO scheduler and records the async result in clickedAddRequest
     * for the view to react to.
     */
    fun updateSelectUser(name: String, id: String) {
        Observable.create<SelectUser> {
            it.onNext(SelectUser(name, id))
            it.onComplete()
        }.doOnIO().execute {
            copy(clickedAddRequest = it)
        }
    }
}
