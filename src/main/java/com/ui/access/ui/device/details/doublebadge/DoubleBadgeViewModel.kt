/*
 * Loads, edits and saves a device's double-badge settings, and sends navigation events to the
 * screen. It fetches on creation, and each successful fetch or save writes the result into both
 * doubleBadgeInfo and originBadgeInfo. Each update method edits a copy of doubleBadgeInfo and
 * recomputes settingsChanged by comparing it with originBadgeInfo through equal. Save and fetch
 * each ignore a new call while their own request is Loading.
 */
package com.ui.access.ui.device.details.doublebadge

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.user.DoubleBadgeInfo
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class DoubleBadgeViewModel(
    initialState: DoubleBadgeState,
    private val context: Context,
    private val accessRepository: AccessRepository
) : MvRxViewModel<DoubleBadgeState>(initialState) {

    /**
     * The fetch starts as soon as the view model exists, so the screen does not have to request
     * it.
     */
    init {
        logStateChanges()
        refreshDoubleBadgeInfo()
    }

    /**
     * Does nothing without args. On success both copies take the fetched data, which becomes the
     * new baseline for later edits.
     */
    fun refreshDoubleBadgeInfo() = withState {vm->
        val args = vm.args ?: return@withState
        if(vm.fetchDoubleBadgeInfoRequest is Loading){return@withState}

        accessRepository.fetchDoubleBadge(args.deviceType, args.locationId, args.deviceId)
            .doOnIO()
            .errorCheck()
            .doOnNext { Result ->
                setState { copy(doubleBadgeInfo = Result.data, originBadgeInfo = Result.data) }
            }
            .execute { copy(fetchDoubleBadgeInfoRequest = it) }
    }


    /**
     * Needs args and loaded badge info. On success it takes the server's response as both copies
     * and clears settingsChanged.
     */
    fun saveDoubleBadgeRequest() = withState { state->
        val doubleBadgeInfo = state.doubleBadgeInfo ?: return@withState
        val args = state.args ?: return@withState
        if(state.saveRequest is Loading){ return@withState }

        val sentBadgeInfo =
            if (doubleBadgeInfo.isSelectedAll())
                // When isSelectedAll is true, it sends authType ANY with users and authUsers
                // cleared, rather than the explicit admin list.
                doubleBadgeInfo.copy(authType = DoubleBadgeInfo.AuthType.ANY, users = null, authUsers = null)
            else
                doubleBadgeInfo

        accessRepository.updateDoubleBadge(args.deviceType, args.locationId, args.deviceId, sentBadgeInfo)
            .doOnIO()
            .toObservable()
            .errorCheck()
            .doOnNext{ Result ->
                setState { copy(doubleBadgeInfo = Result.data, originBadgeInfo = Result.data, settingsChanged = false) }
            }
            .execute { copy(saveRequest = it) }

    }

    // if doubleBadgeInfo is not null, call this
    fun updateEnableState(enable: Boolean) = withState { vm->
        val badgeInfo = vm.doubleBadgeInfo?.copy(enable = enable) ?: return@withState
        // With no origin, edits are compared against a default DoubleBadgeInfo().
        val originBadgeInfo = vm.originBadgeInfo ?: DoubleBadgeInfo()
        setState { copy(doubleBadgeInfo = badgeInfo, settingsChanged = !originBadgeInfo.equal(badgeInfo)) }
    }

    /**
     * A null list sets both users and authUsers to null but still sets authType to USERS.
     */
    fun updateSelectAdmins(users: List<User>?) = withState {vm->
        val authers = users?.map { DoubleBadgeInfo.AuthUser(id = it.uniqueId) }
        val badgeInfo =
            vm.doubleBadgeInfo?.copy(
                authType = DoubleBadgeInfo.AuthType.USERS,
                users = users,
                authUsers = authers
        ) ?: return@withState

        val originBadgeInfo = vm.originBadgeInfo ?: DoubleBadgeInfo()
        setState { copy(doubleBadgeInfo = badgeInfo, settingsChanged = !originBadgeInfo.equal(badgeInfo)) }
    }

    /**
     * Changes only authType and keeps the user lists, so turning select-all off brings back the
     * earlier selection.
     */
    fun updateSelectAllAdmins(selectAll : Boolean) = withState {vm->
        val authType = if (selectAll) DoubleBadgeInfo.AuthType.ANY else DoubleBadgeInfo.AuthType.USERS
        val badgeInfo = vm.doubleBadgeInfo?.copy(authType = authType) ?: return@withState
        val originBadgeInfo = vm.originBadgeInfo ?: DoubleBadgeInfo()
        setState { copy(doubleBadgeInfo = badgeInfo, settingsChanged = !originBadgeInfo.equal(badgeInfo)) }
    }

    private fun sendJumpEvent(event: JumpEvent){
        launchUiEffect(event) { copy(jumpEventRequest = it) }
    }

    fun goSelectAdmin() = withState {state->
        val badgeAdminIds = state.doubleBadgeInfo?.authUsers?.map { it.id } ?: emptyList<String>()
        sendJumpEvent(JumpEvent.SelectAdmin(badgeAdminIds))
    }

    fun showTip(){
        sendJumpEvent(JumpEvent.ShowTip)
    }

    /**
     * Builds the view model through the view model factories of the AccessComponent.
     */
    companion object : DaggerMvRxViewModelFactory<DoubleBadgeViewModel, DoubleBadgeState>(
        DoubleBadgeViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
