/*
 * Holds the editable guard list for one door and saves it. On creation it logs state changes and
 * loads the default users into userHolder. The fragment's delete taps and chooser results then
 * edit that holder. onConfirmClicked sends the deduplicated unique ids to AccessRepository, posts
 * UpdateDoorGuardEvent on success and tracks progress in saveRequest.
 */
package com.ui.access.ui.device.details.uah.doorguard

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.events.UpdateDoorGuardEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.building.UpdateDoorGuardsParam
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus

class AccessDoorGuardViewModel(state: AccessDoorGuardViewState, private val accessRepository: AccessRepository, private val context: Context): MvRxViewModel<AccessDoorGuardViewState>(state) {

    init {
        logStateChanges()
        initDefaultData()
    }

    private fun initDefaultData() {
        // Runs the load on the IO scheduler: success loads users into the holder, while execute
        // records the request's async status in that same holder.
        Single.just(Unit).doOnIO().doOnSuccess {
            setState { copy(userHolder = userHolder.onDataLoad(users)) }
        }.execute {
            copy(userHolder = userHolder.onRequestExecute(it))
        }
    }

    fun onConfirmClicked() {
        withState { state ->
            if (state.saveRequest is Loading) {
                return@withState
            }
            // Keep each unique id once, in list order
            val uniqueIds = ArrayList<String>()
            // For example, users with ids a, b, a yield [a, b].
            state.userHolder.listHolder.list.map { it.uniqueId }.forEach {
                if (!uniqueIds.contains(it)) {
                    uniqueIds.add(it)
                }
            }
            val param = UpdateDoorGuardsParam(state.doorId, uniqueIds)
            accessRepository.refreshDoorGuards(state.doorId, param)
                .errorCheck()
                .doOnSuccess { EventBus.getDefault().post(UpdateDoorGuardEvent()) }
                .doOnIO()
                .executeWithToast(context) {
                    copy(saveRequest = it)
                }
        }
    }

    fun doorGuardDelete(id: String) {
        setState {
            // Removes every item whose uniqueId matches and bumps updateIndex, for example from 2
            // to 3, so each delete yields a new state even when nothing matched.
            copy(userHolder = userHolder.removeItem { it.uniqueId == id }, updateIndex = updateIndex + 1)
        }
    }

    fun refreshEditMode(isEditMode: Boolean) {
        if (!isEditMode) {
            // Leaving edit mode reloads the default users into the holder.
            initDefaultData()
        }
        setState {
            copy(isEditMode = isEditMode)
        }
    }

    fun updateUsers(users: ArrayList<User>) {
        setState {
            copy(userHolder = userHolder.onDataLoad(users))
        }
    }

    /**
     * Builds the view model through the factories of the AccessComponent resolved from the
     * injector.
     */
    companion object: DaggerMvRxViewModelFactory<AccessDoorGuardViewModel, AccessDoorGuardViewState>(AccessDoorGuardViewModel::class.java,{
        (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
    }) {}
}
