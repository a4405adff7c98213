/*
 * Sends group edit requests to GroupRepository and records their progress in the saveRequest field
 * of CommonEditViewState. There are three requests: renaming a group, adding a sub-group and
 * assigning users to a group. Each public method first reads the current state and drops the call
 * while a save is already Loading. It then maps the response payload to a non-null value and
 * passes the stream to handleGroupRequest, which runs it on IO and reduces every emission into
 * saveRequest. The companion factory builds instances from the Dagger view-model factories that
 * UserInjector provides.
 */
package com.privovio.user.ui.group.edit

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.GroupRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable

class CommonGroupEditViewModel (
    private val state: CommonEditViewState,
    private val context: Context,
    private val groupRepository: GroupRepository
) : CommonEditViewModel(state) {

    init {
        logStateChanges()
    }


    fun renameGroup(
        group: UserGroup,
        newName: String
    )  = withState { state ->
        if (state.saveRequest is Loading) {
            return@withState
        }

        groupRepository.renameGroup(group.uniqueId, newName).errorCheck().map {
            // A null data payload becomes Unit, so the stream always emits a non-null value, as
            // RxJava requires.
            it.data ?: Unit
        }.handleGroupRequest()
    }

    private fun Observable<out Any>.handleGroupRequest() {
        // Shared by all three requests, so the threading and error-toast behaviour stays identical
        // for each one.
        val observable = BusinessUtilsK.doOnIO(this)
        observable.executeWithToast(context) {
            // Each async value the reducer receives is stored in saveRequest, and the Loading
            // guards in the public methods check that field.
            copy(saveRequest = it)
        }
    }

    fun addSubGroup(
        group: UserGroup,
        subGroupName: String
    ) = withState { state ->
        if (state.saveRequest is Loading) {
            return@withState
        }

        groupRepository.addSubGroup(group.uniqueId, subGroupName).errorCheck().map {
            it.data ?: Unit
        }.handleGroupRequest()
    }

    fun assignUser2Group(groupId: String, users: List<User>) = withState { state ->
        if (state.saveRequest is Loading) {
            return@withState
        }
        // Only the users' uniqueIds are sent to the repository.
        groupRepository.addUser2Group(groupId, users.map { it.uniqueId }).errorCheck().map {
            it.data ?: Unit
        }.handleGroupRequest()
    }

    /**
     * Lets the MvRx activityViewModel delegate create this view model with injected dependencies.
     */
    companion object : DaggerMvRxViewModelFactory<CommonGroupEditViewModel, CommonEditViewState>(
        CommonGroupEditViewModel::class.java, { viewModelContext ->
            UserInjector.getComponent(viewModelContext).viewModelFactories()
        })
}
