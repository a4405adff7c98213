/*
 * Mutable display state for one door status. It holds a status code that defaults to -1, texts, an
 * unlock-disabled flag, optional icon, tint and color values, and an optional callback that takes
 * a Context for an extra tip icon.
 */
package com.privovio.data.utils

import android.content.Context

data class DoorStatusInfo(
    var status: Int = -1,
    var text: String = "",
    var disableUnlock: Boolean = false,
    var actionIcon: Int? = null,
    var actionIconTint: Int? = null,
    var actionBtnText: String? = null,
    var textShort: String? = null,
    var btnBgTint: Int? = null,
    var textColor: Int? = null,
    var extTipIcon: Int? = null,
    var extTipIconCallback: ((Context) -> Unit)? = null
)
