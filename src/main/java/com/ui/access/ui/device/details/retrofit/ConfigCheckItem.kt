/*
 * Describes one settings check-list row that carries a raw string value alongside the title,
 * enabled and selected state that UiSettingsCheckList.Item requires.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.settings.UiSettingsCheckList

/**
 * The icon, info-click callback and test id default to null, so callers may omit them.
 */
@Keep
data class ConfigCheckItem(
    val value: String,
    override val title: CommonString,
    override val enabled: Boolean,
    override val selected: Boolean,
    override val icon: CommonDrawable? = null,
    override val onInfoClicked: (() -> Unit)? = null,
    override val testAutomationId: String? = null
): UiSettingsCheckList.Item
