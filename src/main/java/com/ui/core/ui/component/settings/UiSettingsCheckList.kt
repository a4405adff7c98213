package com.ui.core.ui.component.settings

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonString

interface UiSettingsCheckList {
    /**
     * Row data for a check list. Only icon, onInfoClicked and testAutomationId may be null.
     */
    interface Item {
        val icon: CommonDrawable?
        val title: CommonString
        val selected: Boolean
        val enabled: Boolean
        val onInfoClicked: (() -> Unit)?
        val testAutomationId: String?
    }
}
