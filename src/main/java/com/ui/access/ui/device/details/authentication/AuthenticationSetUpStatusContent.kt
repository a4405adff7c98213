/*
 * Turns the async approver-load request into a screen status and draws the set-up content inside
 * UiMultipleStatusView. Loading maps to the loading state. Fail maps to an error with a fixed
 * network message and a retry action. Anything else maps to content, and the other arguments pass
 * unchanged to AuthenticationSetUpContent.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.R
import com.privovio.basebusiness.compose.State
import com.privovio.basebusiness.compose.UiMultipleStatusView
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * Status scaffolding for the authentication set-up screen. Derives the
 * [State.Loading] / [State.Error] / [State.Content] state from [loadingState]; the error state
 * retries by reloading the approvers.
 */
@Composable
internal fun AuthenticationSetUpStatusContent(
    paddingValues: PaddingValues,
    loadingState: Async<Any>,
    fragment: AuthenticationSetUpFragment,
    enableState: Boolean,
    typeState: AuthType,
    accessMethodCountState: Int,
    usersState: List<User>,
    groupsState: List<UserGroup>,
    canEdit: Boolean,
    timeOutState: Int,
) {
    val it: Async<Any> = loadingState
    // Loading is checked before Fail, so an in-flight reload shows the loading state even after an
    // earlier failure.
    val status: State = if (it is Loading) {
        State.Loading
    } else if (it is Fail) {
        // The message is always this string resource; the Fail's own error is not shown.
        val message: String = fragment.getString(R.string.uum_network_error)
        // Retry only calls loadApprovers on the fragment's view model.
        val retry: Function0<Unit> = {
            fragment.viewModel.loadApprovers() }
        State.Error(message = message, onRetry = retry)
    } else {
        // Mavericks also has Uninitialized. That case lands in the else branch and shows content
        // too, so the cards show before the first load starts.
        if (it is Success) {
            State.Content
        } else {
            // Not yet loaded — show the content as well.
            State.Content
        }
    }
    // The Scaffold padding is applied here, around the status view.
    UiMultipleStatusView(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        state = status,
        content = {
            AuthenticationSetUpContent(fragment, enableState, typeState, accessMethodCountState, usersState, groupsState, canEdit, timeOutState)
        },
    )
}
