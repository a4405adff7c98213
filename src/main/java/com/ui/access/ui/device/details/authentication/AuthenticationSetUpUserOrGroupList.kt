/*
 * Renders a list of members as rows inside a divider column scope, showing either the groups or
 * the users but never both. Each entry gets its own full-width Column that holds a single
 * UiUserInfo row. Groups show their name with a shared group icon, and users show their avatar and
 * display name.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ui.access.R
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.layout.UiColumnWithDividersScope
import com.privovio.basebusiness.compose.UiUserInfo
import com.privovio.basebusiness.extensions.showName
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

@Composable
internal fun UiColumnWithDividersScope.UserOrGroupList(
     users: List<User>,
    groups: List<UserGroup>
) {
    // Users take precedence: any non-empty user list hides every group, and when both lists are
    // empty nothing is drawn.
    if (users.isEmpty()) {
        groups.forEach { groupItem ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    UiUserInfo(
                        modifier = Modifier.fillMaxWidth(),
                        name = groupItem.name,
                        icon = CommonIcon.Res(R.drawable.icon_user_common_group)
                    )
                }
            )
        }
    } else {
        // Rows follow the list's order; each user row takes its name from showName and its image
        // from getUserAvatar().
        users.forEach { userItem ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    UiUserInfo(
                        modifier = Modifier.fillMaxWidth(),
                        avatarUrl = userItem.getUserAvatar(),
                        name = userItem.showName
                    )
                }
            )
        }
    }
}
