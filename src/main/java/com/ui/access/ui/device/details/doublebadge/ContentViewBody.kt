/*
 * Wraps the fragment's DoubleBadgeScreen in a status view whose state comes from the fetch
 * request. The info to draw is passed in, and the caller's padding is applied around the full-size
 * view.
 */
package com.ui.access.ui.device.details.doublebadge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.privovio.basebusiness.compose.State
import com.privovio.basebusiness.compose.UiMultipleStatusView
import com.privovio.data.models.user.DoubleBadgeInfo

internal class ContentViewBody(
    private val loadingState: Async<Any>,
    private val fragment: DoubleBadgeFragment,
    private val doubleBadgeInfo: DoubleBadgeInfo?
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Because Fail maps to Content, a failed fetch still draws the screen, possibly with a
        // null doubleBadgeInfo. A request that has not started also reaches the else branch and
        // shows content.
        UiMultipleStatusView(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            // Only loading is shown separately; every other state shows the content
            state = when (loadingState) {
                is Loading -> State.Loading
                is Fail -> State.Content
                is Success -> State.Content
                else -> State.Content
            },
            content = { fragment.DoubleBadgeScreen(doubleBadgeInfo) }
        )
    }
}
