/*
 * Renders the authentication set-up screen. The one-argument overload collects auth type, enable
 * flag, timeout, checked users and groups, access-method count and the approver-load request from
 * the fragment's view model. It reads the edit permission from the scopes validator and wraps
 * everything in AccessTheme and a Scaffold with a toolbar. The Scaffold body passes these values
 * to AuthenticationSetUpStatusContent, which calls the eight-argument overload. That overload
 * stacks cards in a scrolling column and keeps two remembered dialog flags, which it hands down so
 * a card can open a bottom dialog and the dialog can close itself.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.core.ui.component.dialog.UiDialog
import com.ui.core.ui.component.dialog.UiDialog.Mode
import com.privovio.basebusiness.compose.Card
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import androidx.compose.material3.Scaffold
import androidx.compose.ui.res.colorResource
import com.airbnb.mvrx.compose.collectAsState
import com.privovio.basebusiness.ui.compose.AccessTheme

/**
 * Scrollable content of the authentication set-up screen. Always shows the header card and the
 * user-mode card; when [enableState] is set it also shows the second-person card, an optional
 * tip card and the two bottom dialogs driven by local mutable-state flags.
 */
@Composable
internal fun AuthenticationSetUpContent(
    fragment: AuthenticationSetUpFragment,
    enableState: Boolean,
    typeState: AuthType,
    accessMethodCountState: Int,
    usersState: List<User>,
    groupsState: List<UserGroup>,
    canEdit: Boolean,
    timeOutState: Int,
) {
    // Drives the bottom dialog opened from the user-mode card.
    val showUsersDialog: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Drives the bottom dialog explaining the two-methods requirement.
    val showSecondPersonDialogMethods: MutableState<Boolean> = remember { mutableStateOf(false) }

    // The background comes before the padding, so the 6dp top gap is painted in the screen colour.
    // The padding comes before verticalScroll, so that gap stays fixed while the cards scroll
    // under it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(ContextCompat.getColor(fragment.requireContext(), R.color.immersion_tool_bg)))
            .padding(top = 6.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // 1. Header card
        Card(
            context = fragment.requireContext(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
        ) {
            // The header content is rebuilt on each recomposition from the enable flag, edit
            // permission and timeout, then drawn inside the card's slot through its Content
            // member.
            with(CardContent(fragment, enableState, canEdit,  timeOutState)) { Content() }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // 2. User-mode selection card
        Card(
            context = fragment.requireContext(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
        ) {
            // The factory result is invoked with the card's scope as receiver. Both dialog flags
            // are passed as MutableState, so setting one to true from inside this card makes the
            // matching dialog further down appear on the next recomposition. Those dialogs only
            // render while enableState is true.
            AuthenticationSetUpCardContent(
                typeState, fragment, canEdit, enableState, usersState, groupsState, showSecondPersonDialogMethods, showUsersDialog
            )(this)
        }

        // This gap is outside the enableState branch, so it stays even when only the first two
        // cards are shown.
        Spacer(modifier = Modifier.height(16.dp))

        // 3. Second-person card, tip card and dialogs (only when enabled)
        if (enableState) {
            // The approver card shows whenever set-up is enabled, whatever the type. Unlike the
            // user-mode card, it gets neither the enable flag nor the dialog flags.
            Card(
                context = fragment.requireContext(),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
            ) {
                AuthenticationSetUpApproverSelectContent(
                    typeState, fragment, usersState, groupsState, canEdit
                )(this)
            }

            // The extra gap appears only for SECOND_PERSON. For any other type the tip card, if
            // present, sits directly under the approver card.
            if (typeState == AuthType.SECOND_PERSON) {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // 4. Minimum-methods tip card — rendered only when the configuration violates the
            // requirements:
            //   - typeState == TWO_METHODS && accessMethodCountState < 2 → two-method tip
            //   - hasUserRequiresError                                  → two-user tip
            //   - hasGroupRequiresError                                 → group/role tip
            val tip: Int? = when {
                // `when` takes the first true branch, so this check wins over the user and group
                // checks. For example, TWO_METHODS with a count of 1 gives the two-method tip.
                // With a count of 2 it falls through to the user check.
                typeState == AuthType.TWO_METHODS && accessMethodCountState < 2 ->
                    R.string.uum_require_two_methods_tip
                // This runs only when the two-method branch did not match. A user error therefore
                // hides any group error.
                fragment.hasUserRequiresError(
                    usersState,
                    groupsState,
                    typeState,
                ) -> R.string.uum_require_two_methods_request_two_user_tip
                // This is reached only when neither earlier branch matched. The wording then
                // depends on whether fabric roles are supported.
                fragment.hasGroupRequiresError(
                    usersState,
                    groupsState,
                    typeState,
                ) -> if (fragment.uniFiScopesValidator.supportFabricRoles()) {
                    R.string.uum_require_two_methods_request_two_role_tip
                } else {
                    R.string.uum_require_two_methods_request_two_group_tip
                }
                else -> null
            }

            // A null tip means no rule was broken, so no tip card is added.
            if (tip != null) {
                Card(
                    context = fragment.requireContext(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                ) {
                    AuthenticationSetUpTipContent(tip)(this)
                }
            }

            // User picker — bottom UiDialog, shown while `showUsersDialog` is set.
            if (showUsersDialog.value) {
                // Dismissing clears the flag, which removes the dialog on the next recomposition.
                UiDialog(
                    mode = Mode.BOTTOM,
                    onDismiss = { showUsersDialog.value = false },
                ) {
                    // The dialog content gets the same flag, so it can close itself as well as
                    // being dismissed from outside.
                    AuthenticationSetUpApproverDialogContent(fragment, showUsersDialog)()
                }
            }

            // Two-methods requirement alert — bottom UiDialog, shown while
            // `showSecondPersonDialogMethods` is set.
            if (showSecondPersonDialogMethods.value) {
                UiDialog(
                    mode = Mode.BOTTOM,
                    onDismiss = { showSecondPersonDialogMethods.value = false },
                ) {
                    // The alert resets the flag from both of its actions, matching onDismiss here.
                    AuthenticationSetUpMethodsDialog(fragment = fragment, showDialogMethods = showSecondPersonDialogMethods)
                }
            }
        }
    }
}

/**
 * Composes the full screen by collecting view-model state and passing it down through the status
 * view.
 */
@Composable
internal fun AuthenticationSetUpContent(fragment: AuthenticationSetUpFragment) {

    // Each collectAsState follows one property of AuthenticationSetUpState, so a change to that
    // property recomposes this function with the new value.
    val authType = fragment.viewModel.collectAsState(AuthenticationSetUpState::authType)
    val twoFaEnable = fragment.viewModel.collectAsState(AuthenticationSetUpState::twoFaEnable)
    val timeOut = fragment.viewModel.collectAsState(AuthenticationSetUpState::timeOut)

    val checkUsers = fragment.viewModel.collectAsState(AuthenticationSetUpState::checkUsers)
    val checkGroups = fragment.viewModel.collectAsState(AuthenticationSetUpState::checkGroups)
    val accessMethodCount = fragment.viewModel.collectAsState(AuthenticationSetUpState::accessMethodCount)
    val loadApproversRequest = fragment.viewModel.collectAsState(AuthenticationSetUpState::loadApproversRequest)
    // The permission is read directly from the validator on each composition, not from view-model
    // state, so only a recomposition picks up a change.
    var canEdit = fragment.uniFiScopesValidator.canEditAccessDevice()
    AccessTheme {
        // The content lambda's argument is the Scaffold's inner padding. It is passed first so the
        // status view can keep clear of the toolbar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ToolbarContent(fragment = fragment).Content()},
            containerColor = colorResource(id = R.color.immersion_tool_bg),
            content = {
                AuthenticationSetUpStatusContent(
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
