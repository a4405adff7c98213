/*
 * Creates a group, then links it to the chosen policies and users. Construction loads the
 * selectable policies into state, first from cache and then from the server. addGroup passes the
 * new group id from each emitted result to addPolicyAndUser, which runs every policy and
 * membership request together. Each request's Async progress has its own state field, and a
 * Loading value there makes a repeat call return early.
 */
package com.privovio.user.ui.group

import android.content.Context
import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.policy.AddPolicyToUserParam
import com.privovio.data.models.policy.AddPolicyToUserV2Param
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.policy.PolicyObject
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.GroupRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * @Description: add group viewModel
 */
class AddGroupViewModel constructor(state: AddGroupState,
                                    private val groupRepository: GroupRepository,
                                    private val server: ServerHolder,
                                    private val context: Context) :
    MvRxViewModel<AddGroupState>(state) {

    /**
     * Instances come from the user module's injected view-model factories.
     */
    companion object : DaggerMvRxViewModelFactory<AddGroupViewModel, AddGroupState>(AddGroupViewModel::class.java, { UserInjector.getComponent(it).viewModelFactories() })

    init {
        logStateChanges()
        loadPolicyList()
    }

    private fun loadPolicyList() = withState { state ->
        if (state.fetchPolicyRequest is Loading) return@withState
        server.policyService?.run {
            // Policies reach state through doOnNext, which keeps only those where isAllUsersType()
            // holds. execute only records the fetch progress.
            execute(getPolicyList("access.open_door", true).errorCheck()
                .compose(RxCache.default.transformer(getConsoleKey("getPolicyList" + "access.open_door"),
                    object : TypeToken<JsonResult<List<Policy>>>() {}.type,
                    RxCacheStrategy.CacheAndRemoteDistinctStrategy)).doOnNext {
                    it.data?.data?.filter { it.isAllUsersType() }?.run {
                        setState {
                            copy(polices = this@run)
                        }
                    }
                }) {
                copy(fetchPolicyRequest = it)
            }
        }
    }

    /**
     * Read again on each use. It is false when there is no policy service.
     */
    private val isSupportV2Api: Boolean
        get() = server.policyService?.isSupportV2Api() ?: false


    fun addGroup() = withState { state ->
        if (state.addGroupRequest is Loading) return@withState
        // The second argument is the uniqueId of the first cached group, or an empty string when
        // there is none.
        execute(groupRepository.addGroup(state.groupName, groupRepository.groupCacheByUpId[""]?.firstOrNull()?.uniqueId
                ?: "").errorCheck().doOnIO().doOnNext {
            addPolicyAndUser(it.data?.uniqueId)
        }) {
            copy(addGroupRequest = it)
        }
    }

    /**
     * Does nothing while a link request is loading, or when the id is null or empty.
     */
    private fun addPolicyAndUser(groupId: String?) = withState { state ->
        if (state.addPolicyRequest is Loading) return@withState
        if (groupId.isNullOrEmpty()) return@withState
        val addProcess = mutableListOf<Completable>()

        // The V2 path sends one request that carries all chosen policy ids. The V1 path updates
        // each policy in turn, appending a users_in_group object that holds the group id.
        if (isSupportV2Api) {
            // If policyService is null, the elvis return leaves the whole withState block, so no
            // request runs at all.
            addProcess.add(server.policyService?.updatePolicyToUserV2(id = groupId, isByUser = false, param = AddPolicyToUserV2Param(state.polices.map { it.unique_id }))?.subscribeOn(Schedulers.io())?.ignoreElements()
                    ?: return@withState)
        } else {
            state.polices.forEach {
                val currentPolicy = it.objects?.toMutableList() ?: mutableListOf()
                addProcess.add(server.policyService?.updatePolicyToUserV1(it.unique_id, param = AddPolicyToUserParam(currentPolicy.apply {
                    add(PolicyObject(object_type = "users_in_group", object_value = groupId))
                }, it.unique_id))?.doOnIO()?.ignoreElements()
                        ?: return@withState)
            }
        }

        // Membership is added only when users were chosen.
        if (state.users.isNotEmpty()) addProcess.add(groupRepository.addUser2Group(groupId, state.users.map { it.uniqueId }).doOnIO().ignoreElements())

        // Merges all requests so they run together. Completion becomes one emitted value so that
        // execute records Success, and the first failure records Fail. An empty list completes at
        // once.
        execute(Completable.merge(addProcess).andThen(Observable.just(""))) {
            copy(addPolicyRequest = it)
        }
    }

    fun renameGroup(name: String) {
        setState { copy(groupName = name) }
    }

    /**
     * A null list leaves state unchanged. Otherwise these become the policies linked after
     * creation.
     */
    fun updatePolices(polices: ArrayList<Policy>?) = polices?.run {
        setState { copy(polices = this@run) }
    }

    fun updateUsers(users: ArrayList<User>?) = users?.run {
        setState { copy(users = this@run) }
    }
}
