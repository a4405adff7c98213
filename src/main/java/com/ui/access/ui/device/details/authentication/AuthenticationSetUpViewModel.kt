/*
 * Backs a screen that sets up two-factor approval: whether it is enabled, the timeout, the auth
 * type, and the users or groups who approve. Checkbox choices are kept in two StateFlow maps keyed
 * by uniqueId, apart from the MvRx state, and are seeded from the approvers already in the state.
 * Creating the model loads one page of users together with the group list, and loadUserMore pages
 * further through the same path. updateApprovers then copies the checked entries from the loaded
 * lists into checkUsers or checkGroups, depending on the mode.
 */
package com.ui.access.ui.device.details.authentication

import android.content.Context
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.baseservice.user.IUserService
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthenticationSetUpViewModel(
    state: AuthenticationSetUpState,
    private val accessRepository: AccessRepository,
    private val context: Context
) : MvRxViewModel<AuthenticationSetUpState>(state) {


    /**
     * Unchecking stores false instead of removing the key, so only entries equal to true count as
     * selected.
     */
    private val _groupCheckMap = MutableStateFlow<Map<String,Boolean>>(mutableMapOf())
    val groupCheckMap: StateFlow<Map<String, Boolean>> = _groupCheckMap.asStateFlow()

    private val _userCheckMap = MutableStateFlow<Map<String,Boolean>>(mutableMapOf())
    val userCheckMap: StateFlow<Map<String, Boolean>> = _userCheckMap.asStateFlow()

    interface JumpEvent{
        data object Select: JumpEvent
    }

    private val userService: IUserService by lazy {
        Router.getService(IUserService::class.java, "/singleton", context)
    }
    private val groupService: IUserService by lazy {
        Router.getService(IUserService::class.java, "/singleton", context)
    }

    init {
        logStateChanges()
        // The maps are seeded before loading, so approvers chosen earlier show as checked once
        // their rows arrive.
        initializeCheckMaps(state.checkUsers, state.checkGroups)
        loadApprovers(state.userHolder.refresh(true))
    }

    private fun initializeCheckMaps(checkUser: List<User>, checkGroups: List<UserGroup>) {
        _userCheckMap.value = checkUser.associate { it.uniqueId to true }
        _groupCheckMap.value = checkGroups.associate { it.uniqueId to true }
    }


    /**
     * A fresh map is built because StateFlow emits only when the new value is unequal, and
     * changing the held map in place would not emit.
     */
    fun updateGroupCheck(groupId: String, checked: Boolean) {
        val map = _groupCheckMap.value.toMutableMap()
        map[groupId] = checked
        _groupCheckMap.value = map
    }

    fun updateUserCheck(userId: String, checked: Boolean) {
        val map = _userCheckMap.value.toMutableMap()
        map[userId] = checked
        _userCheckMap.value = map
    }

    fun loadApprovers(input: PageSearchHolder<User>? = null) = withState {
        // An explicit holder wins over the one in state; if checkLegal gives null for both,
        // nothing is requested.
        val holder = input?.checkLegal() ?: it.userHolder.checkLegal() ?: return@withState
        setState { copy(userHolder = this.userHolder.updateHolder(holder)) }
        val groupObservable = groupService.fetchGroup().doOnIO()
            .map { response ->
                val data = response.data
                // Groups with an empty name or id are dropped, and a null payload becomes an empty
                // list.
                data?.filter { group -> group.name.isNotEmpty() && group.uniqueId.isNotEmpty() } ?: emptyList()
            }
        // The query is empty and the page size is 20, so this lists users rather than searching
        // them.
        val userObservable = userService.searchUsers("", holder.page, 20)
            .doOnIO()
        // combineLatest emits only after both sources have emitted, and deactivated users are
        // filtered out by the predicate passed to onDataLoad.
        val combineData = Observable.combineLatest(
            userObservable,
            groupObservable
        ) { data, groups ->
            setState {
                copy(
                    showLoading = false,
                    groups = groups,
                    userHolder = this.userHolder.onDataLoad(
                        data,
                        data.data,
                        { me -> !me.isDeactivated() }
                    ))
            }
        }
        // The request lifecycle is folded back into userHolder through onRequestExecute.
        combineData.execute {
            copy(userHolder = this.userHolder.onRequestExecute(it))
        }
    }

    /**
     * Each further page reruns loadApprovers, so the group list is fetched again with every page.
     */
    fun loadUserMore() = withState {
        loadApprovers(it.userHolder.loadMore())
    }

    fun backPressed() {
        launchUiEffect(Unit) {
            copy(backPressedRequest = it)
        }
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) {
            copy(jumpEventRequest = it)
        }
    }


    fun updateEnable(enable: Boolean) {
        setState { copy(twoFaEnable = enable) }
    }

    fun updateTimeOut(timeOut: Int) {
        setState { copy(timeOut = timeOut) }
    }

    fun updateType(type: AuthType) {
        setState { copy(authType = type) }
    }

    fun updateCheckMode(checkUser: Boolean) {
        setState { copy(isCheckUser = checkUser) }
    }

    /**
     * Only rows in loaded pages can be picked: with the map {a: true, b: false} and loaded [a, b,
     * c], checkUsers becomes [a]. The other kind of approver is always cleared.
     */
    fun updateApprovers() = withState {
        if (it.isCheckUser) {
            setState {
                copy(
                    checkUsers = it.userHolder.listHolder.list.filter { user ->
                        _userCheckMap.value[user.uniqueId] == true
                    },
                    checkGroups = emptyList()
                )
            }
        } else {
            setState {
                copy(
                    checkUsers = emptyList(),
                    checkGroups = it.groups.filter { group ->
                        _groupCheckMap.value[group.uniqueId] == true
                    }
                )
            }
        }
    }

    /**
     * Builds instances from the view-model factories that AccessComponent exposes.
     */
    companion object :
        DaggerMvRxViewModelFactory<AuthenticationSetUpViewModel, AuthenticationSetUpState>(
            AuthenticationSetUpViewModel::class.java,
            {
                (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
            }
        )
}
