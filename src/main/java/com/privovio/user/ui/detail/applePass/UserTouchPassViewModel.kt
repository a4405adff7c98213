/*
 * Drives the pass screen. assignPass asks the server to assign a pass to the current user, writes
 * the returned pass and its status into state, and tracks the request in assignApplePassRequest.
 * jumpEventChange publishes a JumpEvent as a UI effect in jumpEventRequest, and
 * onBackgroundClicked wraps a Close event. The companion object supplies the Dagger-based factory
 * MvRx uses to create this view model.
 */
package com.privovio.user.ui.detail.applePass

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable

class UserTouchPassViewModel(
    private val state: UserTouchPassState,
    private val serverHolder: ServerHolder,
    private val userRepository: UserRepository,
    private val context: Context
) : MvRxViewModel<UserTouchPassState>(state) {

    /**
     * 自动分配卡包
     */
    fun assignPass() {
        withState {
            // A call made while an earlier assignment is still loading is dropped, so repeated
            // taps send no duplicate request.
            if (it.assignApplePassRequest is Loading) {
                return@withState
            }
            execute(
                BusinessUtilsK.doOnIO<Any>(
                    if ((it.user?.uniqueId?.isNotEmpty() == true)) {
                        // The wallet id is the uniqueId of the first pass in applePassEnoughList.
                        // A null list, an empty list or an empty id falls back to "auto".
                        serverHolder.identificationService
                            .assignApplePass(
                                userId = requireNotNull(it.user.uniqueId),
                                walletId = (it.applePassEnoughList?.firstOrNull()?.uniqueId ?: "")
                                    .ifEmpty { "auto" }
                            ).doOnNext { result ->
                                setState {
                                    // State is updated from each result before the cast to Any. If
                                    // result.data is null, both applePass and status become null.
                                    copy(
                                        applePass = result.data,
                                        status = result.data?.getStatus()
                                    )
                                }
                            }.cast(Any::class.java)
                    } else {
                        Observable.just("")
                    }
                )
            ) {
                // Stores each Loading, Success or Fail stage of the stream, which the Loading
                // check above reads.
                copy(assignApplePassRequest = it)
            }
        }
    }

    fun jumpEventChange(jumpEvent: UserTouchPassState.JumpEvent) {
        // The reducer stores the event's Async in jumpEventRequest for the screen to observe.
        launchUiEffect(jumpEvent) {
            copy(jumpEventRequest = it)
        }
    }

    /**
     * Both flags default to false, so a plain background click closes with no result.
     */
    fun onBackgroundClicked(hasResult: Boolean = false, showInviteEmail: Boolean = false) {
        jumpEventChange(UserTouchPassState.JumpEvent.Close(hasResult, showInviteEmail))
    }

    companion object : DaggerMvRxViewModelFactory<UserTouchPassViewModel, UserTouchPassState>(
        UserTouchPassViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
