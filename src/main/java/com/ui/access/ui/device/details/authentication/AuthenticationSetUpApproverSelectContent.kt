/*
 * Renders the approver section of the authentication setup screen as a full-width, top-aligned
 * column. Content appears only when the type is SECOND_PERSON. In that case the fragment is handed
 * the current users and groups, and a select button sends JumpEvent.Select to the fragment's view
 * model, enabled only when canEdit is true. For any other type the column is empty.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ui.access.R
import com.ui.core.ui.component.settings.UiSettingsButton
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

class AuthenticationSetUpApproverSelectContent(
    private val typeState: AuthType,
    private val fragment: AuthenticationSetUpFragment,
    private val usersState: List<User>,
    private val groupsState: List<UserGroup>,
    private val canEdit: Boolean,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (typeState == AuthType.SECOND_PERSON) {
                // Called directly in composition, so it runs again on every recomposition of this
                // branch with the latest lists.
                fragment.setupUserOrGroupList(usersState, groupsState)

                // Keyed on fragment so that a new fragment instance gets a fresh lambda that
                // points at its own view model.
                val onNextClick = remember(fragment) {
                    {
                        fragment.viewModel.jumpEventChange(AuthenticationSetUpViewModel.JumpEvent.Select)
                    }
                }
                UiSettingsButton(
                    modifier = Modifier,
                    text = fragment.getString(R.string.uum_select_approver),
                    contentColor = UiSettingsButton.ContentColor.BLUE,
                    enabled = canEdit,
                    onClick = onNextClick,
                )
            }
        }
    }
}
