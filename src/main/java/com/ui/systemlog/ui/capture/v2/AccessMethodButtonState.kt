/*
 * Visibility and optional icon for the access method button.
 */
package com.ui.systemlog.ui.capture.v2

import com.ui.core.ui.common.CommonIcon

data class AccessMethodButtonState(
    val isVisible: Boolean,
    val icon: CommonIcon?
)
