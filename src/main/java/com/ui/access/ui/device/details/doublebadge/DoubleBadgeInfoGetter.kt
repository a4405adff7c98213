/*
 * Selector mapping a DoubleBadgeState to its doubleBadgeInfo, which may be null; private to this
 * file.
 */
package com.ui.access.ui.device.details.doublebadge

import com.privovio.data.models.user.DoubleBadgeInfo

private object DoubleBadgeInfoGetter : (DoubleBadgeState) -> DoubleBadgeInfo? {
    override fun invoke(state: DoubleBadgeState): DoubleBadgeInfo? {
        return state.doubleBadgeInfo
    }
}
