/*
 * Draws the double badge override card, where two checks act as a pair choosing between all admins
 * and a custom admin list. The custom admin list animates in below whenever all-admins mode is
 * off. It reads only the info and selectedUsers given at construction, so showing new state needs
 * a new instance. Every choice is sent to the fragment's view model rather than changed here.
 */
package com.ui.access.ui.device.details.doublebadge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ui.core.ui.component.settings.UiSettingsCard
import com.ui.core.ui.component.settings.UiSettingsCheck
import com.privovio.data.models.user.DoubleBadgeInfo
import com.privovio.data.models.user.User

class DoubleBadgeSettingsContent(
    private val fragment: DoubleBadgeFragment,
    private val info: DoubleBadgeInfo?,
    private val selectedUsers: List<User>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UiSettingsCard(
            title = fragment.getString(com.ui.access.R.string.uum_double_badge_override_label)
        ) {
            UiSettingsCheck(
                modifier = Modifier.fillMaxWidth(),
                title = fragment.getString(com.ui.access.R.string.uum_all_admins),
                checked = info?.isSelectedAll() ?: false,
                onCheckedChange = { isChecked ->
                    if (isChecked) {
                        fragment.viewModel.updateSelectAllAdmins(true)
                    }
                }
            )

            UiSettingsCheck(
                modifier = Modifier.fillMaxWidth(),
                title = fragment.getString(com.ui.access.R.string.uum_custom),
                checked = !(info?.isSelectedAll() ?: false),
                onCheckedChange = { isChecked ->
                    if (isChecked) {
                        // With no admin picked yet, open the picker instead of switching modes
                        if (selectedUsers.isEmpty()) {
                            fragment.viewModel.goSelectAdmin()
                        } else {
                            // Once at least one admin is picked, checking custom switches the mode
                            // directly.
                            fragment.viewModel.updateSelectAllAdmins(false)
                        }
                    }
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Visibility mirrors the custom check. For example, a null info or isSelectedAll false
        // shows the admin list.
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            visible = !(info?.isSelectedAll() ?: false)
        ) {
            fragment.AdminList(info = info)
        }
    }
}
