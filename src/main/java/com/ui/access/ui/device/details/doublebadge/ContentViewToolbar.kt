/*
 * Builds the double badge override toolbar from a snapshot of screen state passed into the
 * constructor. While settingsChanged is false it shows a back arrow and no actions. Once settings
 * change, the navigation becomes a Cancel text, and a save button with a progress indicator
 * appears. Both navigation styles finish the hosting activity without saving.
 */
package com.ui.access.ui.device.details.doublebadge

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.mvrx.Async
import com.ui.access.R
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarProgressIndicator
import com.ui.core.ui.component.toolbar.UiToolbarSideContainer
import com.ui.core.ui.component.toolbar.UiToolbarTextButton
import com.privovio.base.utils.ViewUtilsK
import com.privovio.data.models.user.DoubleBadgeInfo

internal class ContentViewToolbar(
    private val fragment: DoubleBadgeFragment,
    private val settingsChanged: Boolean,
    private val saveRequest: Async<Any>,
    private val doubleBadgeInfo: DoubleBadgeInfo?
) {

    @Composable
    operator fun invoke() {
        UiToolbar(
            modifier = Modifier.statusBarsPadding(),
            title = fragment.getString(R.string.uum_double_badge_override),
            navigation = if (settingsChanged) UiToolbar.Navigation.Custom.Text(CommonString.Res(R.string.uum_cancel)) else UiToolbar.Navigation.Back,
            onNavigationClick = { fragment.requireActivity().finish() },
            actions = {
                if (settingsChanged) {
                    UiToolbarSideContainer {
                        // The indicator and the Save button's enabled flag use the same isLoading
                        // check on saveRequest, so they switch together while a save runs.
                        UiToolbarProgressIndicator(visible = ViewUtilsK.isLoading(saveRequest))
                        // Example: with the override enabled, no auth users and isSelectedAll
                        // false, every clause is false and Save stays disabled. A null
                        // doubleBadgeInfo makes enable != true hold, so Save is enabled unless a
                        // save is loading.
                        UiToolbarTextButton(
                            text = fragment.getString(R.string.uum_save),
                            // Enabled while not saving, if admins are chosen, all are selected, or the override is off
                            enabled = !ViewUtilsK.isLoading(saveRequest) && (!doubleBadgeInfo?.authUsers.isNullOrEmpty()
                                    || doubleBadgeInfo?.isSelectedAll() == true || doubleBadgeInfo?.enable != true),
                            onClick = { fragment.viewModel.saveDoubleBadgeRequest() }
                        )
                    }
                }
            },
        )
    }
}
