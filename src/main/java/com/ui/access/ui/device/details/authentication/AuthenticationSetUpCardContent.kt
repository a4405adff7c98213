/*
 * Builds the two mutually exclusive authentication choices, two methods or a second-person
 * approver, as check items in a divided column. Each item is checked when typeState matches it,
 * and checking it asks the view model to switch the type. The item's extra action sets the
 * matching dialog flag instead. canEdit and enableState are passed unchanged to both items.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ui.access.R
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.privovio.basebusiness.compose.CheckItem
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

class AuthenticationSetUpCardContent(
    private val typeState: AuthType,
    private val fragment: AuthenticationSetUpFragment,
    private val canEdit: Boolean,
    private val enableState: Boolean,
    private val usersState: List<User>,
    private val groupsState: List<UserGroup>,
    private val showDialogMethods: MutableState<Boolean>,
    private val showDialogApprover: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        UiColumnWithDividers(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Re-checking the option that is already selected does nothing, so updateType runs
            // only on an actual change.
            val onCheckMethod = remember(typeState, fragment) {
                {
                    if (typeState != AuthType.TWO_METHODS) {
                        fragment.viewModel.updateType(AuthType.TWO_METHODS)
                    }
                }
            }


            CheckItem(
                check = typeState == AuthType.TWO_METHODS,
                iconRes = R.drawable.ic_applications_24_outlined,
                title = fragment.getString(R.string.uum_require_two_methods),
                canEdit = canEdit,
                visible = enableState,
                onCheckedChange = onCheckMethod,
            ) {
                showDialogMethods.value = true
            }

            // Also keyed on the user and group lists, so the emptiness check below reads the
            // current selection rather than lists from an earlier composition.
            val onCheckApprover = remember(typeState, fragment, usersState, groupsState) {
                {
                    if (typeState != AuthType.SECOND_PERSON) {
                        fragment.viewModel.updateType(AuthType.SECOND_PERSON)
                        // Example: switching from TWO_METHODS with zero users and zero groups
                        // updates the type and also sends JumpEvent.Select, the same event the
                        // select-approver button sends. With one user already chosen, only the
                        // type changes.
                        if (usersState.isEmpty() && groupsState.isEmpty()) {
                            fragment.viewModel.jumpEventChange(AuthenticationSetUpViewModel.JumpEvent.Select)
                        }
                    }
                }
            }

            CheckItem(
                check = typeState == AuthType.SECOND_PERSON,
                iconRes = R.drawable.icon_users_off,
                title = fragment.getString(R.string.uum_require_approver),
                canEdit = canEdit,
                visible = enableState,
                onCheckedChange = onCheckApprover,
            ) {
                showDialogApprover.value = true
            }
        }
    }
}
