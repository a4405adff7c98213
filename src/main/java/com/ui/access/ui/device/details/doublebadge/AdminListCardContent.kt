/*
 * Renders the admin list card of the double badge screen: one user row per entry in the selected
 * users state, followed by a button that opens admin selection. The fragment supplies the button
 * label string and the view model that handles the click.
 */
package com.ui.access.ui.device.details.doublebadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ui.access.R
import com.ui.core.ui.component.layout.UiColumnWithDividersScope
import com.ui.core.ui.component.settings.UiSettingsButton
import com.ui.core.ui.icons.UiIcons
import com.privovio.basebusiness.compose.AccessSettingsButton
import com.privovio.basebusiness.compose.UiUserInfo
import com.privovio.basebusiness.extensions.getShowName
import com.privovio.data.models.user.User

internal class AdminListCardContent(
    private val selectedUsers: State<List<User>>,
    private val fragment: DoubleBadgeFragment
) {
    @Composable
    operator fun invoke(scope: UiColumnWithDividersScope) {

        // Reading value inside the composable subscribes to the State, so replacing the list
        // recomposes the rows. An empty list shows only the select-admin button.
        selectedUsers.value.forEach {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                UiUserInfo(modifier = Modifier.fillMaxWidth(), avatarUrl = it.getUserAvatar(), name = it.getShowName())
            }
        }
        // The button comes after the rows for any list size. Its click only calls goSelectAdmin on
        // the fragment's view model, and this class never changes the list itself.
        AccessSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = UiIcons.AddWithCircle_24_Outlined,
            text = fragment.getString(R.string.uum_select_admin),
            color = UiSettingsButton.ContentColor.BLUE,
            onClick = {
                fragment.viewModel.goSelectAdmin()
            }
        )
    }
}
