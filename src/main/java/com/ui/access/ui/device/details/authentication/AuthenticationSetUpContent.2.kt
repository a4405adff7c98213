package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.airbnb.mvrx.compose.collectAsState
import com.ui.access.R
import com.privovio.basebusiness.ui.compose.AccessTheme

/**
 * The top bar and body both act through the fragment, which holds the view model and the
 * permission validator.
 */
@Composable
internal fun AuthenticationSetUpContent(fragment: AuthenticationSetUpFragment) {

    // Each property is collected on its own, so the screen recomposes only when a field it reads
    // changes.
    val authType = fragment.viewModel.collectAsState(AuthenticationSetUpState::authType)
    val twoFaEnable = fragment.viewModel.collectAsState(AuthenticationSetUpState::twoFaEnable)
    val timeOut = fragment.viewModel.collectAsState(AuthenticationSetUpState::timeOut)

    val checkUsers = fragment.viewModel.collectAsState(AuthenticationSetUpState::checkUsers)
    val checkGroups = fragment.viewModel.collectAsState(AuthenticationSetUpState::checkGroups)
    val accessMethodCount = fragment.viewModel.collectAsState(AuthenticationSetUpState::accessMethodCount)
    val loadApproversRequest = fragment.viewModel.collectAsState(AuthenticationSetUpState::loadApproversRequest)
    // This is read once per composition, not observed, so a permission change shows only after
    // something else triggers recomposition.
    var canEdit = fragment.uniFiScopesValidator.canEditAccessDevice()
    AccessTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { AuthenticationSetUpTopBar(fragment = fragment)},
            containerColor = colorResource(id = R.color.immersion_tool_bg),
            content = {
                AuthenticationSetUpBody(
                    it,
                    loadApproversRequest.value,
                    fragment,
                    twoFaEnable.value,
                    authType.value,
                    accessMethodCount.value,
                    checkUsers.value,
                    checkGroups.value,
                    canEdit,
                    timeOut.value
                )
            }
        )
    }
}
