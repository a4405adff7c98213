/*
 * Keeps the inform-user list for one visitor and saves changes to it on the server. The init block
 * copies informUsers and visitorId from the incoming state into the default state handed to the
 * base class. updateVisitorInformUsers compares the current ids with the chosen users' uniqueIds
 * and calls editVisitor only when they differ. On success, the list is replaced by the one the
 * server returns, and the request status is kept in updateVisitorInnerRequest for the activity to
 * watch.
 */
package com.privovio.user.ui.visitor.details.manage

import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector

class InformUsersViewModel(
    state: InformUsersViewState,
    private val visitorRepository: VisitorRepository,
) : MvRxViewModel<InformUsersViewState>(initialState = InformUsersViewState()) {

    companion object : DaggerMvRxViewModelFactory<InformUsersViewModel, InformUsersViewState>
        (InformUsersViewModel::class.java, { UserInjector.getComponent(it).viewModelFactories() })

    init {
        logStateChanges()
        setState {
            copy(
                informUsers = state.informUsers,
                visitorId = state.visitorId,
            )
        }
    }

    fun updateVisitorInformUsers(workers: List<User>) {
        withState {
            // A second edit is dropped while a save is still loading.
            if (it.updateVisitorInnerRequest is Loading) return@withState

            fun updateData() {
                visitorRepository.editVisitor(
                    it.visitorId.orEmpty(),
                    AddOrUpdateVisitorParam(inform_user_ids = workers.map { user ->
                        user.uniqueId
                    })
                ).errorCheck().doOnNext { json ->
                    json.data?.let { data ->
                        setState {
                            // 本地全量更新前后端回写 Visitor 对象的，如果以后需要再优化
                            copy(informUsers = data.informUsers ?: emptyList())
                        }
                    }
                }.scheduler().execute {
                    // execute stores Loading, then Success or Fail, in updateVisitorInnerRequest;
                    // the activity closes itself on a Success whose list is empty.
                    copy(updateVisitorInnerRequest = it)
                }
            }

            val oldIds = it.informUsers.map { user ->
                user.id
            }
            val newIds = workers.map { user ->
                user.uniqueId
            }

            // Old ids are compared with new uniqueIds as sets. For example, [a,b] against [b,a]
            // gives an intersection of 2, so nothing is sent, while [a,b] against [a,c] gives 1,
            // so the update is sent. Duplicates also trigger an update: [a,a] against [a,a] gives
            // 1, not 2.
            val needUpdate =
                (oldIds.isEmpty() && newIds.isNotEmpty()) || oldIds.size != newIds.size
                        || oldIds.intersect(newIds).size != oldIds.size
            if (needUpdate) {
                updateData()
            }
        }
    }

}
