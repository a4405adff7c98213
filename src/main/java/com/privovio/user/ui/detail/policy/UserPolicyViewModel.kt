/*
 * Lets a user or a group be given access policies, or lets policies be picked with no target and
 * handed back. At startup the preselected ids seed the checkMap and the policy list is fetched.
 * onCheck edits the checkMap, which assignPolicy and removePolicy then read. With a target,
 * changes go to the service: V2 sends the full list of checked ids, and V1 sends one update per
 * added or removed policy. The results are folded into UserPolicyState through setState and
 * execute.
 */
package com.privovio.user.ui.detail.policy

import android.content.Context

import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.CommonExtensions
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.baseservice.policy.IPolicyService
import com.privovio.data.models.policy.AddPolicyToUserParam
import com.privovio.data.models.policy.AddPolicyToUserV2Param
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.policy.PolicyObject
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import com.privovio.user.inject.UserInjector

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UserPolicyViewModel(state : UserPolicyState, private val context: Context) : MvRxViewModel<UserPolicyState>(state){
    companion object : DaggerMvRxViewModelFactory<UserPolicyViewModel, UserPolicyState>(UserPolicyViewModel::class.java,{UserInjector.getComponent(it).viewModelFactories()})

    /**
     * Check flags keyed by policy unique_id, kept outside the state. Only entries equal to true
     * count as selected, so a missing id means unchecked.
     */
    val checkMap = mutableMapOf<String, Boolean>()

    /**
     * Resolved through Router on first use, so the service lookup waits until a policy call needs
     * it.
     */
    private val policyService: IPolicyService by lazy { Router.getService(IPolicyService::class.java, "/singleton", context) }

    val checkMapOnStartSelectMap = mutableMapOf<String, Boolean>()

    private fun isSupportV2Api(): Boolean {
        return policyService.isSupportV2Api()
    }

    /**
     * initData must run before loadPolicyList so the checkMap already holds the preselected ids
     * when the list arrives.
     */
    init {
        logStateChanges()
        initData()
        loadPolicyList()
    }

    /**
     * Marks every id in policySelectIds as checked; a repeated id just sets the same entry again.
     */
    private fun initData() {
        withState {
            it.policySelectIds.forEach { id ->
                checkMap[id] = true
            }
        }
    }

    /**
     * With neither userId nor groupId set, nothing is sent. The checked policies, in the order of
     * state.policies, are queued as a SelectPolicyResult UI effect. Otherwise the service version
     * picks the update path.
     */
    fun assignPolicy() {
        withState {
            if (it.userId == null && it.groupId == null) {
                val list = arrayListOf<Policy>()
                list.addAll(it.policies.filter { checkMap[it.unique_id] == true })
                setState {
                    copy(pendingUIEffect = pendingUIEffect.plus(SelectPolicyResult(list)))
                }
            } else {
                if (isSupportV2Api()) {
                    setPolicyV2(it)
                } else {
                    setPolicyV1(it)
                }
            }
        }
    }

    /**
     * A non-empty groupId takes precedence over userId. Example: groupId "" and userId "u" gives
     * isGroup false, so "u" is sent with true as the second argument.
     */
    private fun setPolicyV2(state: UserPolicyState) {
        val newSelect = state.policies.filter { checkMap[it.unique_id] == true }
        val policyIds: List<String> = newSelect.map { policy -> policy.unique_id }
        val isGroup = !state.groupId.isNullOrEmpty()
        val id = if (isGroup) state.groupId else state.userId

        // the second argument is true when the target is a user
        val observable = BusinessUtilsK.doOnIO(policyService.updatePolicyToUserV2(
            id,
            !isGroup,
            AddPolicyToUserV2Param(policyIds)
        ))

        // The reducer runs for every async update, so assignPolicies becomes newSelect while the
        // request is still loading.
        observable.execute {
            copy(
                assignPolicies = newSelect,
                applyPolicyRequest = it
            )
        }
    }

    /**
     * Compares the checked policies with the current assignments. Example: assigned {A,B} and
     * checked {B,C} give addList [C] and removeList [A]. Both lists go to applyPolicy.
     */
    private fun setPolicyV1(state: UserPolicyState) {
        val addList = mutableListOf<Policy>()
        val removeList = mutableListOf<Policy>()
        val newSelect = state.policies.filter { checkMap[it.unique_id] == true }

        //action policyIds
        val policyIds = newSelect.map { it.unique_id }

        // 不在 state.assignPolicies 中的需要添加
        val policyExistId = state.assignPolicies.map { it.unique_id }
        for (policy in newSelect) {
            if (!policyExistId.contains(policy.unique_id)) {
                addList.add(policy)
            }
        }
        //原来添加了新的没有添加的需要移除
        for (policy in state.assignPolicies) {
            if (!policyIds.contains(policy.unique_id)) {
                removeList.add(policy)
            }
        }

        applyPolicy(addList,removeList)

    }

    /**
     * With no target, the policy is only dropped from assignPolicies locally and checkMap is left
     * alone. V2 resends the checked ids minus this policy. V1 rewrites this one policy's objects
     * without the target's binding.
     */
    fun removePolicy(policy : Policy){
        withState { state->
            val isGroup = !(state.groupId.isNullOrEmpty())
            if(state.groupId.isNullOrEmpty() && state.userId.isNullOrEmpty()){
                setState {
                    copy(assignPolicies = assignPolicies - policy)
                }
            } else {
                if (isSupportV2Api()){
                    val id = if (isGroup) state.groupId else state.userId
                    val newSelect = state.policies.filter { checkMap[it.unique_id] == true }
                        .filter { it.unique_id != policy.unique_id }
                    val policyIds: List<String> = newSelect.map { it -> it.unique_id }

                    val observable = BusinessUtilsK.doOnIO(policyService.updatePolicyToUserV2(
                        id,
                        !isGroup,
                        AddPolicyToUserV2Param(policyIds)
                    ))

                    observable.execute {
                        // This is set inside the reducer, so the uncheck happens on each async
                        // update, loading included.
                        checkMap[policy.unique_id] = false
                        copy(
                            assignPolicies = newSelect,
                            deletePolicyRequest = it
                        )
                    }
                } else {
                    // Drops every object whose value equals the target id. A policy with null
                    // objects sends an empty list.
                    val objects = policy.objects?.filter { it.object_value != if(isGroup) state.groupId else state.userId }
                    val param = AddPolicyToUserParam(
                        objects ?: emptyList(),
                        if(isGroup) state.groupId else state.userId
                    )
                    val observable = BusinessUtilsK.doOnIO(policyService.updatePolicyToUserV1(policy.unique_id,param))
                    observable.execute {
                        val list: MutableList<Policy> = state.assignPolicies.toMutableList()
                        // it() stays null until the call succeeds. Until then index is -1 and
                        // assignPolicies keeps every entry.
                        val policyNew = it()?.data
                        val index = list.indexOfFirst { it.unique_id == policyNew?.unique_id }
                        if(index >= 0){
                            val remove = list.removeAt(index)
                            checkMap[remove.unique_id] = false
                        }
                        copy(
                            assignPolicies = list,
                            deletePolicyRequest = it
                        )
                    }
                }

            }
        }

    }

    /**
     * Returns early while a previous load is still Loading, so at most one load runs from here.
     */
    private fun loadPolicyList() {
        withState { state ->
            if (state.policyRequest is Loading) {
                return@withState
            }
            val observable = policyService.getPolicyList("access.open_door", true)
                .errorCheck()
                .map { it ->
                    it.data?.let { list ->
                        // a policy already bound to another of the groups than the current one is not selectable
                        val newList = list.map {
                            // True when the policy is bound to a group in groupIds other than the
                            // current one. Example: groupIds [g1,g2], current g1, and an object
                            // valued g2 gives true.
                            val existObjectIsGroupWhichIsNotCurrent = it.objects?.any {
                                state.groupIds.contains(it.object_value) && it.object_value != state.groupId
                            } == true
                            // Such policies are disabled; all others are enabled unless
                            // isAllUsersType() holds.
                            val enabled = if (existObjectIsGroupWhichIsNotCurrent) false else !it.isAllUsersType()
                            it.copy(
                                allUserEnabled = enabled
                            )
                        }
                        // The preselected policies keep the order of the fetched list, not the
                        // order of policySelectIds.
                        val select = mutableListOf<Policy>()
                        for (policy in newList) {
                            if (state.policySelectIds.contains(policy.unique_id)) {
                                select.add(policy)
                            }
                        }
                        // The list is written in its own setState, separate from policyRequest,
                        // which execute sets below.
                        setState {
                            copy(policies = newList, assignPolicies = select)
                        }
                    }
                    // Passes the response through unchanged so that execute records it in
                    // policyRequest.
                    it
                }
            observable.execute {
                copy(policyRequest = it)
            }
        }
    }

    /**
     * 判断已分配的策略与初始选中的策略是否不同。
     */
    fun assignPoliciesHasChange(state: UserPolicyState): Boolean {
        // True when the ids of assignPolicies do not match policySelectIds as judged by
        // isAllEquals.
        return with(CommonExtensions) {
            !(state.assignPolicies.map { it.unique_id }.isAllEquals(state.policySelectIds))
        }
    }

    /**
     * checkMap is outside the state, so updateIndex is bumped to produce a new state on every
     * toggle, even when hasChanged is already true.
     */
    fun onCheck(id: String, check: Boolean) {
        checkMap[id] = check
        setState {
            copy(hasChanged = true, updateIndex = updateIndex + 1)
        }
    }

    /**
     * Each added or removed policy becomes a Completable on the io scheduler, and all are merged
     * to run together. policySet starts as the current assignments. Each finished call adds or
     * removes its returned policy in policySet, under a lock because the calls can finish on
     * different threads.
     */
    private fun applyPolicy(addList : MutableList<Policy>,removeList : MutableList<Policy>) {
        withState { state ->
            val policySet = mutableListOf<Policy>()
            policySet.addAll(state.assignPolicies)
            var tasks = mutableListOf<Completable>()
            val isGroup = !(state.groupId.isNullOrEmpty())
            for (policy in addList) {
                // Copied into a new list so the policy's own objects list is not changed when the
                // new binding is appended.
                val objects = policy.objects?.toMutableList() ?: mutableListOf()
                val param = AddPolicyToUserParam(
                    objects.apply {
                        // An added policy gets a new object bound to the current group or to
                        // the user. It is appended to the policy's existing objects.
                        val type = if(isGroup) "users_in_group" else "user"
                        val value = if(isGroup) state.groupId else state.userId
                        val objectNew = PolicyObject(
                            object_type = type,
                            object_value = value
                        )
                        add(objectNew)
                    },
                    policy.unique_id
                )
                val observable = policyService.updatePolicyToUserV1(policy.unique_id, param)
                    .subscribeOn(Schedulers.io())
                    .map { it ->
                        it.data?.apply {
                            synchronized(policySet) {
                                policySet.add(this)
                            }
                        }
                    }.ignoreElements()
                tasks.add(observable)
            }
            for (policy in removeList) {
                val objects = policy.objects?.filter { it.object_value != if(isGroup) state.groupId else state.userId }
                val param = AddPolicyToUserParam(
                    objects ?: emptyList(),
                    if(isGroup) state.groupId else state.userId
                )
                val observable = policyService.updatePolicyToUserV1(policy.unique_id,param)
                    .subscribeOn(Schedulers.io())
                    .map { it ->
                        it.data?.apply {
                            synchronized(policySet) {
                                val index = policySet.indexOfFirst { apply -> apply.unique_id == this.unique_id }
                                if(index >= 0){
                                    policySet.removeAt(index)
                                }
                            }
                        }
                    }.ignoreElements()
                tasks.add(observable)
            }

            // merge completes only after every task has completed. An empty task list completes at
            // once and keeps the current assignments.
            val task = Completable.merge(tasks)

            // andThen with one dummy item turns the Completable into an Observable that emits
            // once, so execute can track it.
            val observable = task.andThen(Observable.just(""))
                .map { _ ->
                    val policyIds = state.policies.map { it.unique_id }
                    // Restores the order of state.policies. An id not found there gets index -1
                    // and sorts first.
                    policySet.sortedBy { policyIds.indexOf(it.unique_id) }
                }
            observable.execute {
                // While loading or after a failure, it() is null, so assignPolicies is empty until
                // the merged result arrives.
                copy(assignPolicies = it() ?: emptyList(),applyPolicyRequest = it)
            }
        }
    }

    /**
     * Drops a handled effect from the pending set so it is not delivered again.
     */
    fun removePendingUIEffect(uiEffect: UIEffect){
        withState {
            setState {
                copy(pendingUIEffect = pendingUIEffect.minus(uiEffect))
            }
        }
    }
    /**
     * The outcome of launchUiEffect for this policy is stored in warnPolicyRequest.
     */
    fun showWarnPolicy(policy: Policy){
        launchUiEffect(policy){
            copy(
                warnPolicyRequest = it
            )
        }
    }
}
